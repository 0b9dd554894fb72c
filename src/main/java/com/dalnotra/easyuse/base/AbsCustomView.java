/*
 * Base for custom drawn views. Every constructor passes its attributes (null for the code-only
 * one) to parseAttributes. onMeasure replaces an AT_MOST (wrap_content) size with the subclass's
 * default size.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

public abstract class AbsCustomView extends View {

  public AbsCustomView(Context context) {
    super(context);
    setup(null);
  }

  /**
   * Runs inside the constructor, before the subclass's field initializers, so parseAttributes
   * cannot rely on those fields.
   */
  private void setup(AttributeSet attrs) {
    // Makes sure onDraw runs for this view.
    setWillNotDraw(false);
    // 解析属性
    parseAttributes(attrs);
  }

  public AbsCustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(attrs);
  }

  public AbsCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(attrs);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public AbsCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setup(attrs);
  }

  protected abstract void parseAttributes(AttributeSet attrs);
  protected abstract int getDefaultWidth();
  protected abstract int getDefaultHeight();

  // 这里是针对WrapContent属性的处理
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int finalWidth = MeasureSpec.getSize(widthMeasureSpec);
    // AT_MOST ignores the parent's limit: with width spec AT_MOST 1080 and a default of 200 the
    // view measures 200. EXACTLY and UNSPECIFIED keep the spec size.
    if (MeasureSpec.AT_MOST == MeasureSpec.getMode(widthMeasureSpec)) {
      finalWidth = getDefaultWidth();
    }
    int finalHeight = MeasureSpec.getSize(heightMeasureSpec);
    if (MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)) {
      finalHeight = getDefaultHeight();
    }
    setMeasuredDimension(finalWidth, finalHeight);
  }

}
