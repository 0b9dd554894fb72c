/*
 * Fills one forecast day's page: the condition icon and text, the temperature, a tappable spoken
 * tip, two rows of info cards, a sunrise view and a HuangliBlock loaded for the day's date.
 * initView creates the HuangliBlock, the speech synthesizer, the tip click handler and the banner
 * ad, and it must run before bindWeather, which uses huangliBlock. loadData reads the day from the
 * arguments and calls bindWeather. Voice state lives in voicePaused and the synthesizer; lifecycle
 * hooks stop playback when the page is hidden or paused and release the synthesizer on destroy.
 */
package cn.evberex.myforecast.weatherdetail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.base.model.RealWeatherResponse;
import cn.evberex.myforecast.base.widget.SunriseView;
import cn.evberex.myforecast.resource.AdUtil;
import cn.evberex.myforecast.resource.AirQualityUtil;
import cn.evberex.myforecast.resource.DateUtil;
import cn.evberex.myforecast.resource.SpeechHelper;
import cn.evberex.myforecast.resource.WeatherIcons;
import cn.evberex.myforecast.resource.WindUtils;
import cn.evberex.myforecast.weatherdetail.blocks.HuangliBlock;
import cn.evberex.myforecast.weatherdetail.widget.WeatherInfoCardView;

import com.dalnotra.easyuse.app.BaseFragment;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;

/**
 * One day's detail page. The data arrives in arguments under pageDataKey, and tapping the tip
 * text reads the voice text aloud.
 */
