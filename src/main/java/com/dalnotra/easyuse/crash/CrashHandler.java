/*
 * Captures uncaught exceptions for the whole app, keeps one stack-trace file per crash in the app
 * cache, and lets the crash browser list, read and delete those files. init must run first. It
 * stores the application context that every other method uses, and it installs the single instance
 * as the default handler while remembering the one it replaced. On a crash, uncaughtException
 * shows a toast, writes the trace file, waits three seconds and then passes the same thread and
 * throwable to the remembered handler. Files live under cache/crash_info and are named by crash
 * time plus the .trace suffix.
 */
package com.dalnotra.easyuse.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.mark.Callback;
import com.dalnotra.easyuse.util.FileUtil;
import com.dalnotra.easyuse.util.ThreadUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CrashHandler extends AppExecutor implements Thread.UncaughtExceptionHandler {
    public static final String TRACE_SUFFIX = ".trace";
    public static final String CRASH_DIR = "crash_info";
    /**
     * Its output is both the file name stem and the first line of the trace, such as 03-07
     * 14:05:09, so the text order of names follows month, day and time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    /**
     * Holds the handler that was the default before init ran. When it is null, crash handling ends
     * after the delay.
     */
    private static Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Application context set by init; it is null until then, so every file method depends on init
     * having run.
     */
    private Context context;

    /**
     * The holder class creates the instance lazily on first call without explicit locking.
     */
    public static CrashHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 收集应用版本与设备信息
     *
     * @return App基本信息
     */
    private String buildDeviceInfo() throws PackageManager.NameNotFoundException {


        // If this throws NameNotFoundException, writeCrashLog's generic catch absorbs it, leaving
        // a trace file with only the time and thread lines.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        StringBuilder builder = new StringBuilder();

        builder.append("APP Version :");
        builder.append(packageInfo.versionName).append("_");
        // getLongVersionCode exists only from API 28; older releases use the int versionCode,
        // giving a line such as APP Version :1.4_27.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.append(packageInfo.getLongVersionCode());
        } else {
            builder.append(packageInfo.versionCode);
        }

        builder.append("\n");

        builder.append("OS version :");
        builder.append(Build.VERSION.RELEASE).append("_");
        builder.append(Build.VERSION.SDK_INT).append("\n");
        builder.append("Vendor : ");
        builder.append(Build.MANUFACTURER).append("\n");
        builder.append("Model : ");
        builder.append(Build.MODEL).append("\n");

        return builder.toString();
    }

    /**
     * Removes the whole crash_info directory; writeCrashLog recreates it on the next crash.
     */
    public void clearCrashes() {

        File dir = new File(context.getCacheDir().getAbsoluteFile(), CRASH_DIR);
        FileUtil.delete(dir);
    }

    public List<String> getCrashFiles() {

        File dir = new File(context.getCacheDir().getAbsoluteFile(), CRASH_DIR);
        String[] names = dir.list();
        // A missing directory makes list() return null, so having no crashes yet yields an empty
        // list rather than null.
        if (names == null || names.length <= 0) {
            return new ArrayList<>();
        }
        List<String> fileNames = Arrays.asList(names);
        // Sorting then reversing puts the latest names first, e.g. 03-07 14:05:09.trace above
        // 03-06 23:59:59.trace. The list wraps the array, so it has a fixed size.
        Collections.sort(fileNames);
        Collections.reverse(fileNames);
        return fileNames;
    }


    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        Log.e("filesDir", "uncaughtException +++++++++++++++++++++++++++++++++++++ ");
        try {

            // A Toast needs a Looper on the thread that shows it, so a fresh thread prepares its
            // own and loops to dispatch the toast's messages.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, "很抱歉,程序出现异常,即将退出", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();


            // 将崩溃信息写入缓存目录
            writeCrashLog(e, t);

        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                // Runs even if logging failed, giving the toast time to appear before the previous
                // handler takes over.
                Thread.sleep(3000);
            } catch (InterruptedException e2) {
                Log.e("filesDir", "error : ", e2);
            }
            // 交给原有的处理器继续处理
            if (previousHandler != null) {
                // Forwarding the original thread and throwable keeps whatever the replaced handler
                // did on crashes.
                previousHandler.uncaughtException(t, e);
            }
        }
    }

    private CrashHandler() {
    }

    private static class SingletonHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();
    }


    /**
     * 注册为默认的未捕获异常处理器
     */
    public void init(@NonNull Context context) {
        // Must be read before setDefaultUncaughtExceptionHandler replaces it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeping the application context rather than the passed-in one means the singleton does
        // not hold an activity alive.
        this.context = context.getApplicationContext();
    }


    /**
     * Reads the named file off the calling thread through the inherited execute, then hands its
     * text to callback on the UI thread with a null tag.
     */
    public void loadCrash(final String fileName, final Callback<String> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getCacheDir().getAbsoluteFile(), CRASH_DIR);
                File file = new File(dir, fileName);
                // A file deleted since listing gives null content instead of an error.
                final String content = file.exists() ? FileUtil.readText(file) : null;
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallback(content, null);
                    }
                });
            }
        });
    }

    /**
     * 保存错误信息到文件中
     */
    private File writeCrashLog(Throwable ex, @NonNull Thread thread) {

        // Two crashes in the same second share a name, and FileWriter truncates, so the later
        // trace replaces the earlier one.
        String fileName = dateFormat.format(new Date());

        File dir = new File(context.getCacheDir().getAbsoluteFile(), CRASH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File crashFile = new File(dir, fileName + TRACE_SUFFIX);
        PrintWriter printWriter = null;

        try {
            // File layout: time stamp line, thread name line, device info block, then the stack
            // trace.
            printWriter = new PrintWriter(new BufferedWriter(new FileWriter(crashFile)));

            printWriter.println(fileName);
            printWriter.println("thread : " + thread.getName());
            printWriter.println(buildDeviceInfo());

            ex.printStackTrace(printWriter);
        } catch (IOException e) {
            // 如果前面的步骤出错了，直接打印堆栈信息
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing flushes the buffered text to disk, so the trace is written even when an
            // exception cut the writing short.
            if (printWriter != null) {
                printWriter.flush();
                printWriter.close();
            }
        }
        return crashFile;
    }


}
