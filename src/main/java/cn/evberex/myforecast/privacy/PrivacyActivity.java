/*
 * Shows the privacy agreement screen and reports the user's choice to the caller as the activity
 * result. Agreeing records consent through AppInfo and finishes with RESULT_OK. The cancel button
 * and the back key both open the same exit confirmation dialog instead of closing at once. The
 * agreement text is HTML built from a string resource with three link addresses filled in.
 */
package cn.evberex.myforecast.privacy;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;

import com.dalnotra.easyuse.ui.dialog.ConfirmDialog;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.widget.rounder.RoundedCornerImageView;

public class PrivacyActivity extends AppBaseActivity {

    @BindView(R.id.iv_logo)
    RoundedCornerImageView mIvLogo;
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R.id.tv_appname)
    TextView mTvAppname;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private void showExitDialog() {
        ConfirmDialog dialog = ConfirmDialog.create(this,
                "退出提醒", "老板，要不要再想想？", "退出", "取消");
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onResult(ConfirmDialog.Result result) {
                // Any result other than YES finishes with RESULT_CANCELED. On YES this listener
                // does nothing, so the page stays open.
                if (result != ConfirmDialog.Result.YES) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onViewReady() {
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored before finishing, so the caller only sees RESULT_OK after it
                // has been recorded.
                AppInfo.markPrivacyAgreed();
                setResult(RESULT_OK);
                finish();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });


        // Without LinkMovementMethod, the links in the HTML text would be drawn but would not
        // respond to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(Html.fromHtml(ResUtils.formatString(R.string.privacy_content,
                "https://docs.example/#/private/publicwiki?id=5464a2946264cc27027e7e38376a3898",
                "https://docs.example/#/private/service",
                "https://docs.example/#/private/publicwiki?id=6f49505e6264cd8901fac78975095c8e")));


    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the page directly and always goes
        // through the dialog.
        showExitDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
