/*
 * Shows a detail screen for a city or book introduction. onViewReady reads the title, city,
 * content and type extras from the launching Intent, fills the title bar and body text, and uses
 * the type to pick the background image and whether the encyclopedia link is shown.
 */
package cn.evberex.myforecast.introduce;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;

import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class CityIntroduceDetailActivity extends AppBaseActivity {
    /**
     * Intent extra keys; callers must store string values under these names, since onViewReady
     * reads each one with getStringExtra.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_CITY = "city";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TYPE = "type";

    @BindView(R.id.title_layout)
    TitleLayoutView titleLayout;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_goto_baike)
    TextView mTvGotoBaike;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce_detail;
    }

    @Override
    protected void onViewReady() {
        ImmersionUtils.fitStatusBar(titleLayout);
        String title = getIntent().getStringExtra(KEY_TITLE);
        final String city = getIntent().getStringExtra(KEY_CITY);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        String type = getIntent().getStringExtra(KEY_TYPE);
        if(TextUtils.isEmpty(content)){
            toast("数据异常");
            finish();
        }

        titleLayout.setCenterText(title);
        // The two leading spaces indent the first line of the body text.
        tvText.setText("  " + content);

        mTvGotoBaike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is a fixed encyclopedia item path with the raw city extra
                // appended; city is final so this listener can capture it.
                String url = "https://baike.baidu.com/item/" + city;
                Router.getInstance().openUrl(getContext(),url);
            }
        });
        // String.valueOf turns a null type into the text "null", so a missing type takes the else
        // branch with the book background and a hidden link; only the exact value "city" shows the
        // link.
        if(String.valueOf(type).equals("city")){
            mIvBg.setImageResource(R.drawable.ic_city_bg);
            ViewGroupUtils.show(mTvGotoBaike);
        }else{
            mIvBg.setImageResource(R.drawable.ic_book_bg);
            ViewGroupUtils.hide(mTvGotoBaike);
        }
    }
}
