/*
 * Unbound service that plays one audio file at a time with a single MediaPlayer, driven by the
 * msg_flag code in each start intent. handleIntent updates the stored path and loop setting. It
 * then plays from the start, pauses and records the position, resumes from that position, or stops
 * and ends the service. Playback begins only in the prepared callback, which also posts event code
 * 0 with the path; completion posts code 1, and both reach MusicApi through EventApi.
 */
package com.dalnotra.easyuse.music.core;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.LogUtils;

/**
 * 简易版的音乐播放服务
 */
public class MusicPlayerService extends Service {
    private static final String TAG = "MusicPlayerService";
    private int position = 0;// 播放位置
    private boolean paused = false;// 是否暂停
    private boolean looping = false;// 是否循环播放
    private String fileUrl;// 播放文件的路径
    /**
     * Created with the service and released in onDestroy; every new play resets and reuses it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        position = 0;
    }

    /**
     * 服务开始运行
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        // If the system kills the service it is not restarted with the last intent, so playback
        // must be requested again.
        return Service.START_NOT_STICKY;// 不重传
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            sendCompletionEvent();
        }
    };

    /**
     * 播放完成时发送事件
     */
    private void sendCompletionEvent() {
        EventApi.postMessage(
                new EventApi.EventMessage(1, fileUrl));
    }

    /**
     * 开始播放时发送事件
     */
    private void sendStartEvent() {
        EventApi.postMessage(
                new EventApi.EventMessage(0, fileUrl));
    }

    /**
     * 处理播放命令
     */
    private void handleIntent(Intent intent) {
        String url = intent.getStringExtra("file_url");
        // An intent without a path keeps the previous one, which lets pause, resume and stop act
        // on the file already loaded.
        if (!TextUtils.isEmpty(url)) {
            fileUrl = url;
        }
        if (intent.hasExtra("loop_play")) {
            looping = intent.getBooleanExtra("loop_play", false);
        }

        // A missing msg_flag counts as 0, so an intent without it starts playback from the
        // beginning.
        switch (intent.getIntExtra("msg_flag", 0)) {
            case 0:// 播放
                this.position = 0;
                startPlayback(0);
                break;
            case 3:// 恢复
                if (paused) {
                    // Resume prepares the file again and then seeks: a pause at 12000 ms stores
                    // 12000, and startPlayback(12000) starts playback and seeks there once
                    // prepared.
                    startPlayback(position);
                }
                break;
            case 1:// 暂停
                if (!paused) {
                    pausePlayback();
                }
                break;
            case 2:// 停止
                stopPlayback();
                break;

        }
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            paused = true;
            // getCurrentPosition is in milliseconds, the unit seekTo expects on resume.
            position = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            if(looping){
                mediaPlayer.setLooping(false);
                mediaPlayer.pause();
            }
            mediaPlayer.stop();
            try {
                // Cleared first, so this prepare does not run the play listener and restart playback.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.prepare();
            } catch (Exception e) {
                LogUtils.error(TAG, e.getMessage());
            }
        }
        this.position = 0;// 重置播放位置
        // Stopping the service leads to onDestroy, which stops and releases the player.
        this.stopSelf();// 停止服务
    }

    /**
     * 开始播放
     */
    private void startPlayback(int startPosition) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        try {
            // reset lets the same player take a new data source whatever state it was left in.
            mediaPlayer.reset();// 初始化
            mediaPlayer.setLooping(looping);// 循环播放
            mediaPlayer.setDataSource(fileUrl);// 文件路径
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(startPosition));
            // Synchronous prepare; the prepared listener set just above then starts playback at
            // the requested position.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 准备播放
     */
    private final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
        private int position;

        public PlaybackPreparedListener(int position) {
            this.position = position;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            //音频准备就绪
            mediaPlayer.start();
            // A position of 0 means play from the beginning, so no seek is made.
            if (this.position > 0) {
                mediaPlayer.seekTo(position);// 播放位置
            }
            paused = false;
            // 发送播放事件
            sendStartEvent();
        }
    }

}
