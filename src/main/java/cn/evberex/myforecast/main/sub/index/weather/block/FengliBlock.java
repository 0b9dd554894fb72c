/*
 * Shows wind direction, level, degree and speed, and spins two fan images at a rate tied to the
 * wind speed. updateWind sets the texts, derives animDuration, then restarts both fans, and each
 * restart builds a fresh animation from that duration.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.ForecastItem;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.util.ParseUtils;

public class FengliBlock extends AbsViewBlock {

  /**
   * Duration in milliseconds of the fan animation; smaller values spin faster.
   */
  private int animDuration = 6000;
  private ImageView bigFan;
  private TextView windDirText;
  private TextView windLevelText;
  private TextView windDegText;
  private TextView windSpeedText;
  private ImageView smallFan;

  public FengliBlock(@NonNull Context context) {
    super(context);
  }

  private Animation createAnimation(){
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fengli_img_anim);
    animation.setInterpolator(new LinearInterpolator());
    // Clamped to 1000 to 10000 ms. The formula in updateWind gives 10400 for speed 2, which this
    // caps at 10000.
    animation.setDuration(Math.min(10000, Math.max(1000, animDuration)));
    return animation;
  }

  @Override
  protected void bindData() {
  }

  public void updateWind(ForecastItem data) {
    windDirText.setText(data.fx);
    windLevelText.setText(data.fl + "级");
    windDegText.setText(data.windDeg + "度");
    windSpeedText.setText(data.windSpd + "公里/小时");
    int speed = ParseUtils.toInt(data.windSpd);
    // faster wind spins the fan faster
    if (speed >= 33) {
      animDuration = 1000;
    } else if (speed <= 1){
      animDuration = 10000;
    } else {
      // Each unit of speed takes 300 ms off. Speed 10 gives 11000 - 3000 = 8000 ms, and speed 32
      // gives 1400 ms.
      animDuration = 11000 - speed * 300;
    }
    startAnimation();
  }

  @Override
  protected void initViews() {
    bigFan = findView(R.id.iv_fengche);
    windDirText = findView(R.id.tv_fx);
    windLevelText = findView(R.id.tv_fl);
    windDegText = findView(R.id.tv_deg);
    windSpeedText = findView(R.id.tv_fs);
    smallFan = findView(R.id.iv_fengche_small);
  }

  public void startAnimation() {
    // Clearing first drops any running rotation, and each fan gets its own Animation instance so
    // the two are not tied to one object.
    bigFan.clearAnimation();
    Animation animation = createAnimation();
    bigFan.startAnimation(animation);

    smallFan.clearAnimation();
    Animation smallAnim = createAnimation();
    smallFan.startAnimation(smallAnim);
  }

  public void stopAnimation() {
    bigFan.clearAnimation();
    smallFan.clearAnimation();
  }
}
