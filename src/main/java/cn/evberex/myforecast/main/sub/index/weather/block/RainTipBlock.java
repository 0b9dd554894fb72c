/*
 * Shows a rain message and an optional lunar-calendar tip. Tapping the rain text opens
 * RainDetailActivity with the whole response. bindRainTip stores the latest response in
 * rainResponse, and the click listener set up in initViews reads it at tap time.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.RainTipResponse;
import cn.evberex.myforecast.raindetail.RainDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ViewGroupUtils;

import java.util.List;

public class RainTipBlock extends AbsViewBlock {

    private TextView rainView;
    private TextView lunarView;
    /**
     * Stays null until the first non-null bind, and is not cleared by a later null bind.
     */
    private RainTipResponse rainResponse;

    public RainTipBlock(@NonNull Context context) {
        super(context);
    }

    @Override protected void initViews() {
        rainView = findView(R.id.tv_rain);
        lunarView = findView(R.id.tv_nongli);
        rainView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A tap before any response is bound does nothing.
                if (rainResponse == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The "list" key carries the whole response object, not only its item list.
                bundle.putSerializable("list", rainResponse);
                Router.getInstance().open(getContext(), RainDetailActivity.class, bundle);
            }
        });
        ViewGroupUtils.hide(rainView);
    }

    @Override
    protected void bindData() {

    }

    /**
     * A null response hides only the rain view, and lunarView keeps whatever state it had.
     */
    public void bindRainTip(RainTipResponse rainTipResponse) {
        if (rainTipResponse != null) {
            ViewGroupUtils.show(rainView);
            this.rainResponse = rainTipResponse;

            // 显示下雨提示等
            showRainText(rainTipResponse.msg, rainTipResponse.data);
            // 显示农历提示
            showLunarTip(rainTipResponse.nongliTip);
        } else {
            ViewGroupUtils.hide(rainView);
        }
    }

    private void showLunarTip(String nongliTip) {
        // A null or empty tip hides the lunar view. Otherwise it is shown with that text.
        if (TextUtils.isEmpty(nongliTip)) {
            ViewGroupUtils.hide(lunarView);
        } else {
            ViewGroupUtils.show(lunarView);
            lunarView.setText(nongliTip);
        }
    }

    private void showRainText(String msg, List<RainTipResponse.RainItem> data) {
        rainView.setText(msg);
        // The focus request runs on the view's message queue 200 ms after the text is set.
        rainView.postDelayed(new Runnable() {
            @Override public void run() {
                if (rainView != null) {
                    rainView.requestFocus();
                    rainView.requestFocusFromTouch();
                }
            }
        }, 200);
    }

}
