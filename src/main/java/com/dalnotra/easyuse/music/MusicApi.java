/*
 * Singleton that controls background playback by sending start-service intents to
 * MusicPlayerService and relays that service's playback events to one registered listener.
 * Commands travel as a msg_flag code in the intent: 0 play, 1 pause, 2 stop, 3 resume. The service
 * answers over EventApi with code 0 when playback starts and 1 when it completes, each carrying
 * the file path. The constructor registers the instance on EventApi, so events are only received
 * once getInstance has been called.
 */
package com.dalnotra.easyuse.music;

import android.content.Intent;
import android.text.TextUtils;

import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.music.core.MusicPlayerService;
import com.dalnotra.easyuse.util.ActivityUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public final class MusicApi implements EventApi.IBuiEvent {
    private static volatile MusicApi instance;
    /**
     * Holds a single listener; registering another replaces it, and registering null stops the
     * callbacks.
     */
    private PlayingListener playingListener = null;

    public static MusicApi getInstance() {
        if (instance == null) {
            synchronized (MusicApi.class) {
                if (instance == null) {
                    instance = new MusicApi();
                }
            }
        }
        return instance;
    }

    private MusicApi() {
        // 注册消息
        EventApi.register(this);
    }

    // 消息订阅
    @Override
    @Subscribe
    public void onEvent(EventApi.EventMessage message) {
        if (message == null) {
            return;
        }
        switch (message.code) {
            case 0:// 开始播放
                if (playingListener != null) {
                    // Concatenation with an empty string turns null data into the text null.
                    playingListener.onPrepared("" + message.data);
                }
                break;
            case 1:// 播放完成
                if (playingListener != null) {
                    playingListener.onCompletion("" + message.data);
                }
                break;
            default:
                break;
        }
    }

    // 播放状态监听
    public interface PlayingListener {
        void onPrepared(String path);

        void onCompletion(String path);
    }

    /**
     * 播放音乐
     *
     * @param url  音频文件路径
     * @param loop true:循环播放,false:播放一次就结束
     */
    public void play(String url, boolean loop) {
        if (!TextUtils.isEmpty(url)) {
            // Empty or null paths are ignored; other paths go through the File overload, which
            // also rejects files that do not exist.
            play(new File(url), loop);
        }
    }

    /**
     * 播放音乐
     *
     * @param file 音频文件
     * @param loop true:循环播放,false:播放一次就结束
     */
    public void play(File file, boolean loop) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ActivityUtils.getContext(), MusicPlayerService.class);
        // These extra keys and the flag code must match what MusicPlayerService reads in
        // handleIntent.
        intent.putExtra("file_url", file.getAbsolutePath());
        intent.putExtra("msg_flag", 0);// 0:播放
        intent.putExtra("loop_play", loop);
        ActivityUtils.getContext().startService(intent);
    }

    /**
     * 恢复播放
     */
    public void resume() {
        Intent intent = new Intent();
        intent.setClass(ActivityUtils.getContext(), MusicPlayerService.class);
        // No path or loop extras are sent, so the service resumes with the file and loop setting
        // from the last play, and it does nothing unless playback is paused.
        intent.putExtra("msg_flag", 3);// 3:恢复
        ActivityUtils.getContext().startService(intent);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        Intent intent = new Intent();
        intent.setClass(ActivityUtils.getContext(), MusicPlayerService.class);
        intent.putExtra("msg_flag", 1);// 1:暂停
        ActivityUtils.getContext().startService(intent);
    }

    /**
     * 结束播放
     */
    public void stop() {
        Intent intent = new Intent();
        intent.setClass(ActivityUtils.getContext(), MusicPlayerService.class);
        intent.putExtra("msg_flag", 2);// 2:停止
        ActivityUtils.getContext().startService(intent);
    }

    /**
     * 注册音乐播放监听器，可以观察音乐开始播放和播放完成
     *
     * @param listener 监听器
     */
    public void registerPlayingListener(PlayingListener listener) {
        playingListener = listener;
    }
}
