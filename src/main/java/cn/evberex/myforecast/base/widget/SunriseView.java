/*
 * Draws a sunrise and sunset chart. It shows a horizon line and a dashed semicircle, plus a
 * coloured arc for the part of daylight already past. Time labels sit at the arc's ends and a sun
 * bitmap marks the current position. setTimes turns "hour:minute" strings into minutes since
 * midnight and takes a snapshot of the clock; onDraw works only from those numbers. The shown time
 * therefore does not advance until setTimes is called again. setShowSun turns the bitmap on or
 * off.
 */
package cn.evberex.myforecast.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.base.AbsCustomView;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ParseUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

import java.util.Calendar;

public class SunriseView extends AbsCustomView {
    private static final String TAG = "SunriseView";
    /**
     * Angle scale in radians for a full day of daylight; the same constant feeds Math.cos and
     * Math.sin when the sun is placed.
     */
    private static final float PI_APPROX = 3.14f;

    private Paint paint;
    private RectF arcRect;
    private int textColor;
    private int textSize;
    private int gap;
    private int sunColor;
    private String sunriseTime = "";
    private String sunsetTime = "";
    /**
     * Dash pattern of 5 pixels drawn and 10 skipped for the background semicircle.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{5, 10}, 0);
    private Bitmap sunBitmap;
    private boolean showSun = true;
    /**
     * Minutes since midnight for now, sunrise and sunset; all are zero until setTimes succeeds.
     */
    private int currentMinutes;
    private int sunriseMinutes;
    private int sunsetMinutes;

    public SunriseView(Context context) {
        super(context);
    }

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getDefaultWidth() {
        return 0;
    }

    @Override
    protected int getDefaultHeight() {
        return 0;
    }

    @Override
    protected void parseAttributes(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        arcRect = new RectF();
        textColor = Color.parseColor("#dddddd");
        sunColor = Color.parseColor("#f8c53c");

        textSize = ScreenUtils.dpToPx(getContext(), 12);
        gap = ScreenUtils.dpToPx(getContext(), 6);
        sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_sun);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // radius is the height above the time labels. arcLeft centres an arc 2*radius wide.
        // Example: w=600, h=200, textSize 36, gap 18 give radius 146 and arcLeft 154.
        int radius = h - textSize - gap;

        int arcLeft = (w - 2 * radius) / 2;
        arcRect.left = arcLeft;
        // Starts the arc below the top by half the sun bitmap's height plus 10 pixels, so the sun
        // at the top of the arc is not clipped.
        arcRect.top = sunBitmap.getHeight() / 2 + 10;
        arcRect.right = w - arcLeft;
        arcRect.bottom = 2 * radius;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        // Horizon line across the full width, 16 pixels below the arc's baseline.
        canvas.drawLine(0, radius + 16, w, radius + 16, paint);

        paint.setStrokeWidth(3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(dashEffect);
        // A start of 180 with a sweep of 180 traces the upper half from the left end over the top
        // to the right end.
        canvas.drawArc(arcRect, 180, 180, false, paint);

        paint.setStrokeWidth(4);
        // The fraction of daylight gone, times PI_APPROX. The 1f makes the division floating
        // point; integer division would give 0 for any time before sunset. Example: sunrise 360,
        // sunset 1080 and now 540 give 0.25, so about 0.785.
        float angle = (currentMinutes - sunriseMinutes) * 1f / (sunsetMinutes - sunriseMinutes) * PI_APPROX;

        paint.setColor(sunColor);
        // Dividing by the same PI_APPROX cancels it, so the sweep is fraction*180 degrees, kept to
        // 0..180 so that it stays above the horizon before sunrise and after sunset.
        // Example: sunrise 06:00 (360), sunset 18:00 (1080) and now 12:00 (720) give a fraction of
        // 0.5 and a 90-degree sweep.
        canvas.drawArc(arcRect, 180, Math.max(0f, Math.min(180f, angle * 180 / PI_APPROX)), false, paint);

        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        // Time labels are centred under the arc's two ends, one text height plus a gap below the
        // baseline.
        canvas.drawText(sunriseTime, arcLeft, radius + textSize + gap, paint);
        canvas.drawText(sunsetTime, w - arcLeft, radius + textSize + gap, paint);
        canvas.drawText("日出日落", w / 2, radius - textSize, paint);

        if (showSun) {
            float sx = arcLeft, sy = radius;
            // Before sunrise the sun rests at the left end and after sunset at the right end.
            // Between them it follows the circle centred at (arcLeft+radius, radius).
            if (currentMinutes >= sunriseMinutes) {
                if (currentMinutes <= sunsetMinutes) {
                    // Example: angle 0.785, radius 146 and arcLeft 154 give sx = 154 + 146 * (1 -
                    // 0.707) ≈ 196.8 and sy = 146 * (1 - 0.707) ≈ 42.8.
                    sx = (float) (arcLeft + radius * (1 - Math.cos(angle)));
                    sy = (float) (radius * (1 - Math.sin(angle)));
                } else {
                    sx = arcLeft + 2 * radius;
                }
            }

            // Centres the bitmap on (sx, sy) and shifts it down by arcRect.top to match the arc's
            // offset.
            canvas.drawBitmap(sunBitmap, sx - sunBitmap.getWidth() / 2, sy - sunBitmap.getWidth() / 2 + arcRect.top, paint);
        }
    }

    public void setShowSun(boolean showSun) {
        this.showSun = showSun;
        invalidate();
    }

    /**
     * The label strings are stored before parsing, so the raw text is shown even if parsing fails.
     * A null value or a string without a colon throws inside the try; it is logged and the earlier
     * minute values are kept.
     */
    public void setTimes(String sunrise, String sunset) {
        this.sunriseTime = sunrise;
        this.sunsetTime = sunset;
        try {
            String[] sunriseFull = sunrise.split(":");
            String[] sunsetFull = sunset.split(":");
            sunriseMinutes = ParseUtils.toInt(sunriseFull[0]) * 60 + ParseUtils.toInt(sunriseFull[1]);
            sunsetMinutes = ParseUtils.toInt(sunsetFull[0]) * 60 + ParseUtils.toInt(sunsetFull[1]);
            Calendar c = Calendar.getInstance();
            // The current time is read once here, so onDraw keeps using this moment.
            currentMinutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        invalidate();
    }
}
