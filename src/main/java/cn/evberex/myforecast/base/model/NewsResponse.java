package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import d.b.a.z.c_2;

import java.util.List;

public class NewsResponse implements BuiEntity {


    public int total;

    public int pageIndex;

    public boolean hasMore;

    @c_2(value = "list")
    public List<NewsItem> list;


    public static class NewsItem implements BuiEntity {
        public String title;

        /**
         * The Java names image and url differ from the JSON keys imgUrl and link.
         */
        @c_2(value = "imgUrl")
        public String image;
        @c_2(value = "link")
        public String url;

        public String time;
        public int type;
    }
}
