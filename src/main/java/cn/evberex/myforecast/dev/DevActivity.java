/*
 * Developer screen for trying out routing and the distribution channel. Once the base class calls
 * registerRouter, the Go button opens whatever scheme is typed in the text field through the
 * shared Router. The pages spinner lists every page Router reports and opens the one picked. The
 * channel spinner writes the picked name into MarketUtils. The label under the channel spinner
 * shows the channel MarketUtils held when the screen was set up and is not refreshed after a new
 * pick; a tap on the crash-info text starts InnerCrashActivity.
 */
package cn.evberex.myforecast.dev;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;

import com.dalnotra.easyuse.crash.InnerCrashActivity;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;

public class DevActivity extends AppBaseActivity {

    @BindView(R.id.title_layout)
    TitleLayoutView mTitleLayout;
    @BindView(R.id.et_scheme)
    EditText mEtScheme;
    @BindView(R.id.btn_go)
    Button mBtnGo;
    @BindView(R.id.spinner_pages)
    Spinner mSpinnerPages;
    @BindView(R.id.load_status_view)
    LoadStatusView mLoadStatusView;
    @BindView(R.id.spinner_channel)
    Spinner mSpinnerChannel;
    @BindView(R.id.tv_tip_channel)
    TextView mTvTipChannel;

    @OnClick(R.id.tv_config_info)
    public void clickConfigInfo(View view) {
    }

    @OnClick(R.id.tv_crash_info)
    public void clickCrashInfo(View view) {
        InnerCrashActivity.start(getContext());
    }

    @Override
    protected void onViewReady() {
        mTitleLayout.setCenterText("");
    }

    @Override
    protected void registerRouter() {
        super.registerRouter();

        ImmersionUtils.fitStatusBar(mTitleLayout);

        // The scheme is read from the text field at click time, so Router opens whatever is typed
        // when Go is tapped.
        ViewGroupUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(DevActivity.this, mEtScheme.getText().toString());
            }
        }, mBtnGo);

        initPagesSpinner();
        initChannelSpinner();
    }

    private void initChannelSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item);
        adapter.addAll(Arrays.asList("app", "myscore", "", "oppo", "vivo"));
        mSpinnerChannel.setAdapter(adapter);
        mSpinnerChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner reports position 0 once on its own after the adapter is attached; this flag
            // swallows that first report so that opening the screen doesn't overwrite the stored
            // channel.
            private boolean initialSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a first report at position 0 is skipped; if the first report is any other
                // position, the flag stays true and the next pick of position 0 is the one
                // dropped.
                if (initialSelection && position == 0) {
                    initialSelection = false;
                    return;
                }
                ArrayAdapter<String> adapter = (ArrayAdapter<String>) parent.getAdapter();
                // The picked item text is passed to MarketUtils as it is.
                MarketUtils.setChannel(adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String channel = MarketUtils.getChannel();
        // String concatenation turns a null channel into the text null instead of failing.
        mTvTipChannel.setText("" + channel);

    }

    private void initPagesSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item);
        adapter.addAll(Router.getInstance().getPages());
        mSpinnerPages.setAdapter(adapter);
        mSpinnerPages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the channel spinner, this skips the very first report whatever its
                // position, so the first page in the list is not opened just by showing the
                // screen.
                if (initialSelection) {
                    initialSelection = false;
                    return;
                }
                ArrayAdapter<String> adapter = (ArrayAdapter<String>) parent.getAdapter();
                // Each later pick opens the page named by the item; Spinner does not report a
                // re-pick of the item already shown, so the same page opens again only after
                // another is chosen.
                Router.getInstance().open(getContext(), adapter.getItem(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev;
    }
}
