/*
 * Assembles crash records by passing each one to a handler chosen by its crash type. One
 * process-wide instance must be created with init before getInstance is used, and getInstance
 * throws until then. The constructor builds a single collector and log store from the context, and
 * each of the three handler types is given those same objects. Handlers are created the first time
 * their type is requested and cached in a map, so later calls reuse them. handleCrash returns the
 * record unchanged when the type is null or has no handler.
 */
package adsdk.core.monitor.crash.runtime.assembly;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import adsdk.core.monitor.crash.CrashType;
import adsdk.core.monitor.crash.model.CrashRecord;

public class CrashContextAssembly {

    /**
     * The instance holds a Context for the life of the process, hence the lint suppression;
     * volatile makes a published instance visible across threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashContextAssembly INSTANCE;

    private Context context;
    private CrashCollector collector;
    private LogStore logStore;
    private Map<CrashType, CrashHandler> crashHandlers;

    private CrashContextAssembly(@NonNull Context context) {
        this.crashHandlers = new HashMap<>();
        this.context = context;

        this.collector = new CrashCollector(this.context);
        this.logStore = new LogStore(this.context);
    }

    public static CrashContextAssembly getInstance() {
        if (INSTANCE == null) {
            // Calling this before init fails at once with an exception instead of returning null.
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return INSTANCE;
    }

    public static void init(Context context) {
        // Only the first call creates the instance; later calls keep the first context and ignore
        // their argument.
        if (INSTANCE == null) {
            INSTANCE = new CrashContextAssembly(context);
        }
    }

    @Nullable
    private CrashHandler getOrCreateHandler(CrashType type) {
        CrashHandler handler = crashHandlers.get(type);
        if (handler != null) {
            return handler;
        }

        // Any type other than these three leaves handler null, nothing is cached, and the switch
        // runs again on every later call for that type.
        switch (type) {
            case JAVA:
                handler = new JavaCrashHandler(context, collector, logStore);
                break;

            case ANR:
                handler = new AnrCrashHandler(context, collector, logStore);
                break;

            case CUSTOM_JAVA:
                handler = new CustomJavaCrashHandler(context, collector, logStore);
                break;

            default:
                break;
        }

        if (handler != null) {
            crashHandlers.put(type, handler);
        }
        return handler;
    }

    public CrashRecord handleCrash(CrashType type, CrashRecord record) {
        if (type == null) {
            return record;
        }

        CrashHandler handler = getOrCreateHandler(type);
        if (handler != null) {
            return handler.assemble(record);
        }

        return record;
    }

}
