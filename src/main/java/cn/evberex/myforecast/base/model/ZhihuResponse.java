/*
 * Maps a Zhihu Daily listing as fastjson parses it: a date, the regular stories and the top
 * stories, both lists of the same ZhihuItem type. JSONField binds the underscore keys top_stories,
 * ga_prefix and image_hue to camel-case fields.
 */
package cn.evberex.myforecast.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

/**
 * 知乎日报
 */

public class ZhihuResponse implements BuiEntity {

    public String date;
    public List<ZhihuItem> stories;

    @JSONField(name = "top_stories")
    public List<ZhihuItem> topStories;

    public static class ZhihuItem implements BuiEntity{

        @JSONField(name = "ga_prefix")
        public String gaPrefix;

        public String hint;
        public String id;
        public String image;

        @JSONField(name = "image_hue")
        public String imageHue;

        /**
         * Several image addresses, kept apart from the single image field.
         */
        public String[] images;
        public String title;
        public String type;
        public String url;
    }
}