public class WeatherDetailFragment extends BaseFragment {
    private static final String TAG = "WeatherDetailFragment";
    @BindView(R.id.iv_weather)
    ImageView mIvWeather;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.ll_line_info)
    LinearLayout mLlLineInfo;
    @BindView(R.id.ll_line_info2)
    LinearLayout mLlLineInfo2;
    @BindView(R.id.fl_banner_ad)
    FrameLayout mFlBannerAd;
    @BindView(R.id.sv_sun)
    SunriseView mSunriseView;
    private RealWeatherResponse weather;
    private HuangliBlock huangliBlock;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private String voiceText;

    /**
     * Created in initView; every use checks it for null.
     */
    private SpeechSynthesizer speechSynthesizer;

    private void bindWeather() {
        // weather is null when the argument was missing or failed to cast; the page then shows
        // only the toast.
        if (weather == null) {
            ToastUtils.show("数据异常");
            return;
        }
        mIvWeather.setImageResource(WeatherIcons.getWeatherIconRes(weather.condTxt, DateUtil.isNight()));
        mTvWeather.setText(weather.condTxt);
        mTvTemperature.setText(weather.tmp + "℃");
        tvTip.setText(weather.voice);
        // Kept for toggleVoice, which reads it on each tap; an empty tip hides tvTip so there is
        // nothing to tap.
        voiceText = weather.voice;
        if (TextUtils.isEmpty(voiceText)) {
            ViewGroupUtils.hide(tvTip);
        } else {
            ViewGroupUtils.show(tvTip);
        }

        // Each row takes three equal-width cards; only the last card of a row passes true so it
        // also gets a right margin. The rows are not cleared here, so each bindWeather call
        // appends three more cards to each.
        addInfoCard(mLlLineInfo, "湿度", formatValue(weather.hum, "%"), AirQualityUtil.getAirLevelText(weather.hum), false);
        addInfoCard(mLlLineInfo, "能见度", formatValue(weather.vis, ""), "默认", false);
        addInfoCard(mLlLineInfo, weather.windDir, formatValue(weather.windSc, "级"), WindUtils.getWindForceName(weather.windSc), true);

        addInfoCard(mLlLineInfo2, "", formatValue(weather.pres, "hPa"), "气压", false);
        // aqi + "" turns the index into text for formatValue.
        addInfoCard(mLlLineInfo2, "空气", formatValue(weather.aqi + "", ""), AirQualityUtil.buildAirQuality(weather.aqi).label, false);
        addInfoCard(mLlLineInfo2, "云量", formatValue(weather.cloud, ""), weather.cloudDesc(), true);

        mSunriseView.setTimes(weather.sunrise, weather.sunset);
        mSunriseView.setShowSun(false);

        huangliBlock.loadByDate(weather.date);
    }

    /**
     * True only between a pause and the next resume, stop or completion; it, not isSpeaking,
     * decides between pausing and resuming.
     */
    private boolean voicePaused = false;
    /**
     * Three taps trace the cycle: the first starts speaking and returns true, the second pauses
     * and returns false, the third resumes and returns true. After onCompleted clears the flag,
     * the next tap starts over. An empty voiceText does nothing and returns false.
     */
    private boolean toggleVoice() {
        if (TextUtils.isEmpty(voiceText)) {
            return false;
        }

        if (speechSynthesizer != null && speechSynthesizer.isSpeaking() && !voicePaused) {
            speechSynthesizer.pauseSpeaking();
            voicePaused = true;
            return false;
        }

        if (voicePaused){
            if (speechSynthesizer != null) {
                speechSynthesizer.resumeSpeaking();
            }
            voicePaused = false;
            return true;
        }

        if (speechSynthesizer != null) {
            speechSynthesizer.startSpeaking(voiceText, new SpeechHelper.EmptySynthesizerListener() {
                @Override
                public void onSpeakBegin() {

                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onCompleted(SpeechError error) {
                    // Resets the flag so a tap after speech ends starts a new utterance rather
                    // than resuming.
                    voicePaused = false;
                }
            });
        }

        return true;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // 不可见了
        if (!visible) {
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
            }
            // Stopping while hidden also resets the flag, so tapping after returning to the page
            // starts the tip from the beginning instead of resuming.
            voicePaused = false;
        }

    }

    @Override
    protected void loadData() {
        try {
            // A failed read or cast is only logged; bindWeather still runs and handles the null.
            weather = (RealWeatherResponse) getArguments().getSerializable(RouteKeys.ExtraKeys.pageDataKey);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        bindWeather();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechSynthesizer != null) {
            speechSynthesizer.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
        // Same reset as when the page becomes invisible.
        voicePaused = false;
    }

    @Override
    protected void initView(View rootView) {
        huangliBlock = new HuangliBlock(getHostActivity());
        huangliBlock.controllView(findViewById(R.id.ll_huangli));
        // Starts hidden; bindWeather later calls loadByDate with the day's date.
        huangliBlock.hide();
        speechSynthesizer = SpeechHelper.createSynthesizer(getContext(), new InitListener() {
            @Override
            public void onInit(int i) {
                LogUtils.d(TAG, "#onInit=" + i);
            }
        });

        ViewGroupUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVoice();
            }
        }, tvTip);

        AdUtil.showBannerAd(getHostActivity(), mFlBannerAd);
    }

    /**
     * Returns value followed by after, with after drawn at 10dp (true selects dip units); "65" and
     * "%" give "65%" with the span over index 2 to 3, so only "%" is small. An empty value yields
     * "" even when after is not empty.
     */
    private CharSequence formatValue(String value, String after) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableString spannableString = new SpannableString(value + after);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(sizeSpan, value.length(), (value + after).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void addInfoCard(ViewGroup viewGroup, CharSequence top, CharSequence value, CharSequence bottom, boolean showRightMargin) {
        // Width 0 with weight 1 splits the row evenly between its cards; every card gets a 16dp
        // left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.leftMargin = ScreenUtils.dpToPx(getContext(), 16.0F);
        if (showRightMargin) {
            layoutParams.rightMargin =  ScreenUtils.dpToPx(getContext(), 16.0F);
        }
        WeatherInfoCardView weatherInfoCardView = new WeatherInfoCardView(getContext());
        weatherInfoCardView.setInfo(top, value, bottom);
        viewGroup.addView(
                weatherInfoCardView,
                layoutParams
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather_detail;
    }
}
