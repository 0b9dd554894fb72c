/*
 * Shows one lifestyle index entry. onViewReady takes a title string and a serialized
 * LifestyleResponse.LifestyleItem from the Intent, then sets the title bar, an icon chosen from
 * the item's type, the brief status text and the longer description.
 */
package cn.evberex.myforecast.lifedetail;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.model.LifestyleResponse;
import cn.evberex.myforecast.resource.IndexIcons;

import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class LifeDetailActivity extends AppBaseActivity {

    /**
     * Extra keys; the KEY_CONTENT extra must hold a LifestyleItem, as the cast below requires.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";

    @BindView(R.id.title_layout)
    TitleLayoutView titleLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_detail;
    }

    @Override
    protected void onViewReady() {
        ImmersionUtils.fitStatusBar(titleLayout);

        // Any exception while reading the extras or filling the views, such as a failed cast, is
        // logged and handled like missing data: an error toast, then finish().
        try {
            String title = getIntent().getStringExtra(KEY_TITLE);
            LifestyleResponse.LifestyleItem item = (LifestyleResponse.LifestyleItem) getIntent().getSerializableExtra(KEY_CONTENT);
            if (item == null) {
                toast("数据异常");
                finish();
                // Returning here keeps the view setup below from dereferencing a null item.
                return;
            }

            titleLayout.setCenterText(title);
            // IndexIcons.getIcon maps item.type to an IconInfo whose iconRes is used as a drawable
            // resource.
            IndexIcons.IconInfo iconInfo = IndexIcons.getIcon(item.type);
            ivIcon.setImageResource(iconInfo.iconRes);
            tvStatus.setText(item.brf);
            tvDesc.setText(item.txt);
        }catch(Exception e){
            LogUtils.logException(e);
            toast("数据异常");
            finish();
        }

    }
}
