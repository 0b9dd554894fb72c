/*
 * Draws one column of a daily temperature chart. It places a dot and a degree label for the
 * current item's high in the upper half and for its low in the lower half. Short lines run from
 * those dots to the column edges toward the neighbouring items. setTemperatureRange must come
 * before drawing with max different from min, since the y mapping divides by the range. setItems
 * supplies the current item, which onDraw requires, and its optional neighbours.
 */
package cn.evberex.myforecast.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.evberex.myforecast.base.model.ForecastItem;

import com.dalnotra.easyuse.base.AbsCustomView;
import com.dalnotra.easyuse.util.ScreenUtils;

public class TempratureView extends AbsCustomView {
    private static final int DEFAULT_POINT_COUNT = 10;

    private Paint paint;
    private int highColor;
    private int lowColor;
    /**
     * Scale shared by all columns so their y positions line up; temperatureRange is max minus min.
     */
    private int maxTemperature;
    private int minTemperature;
    private int temperatureRange;
    private int textSize;

    /**
     * Neighbouring items, or null at either end of the chart.
     */
    private ForecastItem previousItem;
    private ForecastItem nextItem;
    private ForecastItem currentItem;

    public TempratureView(Context context) {
        super(context);
    }

    public TempratureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempratureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TempratureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        highColor = Color.parseColor("#fedb58");
        lowColor = Color.parseColor("#89ffff");
        textSize = ScreenUtils.dpToPx(getContext(), 14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();

        paint.reset();
        paint.setAntiAlias(true);

        int highY = yForHigh(currentItem);
        int lowY = yForLow(currentItem);

        drawConnectors(canvas, width, highY, lowY);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Dots of radius 6 pixels at the column's centre.
        canvas.drawCircle(width / 2, highY, 6, paint);
        canvas.drawCircle(width / 2, lowY, 6, paint);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);

        // The high label sits 20 pixels above its dot; the low label's baseline is one text height
        // plus 10 pixels below its dot.
        canvas.drawText(currentItem.getPureHighTemperature() + "°", width / 2, highY - 20, paint);
        canvas.drawText(currentItem.getPureLowTemperature() + "°", width / 2, lowY + textSize + 10, paint);
    }

    /**
     * Each line ends at the column edge at the mean of this item's y and the neighbour's y. The
     * neighbour's column ends its own line at the same y, so the two join. Example: highY 50 and a
     * previous high at 70 give a left-edge y of 60.
     */
    private void drawConnectors(Canvas canvas, int width, int highY, int lowY) {
        paint.setStrokeWidth(3);
        float fromY, toY;
        // With no neighbour on a side, nothing is drawn there, so the chart's ends stop at the
        // dots.
        if (previousItem != null) {
            //high
            fromY = (yForHigh(previousItem) + highY) * 1f / 2;
            toY = highY;

            paint.setColor(highColor);
            canvas.drawLine(0, fromY, width / 2, toY, paint);

            //low
            fromY = (yForLow(previousItem) + lowY) * 1f / 2;
            toY = lowY;
            paint.setColor(lowColor);
            canvas.drawLine(0, fromY, width / 2, toY, paint);
        }

        if (nextItem != null) {

            //high
            fromY = (yForHigh(nextItem) + highY) * 1f / 2;
            toY = highY;
            paint.setColor(highColor);
            canvas.drawLine(width / 2, toY, width, fromY, paint);

            //low
            fromY = (yForLow(nextItem) + lowY) * 1f / 2;
            toY = lowY;
            paint.setColor(lowColor);
            canvas.drawLine(width / 2, toY, width, fromY, paint);
        }
    }

    public void setItems(@Nullable ForecastItem previous, @NonNull ForecastItem current, @Nullable ForecastItem next, int index) {
        previousItem = previous;
        nextItem = next;
        currentItem = current;
        position = index;
        invalidate();
    }

    private float topRatio = 0.3f;
    private float bottomRatio = 1 - topRatio;

    public void setTemperatureRange(int max, int min) {
        maxTemperature = max;
        minTemperature = min;
        temperatureRange = max - min;
    }

    private int position;

    /**
     * Maps a high temperature into y, highest at textSize + 20. Example: height 400 and textSize
     * 42 give an offset of 62 and a span of 338. With max 30 and min 10, a high of 20 gives 62 +
     * 10 * 338 / 20 / 2 = 146 in integer steps.
     */
    private int yForHigh(ForecastItem item) {
        int h = this.getMeasuredHeight();
        return (textSize + 20) + (maxTemperature - item.getPureHighTemperature()) * (h - textSize - 20) / temperatureRange / 2;
    }

    /**
     * The same scale, moved by half the height less the label offset. Example with the numbers
     * above: a low of 20 gives -62 + 200 + 84 = 222.
     */
    private int yForLow(ForecastItem item) {
        int h = this.getMeasuredHeight();
        return -(textSize + 20) + h / 2 + (maxTemperature - item.getPureLowTemperature()) * (h - textSize - 20) / temperatureRange / 2;
    }

}
