/*
 * Base for centered dialogs that inflates a layout in its constructor, applies the BuiDialogTheme
 * style and a window animation, and hands the inflated view to initViews. show and dismiss catch
 * and log any exception instead of throwing it.
 */
package com.dalnotra.easyuse.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.util.LogUtils;

public abstract class BuiAlertDialog extends Dialog {

    private static final String TAG = "BuiALertDialog";

    protected abstract void initViews(View contentView);

    protected int getWindowAnimation() {
        return R.style.AnimationDialog;
    }

    private View contentView = null;

    public BuiAlertDialog(Context context, int layoutResID) {
        super(context, R.style.BuiDialogTheme);
        contentView = LayoutInflater.from(context).inflate(layoutResID, null, false);
        setContentView(contentView);
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (null != lp) {
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        window.setWindowAnimations(getWindowAnimation());
        // initViews and getWindowAnimation run inside this constructor, before the subclass field
        // initializers, so overrides of them see those fields still unassigned.
        initViews(contentView);
    }

    protected View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    protected <T extends View> T findContentView(int id) {
        return contentView.findViewById(id);
    }
}
