/*
 * Draws an air-quality gauge. A grey ring of 300 degrees is open at the bottom, and a coloured arc
 * over it grows with the level on a 0 to 500 scale. The title, the 0 and 500 end marks, and the
 * level's label and number are centred in and around the ring. parseAttributes fixes all sizes in
 * pixels once; setFillInfo stores the style and triggers a redraw. Until a style is set, onDraw
 * draws only the empty ring.
 */
package cn.evberex.myforecast.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;

import com.dalnotra.easyuse.base.AbsCustomView;
import com.dalnotra.easyuse.util.ScreenUtils;

public class LevelChartView extends AbsCustomView {
    private static final String TAG = "LevelChartView";

    /**
     * Level, colour and label to show; null until setFillInfo is called.
     */
    private AirLevelStyle airInfo;
    private Paint paint;
    /**
     * Blank space kept above and below the ring; onDraw subtracts it twice from the measured
     * height.
     */
    private int topMargin;
    private int textColor;
    private int arcBgColor;
    private RectF arcRect;
    private int strokeWidth;
    private int gap;
    private int titleTextSize;
    private int labelTextSize;
    private int valueTextSize;

    public LevelChartView(Context context) {
        super(context);
    }

    public LevelChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LevelChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

    /**
     * Ignores attrs and converts fixed dp sizes to pixels, so the ring's geometry depends only on
     * screen density and the view's height.
     */
    @Override
    protected void parseAttributes(AttributeSet attrs) {
        paint = new Paint();
        topMargin = ScreenUtils.dpToPx(getContext(), 30);
        textColor = getResources().getColor(R.color.base_text_color_white);
        arcBgColor = getResources().getColor(R.color.air_level_arc_bg);
        arcRect = new RectF();
        strokeWidth = ScreenUtils.dpToPx(getContext(), 6);
        gap = ScreenUtils.dpToPx(getContext(), 10);
        titleTextSize = ScreenUtils.dpToPx(getContext(), 14);
        labelTextSize = ScreenUtils.dpToPx(getContext(), 12);
        valueTextSize = ScreenUtils.dpToPx(getContext(), 20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);

        // The ring's diameter is the height without both margins. Example: height 300 and
        // topMargin 90 give realHeight 120 and radius 60, so the ring spans y 90 to 210 and x
        // strokeWidth to 120 + strokeWidth.
        int realHeight = getMeasuredHeight() - topMargin * 2;
        int radius = realHeight / 2;
        // Shifting left by the stroke width keeps the thick stroke inside the view.
        arcRect.left = strokeWidth;
        arcRect.top = topMargin;
        arcRect.right = radius * 2 + strokeWidth;
        arcRect.bottom = arcRect.top + radius * 2;


        //draw arc background
        paint.setColor(arcBgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        // Angles run clockwise from three o'clock, so starting at 120 and sweeping 300 ends at 60
        // and leaves a 60-degree opening at the bottom.
        canvas.drawArc(arcRect, 120, 300, false, paint);

        if (airInfo == null) {
            return;
        }

        //draw arc
        paint.setColor(airInfo.colorNormal);
        // Maps the level linearly onto the 300-degree sweep and caps it at 500. Example: level 150
        // gives 150 * 300 / 500 = 90 degrees, multiplying before dividing so integer division
        // loses little.
        int sweepAngle = airInfo.level >= 500 ? 300 : airInfo.level * 300 / 500;
        canvas.drawArc(arcRect, 120, sweepAngle, false, paint);


        // Reset so the stroke style and round cap used for the arcs do not carry over to the text.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(arcBgColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(titleTextSize);
        canvas.drawText("污染指数", strokeWidth + radius, gap * 2, paint);
        // The end marks sit below the ring at a quarter and three quarters of its width, on either
        // side of the bottom opening.
        canvas.drawText("0", radius / 2 + strokeWidth, arcRect.bottom + strokeWidth + gap, paint);
        canvas.drawText("500", radius * 1.5f + strokeWidth, arcRect.bottom + strokeWidth + gap, paint);

        paint.setColor(textColor);
        paint.setTextSize(labelTextSize);
        // The label sits a gap above the ring's centre and the number just below it.
        canvas.drawText(airInfo.label, strokeWidth + radius, topMargin + radius - gap, paint);

        paint.setTextSize(valueTextSize);
        canvas.drawText(airInfo.level + "", strokeWidth + radius, topMargin + radius + strokeWidth + gap, paint);
    }

    /**
     * Replaces the shown level and redraws; any level at or above 500 fills the whole ring.
     */
    public void setFillInfo(@NonNull AirLevelStyle info) {
        airInfo = info;
        invalidate();
    }
}
