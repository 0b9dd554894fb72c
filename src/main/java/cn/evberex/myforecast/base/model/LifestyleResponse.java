/*
 * Lists lifestyle advice entries, each with a type code, a brief and a text. convert builds them
 * from the daily life indexes of a WeatherResponse.
 */
package cn.evberex.myforecast.base.model;

import cn.evberex.myforecast.base.model.newapi.WeatherResponse;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.ArrayList;
import java.util.List;

public class LifestyleResponse implements BuiEntity {


    public List<LifestyleItem> lifestyle;




    public static class LifestyleItem implements BuiEntity {
        public String txt;
        public String brf;
        public String type;
    }


    /**
     * Returns null when there is no lifeIndex. resp and resp.daily must be non-null. Otherwise it
     * builds five items in the fixed order uv, comf, cw, flu, drsg. Each item takes the first
     * entry of the matching index list, putting desc in brf and a Chinese label followed by the
     * index in txt. Each of the five lists needs at least one entry, or get(0) throws.
     */
    public static LifestyleResponse convert(WeatherResponse resp) {
        WeatherResponse.DailyForecast.LifeIndex lifeIndex = resp.daily.lifeIndex;
        if (lifeIndex == null) {
            return null;
        }

        LifestyleResponse lifestyleResponse = new LifestyleResponse();
        lifestyleResponse.lifestyle = new ArrayList<>();
        LifestyleItem uvItem = new LifestyleItem();
        uvItem.type = "uv";
        uvItem.brf = lifeIndex.ultraviolet.get(0).desc;
        // The parentheses only group; the index is appended straight after the label with no
        // separator.
        uvItem.txt = "紫外线等级" + (lifeIndex.ultraviolet.get(0).index);
        lifestyleResponse.lifestyle.add(uvItem);

        LifestyleItem comfItem = new LifestyleItem();
        comfItem.type = "comf";
        comfItem.brf = lifeIndex.comfort.get(0).desc;
        comfItem.txt = "舒适度指数" + (lifeIndex.comfort.get(0).index);
        lifestyleResponse.lifestyle.add(comfItem);


        LifestyleItem cwItem = new LifestyleItem();
        cwItem.type = "cw";
        cwItem.brf = lifeIndex.carWashing.get(0).desc;
        cwItem.txt = "洗车指数" + (lifeIndex.carWashing.get(0).index);
        lifestyleResponse.lifestyle.add(cwItem);

        LifestyleItem fluItem = new LifestyleItem();
        fluItem.type = "flu";
        fluItem.brf = lifeIndex.coldRisk.get(0).desc;
        fluItem.txt = "感冒指数" + (lifeIndex.coldRisk.get(0).index);
        lifestyleResponse.lifestyle.add(fluItem);

        LifestyleItem drsgItem = new LifestyleItem();
        drsgItem.type = "drsg";
        drsgItem.brf = lifeIndex.dressing.get(0).desc;
        drsgItem.txt = "穿衣指数" + (lifeIndex.dressing.get(0).index);
        lifestyleResponse.lifestyle.add(drsgItem);
        return lifestyleResponse;
    }

}
