/*
 * Gson-mapped page of news results with a total, a page index and a more flag; each item's imgUrl
 * and link keys land in image and url.
 */
package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResponse implements BuiEntity {


    public int total;

    public int pageIndex;

    public boolean hasMore;

    @SerializedName("list")
    public List<NewsItem> list;


    public static class NewsItem implements BuiEntity {
        public String title;

        @SerializedName("imgUrl")
        public String image;
        @SerializedName("link")
        public String url;

        public String time;
        public int type;
    }
}
