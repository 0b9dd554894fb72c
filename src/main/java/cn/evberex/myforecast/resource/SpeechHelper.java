/*
 * Sets up the speech library and builds a text-to-speech synthesizer with fixed settings.
 * initUtility must run before a synthesizer is created, and createSynthesizer calls it itself
 * while the static flag is false. The synthesizer uses the cloud engine and mid-scale speed, pitch
 * and volume. It doesn't request audio focus and writes its audio as wav under the app cache
 * directory.
 */
package cn.evberex.myforecast.resource;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;

public class SpeechHelper {

    /**
     * Package-visible and not volatile; only initUtility sets it.
     */
    static boolean initialized;

    public static SpeechUtility initUtility(Context context) {
        // The flag is set before createUtility is called; createSynthesizer checks only this flag,
        // not the returned utility.
        initialized = true;
        return SpeechUtility.createUtility(context, "");
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener){
        if (!initialized) {
            initUtility(context);
        }
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, listener);
        // createSynthesizer can return null, and callers then get that null back with no
        // parameters set.
        if (mTts == null) {
            return null;
        }
        //合成参数设置
        mTts.setParameter("params", null);
        //设置使用云端引擎
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("tts_data_notify","1");
        //设置发音人
        mTts.setParameter("voice_name","");
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "50");
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频时不打断音乐播放
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存格式和路径
        mTts.setParameter("audio_format", "wav");
        // The audio path lies inside the app cache directory, so the system may delete the files.
        File dir = new File(context.getCacheDir(), "");
        mTts.setParameter("tts_audio_path", dir.getAbsolutePath());
        return mTts;
    }

    /**
     * Every callback is empty, so a subclass overrides only the ones it needs.
     */
    public static class EmptySynthesizerListener implements SynthesizerListener {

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
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    }

}
