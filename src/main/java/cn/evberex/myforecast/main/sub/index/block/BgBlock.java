/*
 * Picks a background image from the current month and whether DateUtil reports night, and sets it
 * on the root FrameLayout. A blurred copy is built on a worker thread and shown in blurView.
 * Loading happens once per instance; later refresh calls only reset the blur and cover layers to
 * transparent. Once registerListener has subscribed the block, onEvent maps each posted scroll
 * offset to an alpha that reaches 1 at 200 dp of scroll.
 */
package cn.evberex.myforecast.main.sub.index.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.event.EventCodes;
import cn.evberex.myforecast.resource.DateUtil;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.BlurUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a seasonal background plus a blurred copy. The blurred copy fades in with the scroll
 * position posted as event weatherScrolled.
 */
public class BgBlock extends AbsViewBlock implements EventApi.IBuiEvent {

    private static final String TAG = "BgBlock";

    private FrameLayout backgroundLayout;
    private ImageView decorateView;
    private BaseModel bitmapBlurrer;
    private ImageView blurView;
    private View coverView;
    /**
     * Scroll distance in pixels (200 dp) at which the blur and cover layers become fully opaque.
     */
    private int scrollThreshold;
    /**
     * Last alpha applied to both layers, kept so repeated scroll events with the same alpha skip
     * setAlpha; refresh resets it to 0.
     */
    private float lastAlpha;
    /**
     * Set before decoding starts, so a decode that fails is not retried on later refresh calls.
     */
    private boolean loaded = false;

    public BgBlock(@NonNull Context context) {
        super(context);
    }

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12: months 1 to 3 map to spring, 4 to 6
     * to summer, 7 to 9 to autumn and the rest to winter. Example: August gives MONTH 7, month 8,
     * the autumn pair.
     */
    private int pickBackground() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        if (month <= 3) {
            return DateUtil.isNight() ? R.drawable.ic_bg_spring_night : R.drawable.ic_bg_spring_day;
        } else if (month <= 6) {
            return DateUtil.isNight() ? R.drawable.ic_bg_summer_night : R.drawable.ic_bg_summer_day;
        } else if (month <= 9) {
            return DateUtil.isNight() ? R.drawable.ic_bg_autumn_night : R.drawable.ic_bg_autumn_day;
        } else {
            return DateUtil.isNight() ? R.drawable.ic_bg_winter_night : R.drawable.ic_bg_winter_day;
        }
    }

    @Override
    protected void bindData() {
        refresh();
    }

    @Override
    protected void initViews() {
        // The block's root view must be a FrameLayout, because the cast fails otherwise.
        backgroundLayout = (FrameLayout) view;
        decorateView = findView(R.id.iv_decorate);
        blurView = findView(R.id.iv_blur);
        coverView = findView(R.id.view_cover);

        scrollThreshold = ScreenUtils.dpToPx(getContext(), 200);
        bitmapBlurrer = new BaseModel();
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage event) {
        // weatherScrolled is the code WeatherFragment posts. Its data is the vertical scroll offset in
        // pixels.
        if (event.code == EventCodes.weatherScrolled) {
            int y = (int) event.data;
            LogUtils.debug(TAG, "y=" + y);
            float alpha = 1;
            // Example: with a 600 px threshold (200 dp at density 3), y = 300 gives alpha 0.5, and
            // any y of 600 or more keeps alpha at 1.
            if (y < scrollThreshold) {
                alpha = y * 1f / scrollThreshold;
            }

            if (lastAlpha != alpha) {
                blurView.setAlpha(alpha);
                coverView.setAlpha(alpha);
                lastAlpha = alpha;
            }
        }
    }

    public void refresh() {
        if (!loaded) {
            loaded = true;
            Bitmap originBitmap = null;
            try {
                // If decoding runs out of memory, originBitmap stays null, the check below returns
                // before blurring, and loaded stays true.
                originBitmap = BitmapFactory.decodeResource(getContext().getResources(), pickBackground());
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(originBitmap));
            } catch (OutOfMemoryError e) {
                LogUtils.logException(e);
                System.gc();
            }

            if (originBitmap == null) {
                return;
            }

            // The local copy is final so the anonymous background task can capture it.
            final Bitmap blurSource = originBitmap;
            bitmapBlurrer.execute(new AppExecutor.BackgroundTask<Bitmap>() {

                @Override
                public Bitmap doInBackground() {
                    // Blurs with radius 20 off the UI thread; the UiCallback then sets the result
                    // on blurView on the UI thread.
                    return BlurUtils.blur(blurSource, 20, false);
                }
            }, new AppExecutor.UiCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap item) {
                    blurView.setImageBitmap(item);
                }
            });
        }

        // Runs on every call, loaded or not, so both layers stay hidden until the next scroll
        // event sets a new alpha.
        lastAlpha = 0f;
        blurView.setAlpha(0);
        coverView.setAlpha(0f);
    }

    /**
     * Needed before onEvent receives scroll events; pair it with unregisterListener.
     */
    public void registerListener() {
        EventApi.register(this);
    }

    public void unregisterListener() {
        EventApi.unregister(this);
    }
}
