// Stand-in for the iFlytek speech synthesizer (a renderer; not served by any registry): no sound.
// It speaks for 200 ms a character and reports begin, pause, resume, progress and completion to the
// listener on the main looper; parameters are not kept.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private Runnable end;
    private long endAt;
    private long left = -1;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.handler.post(() -> listener.onInit(0));
        return synthesizer;
    }

    public void setParameter(String key, String value) {
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        end = () -> {
            end = null;
            listener.onSpeakProgress(100, 0, text.length());
            listener.onCompleted(null);
        };
        handler.post(listener::onSpeakBegin);
        play(text.length() * 200L);
    }

    private void play(long millis) {
        endAt = SystemClock.uptimeMillis() + millis;
        handler.postDelayed(end, millis);
    }

    public void pauseSpeaking() {
        if (end != null && left < 0) {
            handler.removeCallbacks(end);
            left = endAt - SystemClock.uptimeMillis();
            handler.post(listener::onSpeakPaused);
        }
    }

    public void resumeSpeaking() {
        if (end != null && left >= 0) {
            play(left);
            left = -1;
            handler.post(listener::onSpeakResumed);
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacks(end);
        end = null;
        left = -1;
    }

    public boolean isSpeaking() {
        return end != null;
    }

    public void destroy() {
        stopSpeaking();
    }
}
