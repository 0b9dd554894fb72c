/*
 * Wraps an AlertDialog whose buttons both report to this object's onClick. That method turns the
 * pressed button into YES or NO, runs the confirm action on YES, then tells the listener. Both are
 * read at click time, so they may be set before or after show. Closing the dialog without a button
 * calls neither.
 */
package com.dalnotra.easyuse.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 确认对话框。按钮文字按 (取消, 确认) 的顺序传入；为空的按钮不显示。
 */
public class ConfirmDialog implements DialogInterface.OnClickListener {

    public enum Result {
        YES, NO
    }

    public interface Listener {
        void onResult(Result result);
    }

    private final AlertDialog.Builder builder;
    private Listener listener;
    private Runnable onConfirm;

    private ConfirmDialog(Activity activity, String title, String content, String cancelText, String confirmText) {
        // The builder adds no button whose text is null, so the three-argument create gives a
        // dialog without buttons.
        builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, this)
                .setPositiveButton(confirmText, this);
    }

    public static ConfirmDialog create(Activity activity, String title, String content) {
        return new ConfirmDialog(activity, title, content, null, null);
    }

    public static ConfirmDialog create(Activity activity, String title, String content, String confirmText) {
        return new ConfirmDialog(activity, title, content, null, confirmText);
    }

    public static ConfirmDialog create(Activity activity, String title, String content, String cancelText, String confirmText) {
        return new ConfirmDialog(activity, title, content, cancelText, confirmText);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Runs when the confirm button is pressed.
     */
    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void show() {
        // Each call builds and shows a new dialog from the same builder.
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one, here the negative, counts as NO.
        Result result = which == DialogInterface.BUTTON_POSITIVE ? Result.YES : Result.NO;
        // The confirm action runs before the listener hears the result.
        if (result == Result.YES && onConfirm != null) {
            onConfirm.run();
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
