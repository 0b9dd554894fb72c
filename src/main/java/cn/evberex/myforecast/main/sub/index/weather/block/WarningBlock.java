/*
 * Lists weather warnings as coloured chips added after the first child of the block's root
 * LinearLayout. That first child is kept across rebinds. bindWarning hides the container when
 * there are no warnings, otherwise it rebuilds the chips and shows the container. Each chip opens
 * WarningActivity with the whole response and the chip's position.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.WebUrls;
import cn.evberex.myforecast.base.model.WarningResponse;
import cn.evberex.myforecast.resource.WarningIcons;
import cn.evberex.myforecast.warning.WarningActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;

public class WarningBlock extends AbsViewBlock implements WebUrls {

    private LinearLayout warningContainer;

    public WarningBlock(@NonNull Context context) {
        super(context);
    }

    @Override protected void initViews() {
        // The block's root view is used as the container, so its layout root has to be a
        // LinearLayout.
        warningContainer = (LinearLayout) view;
    }

    @Override
    protected void bindData() {

    }

    /**
     * 气象预警
     */
    public void bindWarning(final WarningResponse response) {
        // With at most the fixed first child, there are no chips yet, so the container stays
        // hidden until the branch below decides.
        if (warningContainer.getChildCount() <= 1) {
            ViewGroupUtils.hide(warningContainer);
        }

        if (response == null || CollectionUtils.isEmpty(response.warning)) {
            // 无预警时，隐藏预警view
            ViewGroupUtils.hide(warningContainer);
        } else {
            addWarningItems(response);
            ViewGroupUtils.show(warningContainer);
        }
    }

    /**
     * 添加动态的预警项
     */
    private void addWarningItems(@NonNull final WarningResponse response) {
        // Every child after index 0 is an old chip. With four children, three are removed and only
        // the first stays.
        int warningItemsCount = warningContainer.getChildCount();
        // 删除原来的预警项
        if (warningItemsCount > 1) {
            // removeViewsInLayout does not request a layout itself, but the addView calls that
            // follow do.
            warningContainer.removeViewsInLayout(1, warningItemsCount - 1);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(ActivityUtils.getContext());
        int warningIndex = 0;
        for (final WarningResponse.WarningItem warning : response.warning) {
            View warningItem = layoutInflater.inflate(R.layout.item_warning_item, warningContainer, false);
            ImageView imageView = (ImageView) warningItem.findViewById(R.id.iv_warning_icon);

            TextView textView = (TextView) warningItem.findViewById(R.id.tv_name);
            textView.setText(warning.type);
            // Names of up to two characters get size 10 and longer ones get 8, so a four-character
            // name shows at 8.
            textView.setTextSize(warning.type.length() <= 2 ? 10 : 8);
            textView.setTextColor(Color.WHITE);
            imageView.setImageResource(WarningIcons.getAlertIconRes(warning.type));

            // The chip takes the level colour from WarningIcons; the name is drawn in white on it.
            warningItem.setBackgroundColor(WarningIcons.getLevelColor(warning.level));
            warningContainer.addView(warningItem);

            // Indexes count up from 0 in the order of response.warning, so each chip opens its own
            // warning.
            final int itemIndex = warningIndex++;
            warningItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WarningActivity.P_KEY, response);
                    // The index is passed as a decimal string, so the third chip sends "2".
                    bundle.putString(WarningActivity.P_INDEX, itemIndex + "");
                    Router.getInstance().open(getContext(), WarningActivity.class, bundle);
                }
            });
        }

    }
}
