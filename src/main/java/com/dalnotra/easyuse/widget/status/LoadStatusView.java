/*
 * Acts as an overlay holding three status panels (loading, error and empty) and switches between
 * them. Each show method makes its own panel visible and hides the other two, while each hide
 * method only hides its own panel. onContentInflated looks up every child view, applies the
 * default images from StatusImages and hides all panels. Until it has run the fields are null, so
 * every setter and show or hide call needs it to have run first.
 */
package com.dalnotra.easyuse.widget.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.util.ViewGroupUtils;

public class LoadStatusView extends AbsCustomViewGroup {

    /**
     * At most one panel is visible after a show call, because each show method hides the other
     * two. The hide methods never show another panel, so hiding the current one leaves none
     * visible.
     */
    private ViewGroup loadingLayout;
    private ViewGroup errorLayout;
    private ViewGroup emptyLayout;

    /**
     * setBgColor recolors only this container. The error image, message and retry button are
     * looked up as separate views.
     */
    private ViewGroup errorRoot;
    private ImageView errorImage;
    private TextView errorMsg;
    private TextView retryButton;

    private ProgressBar loadingProgress;

    private ImageView emptyImage;
    private TextView emptyText;

    public LoadStatusView(Context context) {
        super(context);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passing an empty label makes setRetryText fall back to the default retry string.
     */
    public void showError(String errorMessage) {
        showError(errorMessage, "");
    }

    public void showError(String errorMessage, String retryLabel) {
        setErrorMsg(errorMessage);
        setRetryText(retryLabel);
        ViewGroupUtils.show(errorLayout);
        ViewGroupUtils.hide(loadingLayout, emptyLayout);
    }

    public void hideError() {
        ViewGroupUtils.hide(errorLayout);
    }

    /**
     * A null or empty message keeps whatever text the empty panel already shows, for example text
     * set earlier through setEmptyMsg.
     */
    public void showEmpty(String emptyMessage) {
        if (!TextUtils.isEmpty(emptyMessage)) {
            setEmptyMsg(emptyMessage);
        }
        ViewGroupUtils.show(emptyLayout);
        ViewGroupUtils.hide(errorLayout, loadingLayout);
    }

    public void hideEmpty() {
        ViewGroupUtils.hide(emptyLayout);
    }

    public void hideLoading() {
        ViewGroupUtils.hide(loadingLayout);
    }

    public void showLoading() {
        ViewGroupUtils.show(loadingLayout);
        ViewGroupUtils.hide(errorLayout, emptyLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loading_layout_view;
    }

    /**
     * resId is a color resource id, resolved through getResources, not a color value. Only the
     * error container is recolored, not this whole view.
     */
    public void setBgColor(int resId) {
        this.errorRoot.setBackgroundColor(getResources().getColor(resId));
    }

    public void setEmptyImg(@DrawableRes int resId) {
        this.emptyImage.setImageResource(resId);
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyText.setText(emptyMsg);
    }

    public void setErrorImg(@DrawableRes int resId) {
        this.errorImage.setImageResource(resId);
    }

    /**
     * The drawable replaces the spinner's indeterminate drawable, so resId should be a drawable
     * suitable for indeterminate animation.
     */
    public void setLoadingImg(@DrawableRes int resId) {
        this.loadingProgress.setIndeterminateDrawable(getResources().getDrawable(resId));
    }

    private void setErrorMsg(String msg) {
        this.errorMsg.setText(msg);
    }

    public void setOnRetryListener(OnClickListener onRetryListener) {
        this.retryButton.setOnClickListener(onRetryListener);
    }

    /**
     * A null or empty label uses the default retry string. Otherwise the given label is shown as
     * is.
     */
    private void setRetryText(String label) {
        if (TextUtils.isEmpty(label)) {
            this.retryButton.setText(R.string.retry_default_text);
        } else {
            this.retryButton.setText(label);
        }
    }

    @Override
    protected View onContentInflated(View view) {
        // Forces this view visible with a transparent background, so only the panel shown later is
        // drawn.
        setVisibility(View.VISIBLE);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        this.loadingLayout = findView(R.id.ald_loading);
        this.errorLayout = findView(R.id.ald_error);
        this.emptyLayout = findView(R.id.ald_empty);
        this.errorRoot = findView(R.id.error_root);
        this.errorImage = findView(R.id.error_image);
        this.errorMsg = findView(R.id.error_msg);
        this.retryButton = findView(R.id.retry_btn);
        this.loadingProgress = findView(R.id.progressBar1);
        this.emptyText = findView(R.id.tv_empty);
        this.emptyImage = findView(R.id.iv_empty);
        // StatusImages is read at this point, so changing its fields only affects views inflated
        // afterwards.
        setErrorImg(StatusImages.errorImageRes);
        setLoadingImg(StatusImages.loadingImageRes);
        setEmptyImg(StatusImages.emptyImageRes);
        // All three panels start hidden, so nothing appears until showLoading, showError or
        // showEmpty is called.
        hideLoading();
        hideError();
        hideEmpty();
        return view;
    }
}
