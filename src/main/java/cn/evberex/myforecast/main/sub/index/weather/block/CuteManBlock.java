/*
 * Handles taps on a character icon that steps through a list of weather hints. Each tap posts a
 * HintEvent carrying the next hint. The tap after the last hint posts a closing HintEvent(false)
 * and starts the cycle again. setHints supplies the list and resets the position.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.event.HintEvent;
import cn.evberex.myforecast.base.model.WeatherEntity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.dalnotra.easyuse.util.ViewGroupUtils;

import java.util.List;

public class CuteManBlock extends AbsViewBlock {

  private List<WeatherEntity.Hint> hints;

  private ImageView iconView;
  private AnimationDrawable animation;
  /**
   * Index of the next hint to show. It runs from 0 to hints.size(), where size means every hint
   * has been shown.
   */
  private int hintIndex = 0;

  /**
   * Posted 2000 ms after a hint is shown, and it does its work only while iconView is set.
   */
  private Runnable stopTask = new Runnable() {
    @Override
    public void run() {
      if (iconView != null) {
        stopAnimation();
      }
    }
  };
  private Runnable startTask = new Runnable() {
    @Override
    public void run() {
      if (iconView != null) {
        startAnimation();
      }
    }
  };

  public CuteManBlock(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void bindData() {
    iconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (CollectionUtils.isEmpty(hints)) {
          return;
        }
        stopAnimation();
        // With three hints, taps show indexes 0, 1 and 2. The fourth tap lands here, posts
        // HintEvent(false) and resets the index to 0.
        if (hintIndex == hints.size()) {
          hintIndex = 0;
          EventApi.postMessage(new HintEvent(false));
          startAnimation();
          return;
        }
        WeatherEntity.Hint hint = CollectionUtils.getItem(hints, hintIndex % hints.size());
        hintIndex++;
        if (hint == null) {
          EventApi.postMessage(new HintEvent(false));
        } else {
          startAnimation();
          // Removing the pending stop first means rapid taps restart the 2000 ms window instead of
          // stacking several stops.
          ThreadUtil.removeCallbacks(stopTask);
          ThreadUtil.postDelayed(stopTask, 2000);
          EventApi.postMessage(new HintEvent(true, hint));
        }
      }
    });
  }

  @Override
  protected void initViews() {
    iconView = findView(R.id.iv_main_default);
    animation = (AnimationDrawable) iconView.getDrawable();
    ViewGroupUtils.show(iconView);
  }

  /**
   * 设置数据源
   *
   * @param hints
   */
  public void setHints(List<WeatherEntity.Hint> hints) {
    this.hints = hints;
    hintIndex = 0;
  }

  private void stopAnimation() {
  }

  private void startAnimation() {
  }

  public void release(){
  }
}
