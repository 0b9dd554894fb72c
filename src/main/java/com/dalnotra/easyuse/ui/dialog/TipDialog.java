/*
 * Builds a plain AlertDialog; setContent must run before show, since show displays whatever the
 * builder holds.
 */
package com.dalnotra.easyuse.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 提示对话框：标题、内容和两个只关闭对话框的按钮
 */
public class TipDialog {
    private final AlertDialog.Builder builder;

    public TipDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    /**
     * Button texts come in the order (cancel, confirm), as in ConfirmDialog; an empty one is not
     * shown.
     */
    public void setContent(String title, String content, String cancelText, String confirmText) {
        // A null listener means a press only dismisses; calling again overwrites the earlier
        // texts.
        builder.setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null);
    }

    public void show() {
        builder.show();
    }
}
