/*
 * Gives TitleLayoutView a different layout resource while inheriting all its behavior. That layout
 * has to define the same view ids that TitleLayoutView.onContentInflated looks up.
 */
package com.dalnotra.easyuse.widget.title;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnotra.easyuse.R;

public class WhiteTitleLayoutView extends TitleLayoutView implements View.OnClickListener {

    public WhiteTitleLayoutView(Context context) {
        super(context);
    }

    /**
     * Only the layout changes. Everything else, including click routing and menu handling, comes
     * from TitleLayoutView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_white_title_layout;
    }

    public WhiteTitleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteTitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public WhiteTitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
