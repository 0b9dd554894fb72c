/*
 * Drives a speaker icon that reads the current text through a speech synthesizer while a quiet
 * looping track from the app assets plays. Playback state lives in three places: the synthesizer's
 * speaking flag, the paused field and the MediaPlayer. toggleSpeaking checks them in order: pause
 * if speaking, resume if paused, otherwise start fresh. Synthesizer callbacks start and stop the
 * icon animation, and completion rewinds the player by stopping it and preparing it again.
 * initViews sets everything up and registers on the event bus, and destroy releases both engines
 * and unregisters.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.event.EventCodes;
import cn.evberex.myforecast.resource.SpeechHelper;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;

import org.greenrobot.eventbus.Subscribe;

/**
 * Speaker icon that reads the weather text aloud over a looping background track. It also listens
 * on the event bus, where toggleSpeech toggles speech just like a tap.
 */
public class RightTipBlock extends AbsViewBlock implements EventApi.IBuiEvent {

    private static final String LOG_TAG = "RightTipBlock";

    private ImageView broadcastIcon;
    private SpeechSynthesizer synthesizer;
    private String text;
    /**
     * Created with the field, and prepared asynchronously in prepareAudio.
     */
    private MediaPlayer player = new MediaPlayer();
    private static final String AUDIO_ASSET = "weather_broadcast_bg.aac";
    /**
     * Set only when toggleSpeaking pauses, and cleared by resume, stop or completion.
     */
    private boolean paused = false;
    /**
     * Loaded once on first use and reused for every later start.
     */
    private Animation iconAnimation;

    public RightTipBlock(@NonNull Context context) {
        super(context);
    }

    @Override protected void initViews() {
        broadcastIcon = findViewById(R.id.iv_broadcast);
        synthesizer = SpeechHelper.createSynthesizer(getContext(), new InitListener() {
            @Override public void onInit(int i) {
                LogUtils.debug(LOG_TAG, "#onInit=" + i);
            }
        });
        prepareAudio();
        broadcastIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSpeaking();
            }
        });
        // Registration comes last, so events only arrive once the synthesizer and player are set
        // up.
        EventApi.register(this);
    }

    private void prepareAudio() {
        try {
            AssetFileDescriptor afd = getContext().getAssets().openFd(AUDIO_ASSET);
            // The offset and length pick out the asset's bytes inside the package file. The
            // descriptor can be closed once setDataSource returns.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setLooping(true);
            // A volume of 0.15 on both channels keeps the track well below the speech.
            player.setVolume(0.15F, 0.15F);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override public void onPrepared(MediaPlayer mp) {
                    LogUtils.debug(LOG_TAG, "#onPrepared");
                }
            });
            // prepareAsync returns at once, and the prepared callback only logs.
            player.prepareAsync();
        } catch (Exception e) {
            // If a step fails, the error is logged and the player is left without a prepared
            // source.
            LogUtils.error(LOG_TAG, e);
        }
    }

    @Override
    protected void bindData() {

    }

    private void startIconAnimation() {
        if (iconAnimation == null) {
            iconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.broadcast_img_anim);
        }
        // Clearing first makes a restart of the same Animation object run from its beginning.
        broadcastIcon.clearAnimation();
        broadcastIcon.startAnimation(iconAnimation);
    }

    private void stopIconAnimation() {
        broadcastIcon.clearAnimation();
    }

    public void destroy() {
        if (this.synthesizer != null) {
            this.synthesizer.destroy();
        }
        // Once released, the MediaPlayer cannot be used again, so the block must not be toggled
        // after destroy.
        player.release();
        EventApi.unregister(this);
    }

    @Override
    @Subscribe
    public void onEvent(EventApi.EventMessage message) {
        // toggleSpeech has the same effect as tapping the icon.
        if (message.code == EventCodes.toggleSpeech) {
            toggleSpeaking();
        }
    }

    public void setInfo(String info) {
        // Changing the text does not stop or restart any speech already playing.
        this.text = info;
        if (!TextUtils.isEmpty(info)) {
            ViewGroupUtils.show(broadcastIcon);
        } else {
            ViewGroupUtils.hide(broadcastIcon);
        }
    }

    /**
     * Stops speech, stops the track and prepares it again, then stops the icon animation. The
     * next tap starts from the beginning.
     */
    public void stopSpeaking() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
        paused = false;
        resetPlayer();
        stopIconAnimation();
    }

    /**
     * Returns true when speech starts or resumes. Returns false when there is no text or when the
     * call paused playback.
     */
    public boolean toggleSpeaking() {
        if (TextUtils.isEmpty(this.text)) {
            return false;
        }

        // First branch: active, unpaused speech is paused together with the track.
        if (synthesizer != null && synthesizer.isSpeaking() && !paused) {
            synthesizer.pauseSpeaking();
            player.pause();
            paused = true;
            return false;
        }

        // Second branch: after a pause, both resume without restarting the text.
        if (paused) {
            if (synthesizer != null) {
                synthesizer.resumeSpeaking();
            }
            player.start();
            paused = false;
            return true;
        }

        // Otherwise a fresh run starts: the track starts first, then the synthesizer speaks the
        // whole text from the beginning.
        player.start();
        if (synthesizer != null) {
            synthesizer.startSpeaking(text, new SpeechHelper.EmptySynthesizerListener() {

                @Override public void onSpeakBegin() {
                    startIconAnimation();
                }

                // This runs whether or not speechError is set, so any end of speech rewinds the
                // track and clears the paused state.
                @Override public void onCompleted(SpeechError speechError) {
                    stopIconAnimation();
                    resetPlayer();
                    paused = false;
                }

                @Override public void onSpeakPaused() {
                    stopIconAnimation();
                }

                @Override public void onSpeakResumed() {
                    startIconAnimation();
                }
            });
        }
        return true;
    }

    /**
     * stop leaves MediaPlayer in a state where it must be prepared again before start. Here
     * prepare is synchronous, and failures are logged by message only.
     */
    private void resetPlayer() {
        player.stop();
        try {
            player.prepare();
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, e.getMessage());
        }
    }
}
