/*
 * DialogFragment base that builds a BuiDialogTheme dialog from a subclass layout and lets the
 * subclass bind its views in initDialogViews. It then calls onDialogReady from a post on the
 * dialog's decor view.
 */
package com.dalnotra.easyuse.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.dalnotra.easyuse.R;

public abstract class BuiDialog extends DialogFragment {

    private View dialogView;

    protected abstract int getLayoutResId();

    protected void runOnUi(Runnable runnable) {
        // Does nothing when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    protected abstract void initDialogViews(View dialogView);

    protected abstract void onDialogReady();

    protected View getDialogView() {
        return dialogView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BuiDialogTheme);

        dialogView = View.inflate(getActivity(), getLayoutResId(), null);
        dialog.setContentView(dialogView);

        initDialogViews(dialogView);

        // getDialog() is still null while the dialog is being created
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onDialogReady();
            }
        });

        return dialog;
    }

    protected <T extends View> T findDialogView(int id) {
        // Valid only after onCreateDialog has set dialogView; before that, this call throws
        // NullPointerException.
        return dialogView.findViewById(id);
    }
}
