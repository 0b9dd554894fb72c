/*
 * Renders one warning page: the title, the text and a background that fades from the warning
 * level's color into the page color. The warning arrives in the fragment arguments under "data".
 */
package cn.evberex.myforecast.warning;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.WarningResponse;
import cn.evberex.myforecast.resource.WarningIcons;

import com.dalnotra.easyuse.app.BaseFragment;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

// 承载单个预警的 Fragment
public class WarningFragment extends BaseFragment {
    @BindView(R.id.view_bg_color)
    View mViewBgColor;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_container)
    ViewGroup mContainer;
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warning;
    }

    @Override
    protected void initView(View rootView) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContainer.getLayoutParams();
        // Pushes the content below a 44dp band plus the status bar; at 3px per dp with a 72px
        // status bar the top margin is 132 + 72 = 204px.
        params.topMargin = ScreenUtils.dpToPx(getHostActivity(), 44.0F) + ScreenUtils.getStatusBarHeight(getHostActivity());
        mContainer.setLayoutParams(params);
    }

    @Override
    protected void loadData() {
        WarningResponse.WarningItem item = (WarningResponse.WarningItem) getArguments().getSerializable("data");
        if (item == null) {
            // Without an item the views keep their layout defaults.
            return;
        }

        mTvTitle.setText(item.title);
        mTvSubtitle.setText(item.text);
        int levelColor = WarningIcons.getLevelColor(item.level);
        int pageColor = ResUtils.getColor(R.color.page_bg_color);
        // Three evenly spaced stops put the level color at the top, blend to the page color by the
        // middle and keep the page color for the lower half.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{levelColor, pageColor, pageColor}
        );
        mViewBgColor.setBackground(drawable);
    }
}
