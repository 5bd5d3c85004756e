package com.netease.androidcrashhandler;

import android.content.Context;
import android.util.Log;
import com.netease.androidcrashhandler.other.NTAssociatedFile;
import java.util.TreeMap;

/** Stand-in for the crash-reporting kit; its report server is the Android log. */
public class NTCrashHunterKit {
    private static final NTCrashHunterKit KIT = new NTCrashHunterKit();
    private final TreeMap<String, String> params = new TreeMap<>();

    public static NTCrashHunterKit sharedKit() {
        return KIT;
    }

    public void init(Context context) {
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void startHuntingCrash() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            postFile(initWithFile("crash.log", Log.getStackTraceString(crash), null, null), null, "CRASH");
            if (previous != null) {
                previous.uncaughtException(thread, crash);
            }
        });
    }

    public NTAssociatedFile initWithFile(String name, String content, Object a, Object b) {
        return new NTAssociatedFile(name, content);
    }

    public void postFile(NTAssociatedFile file, Object a, String tag) {
        Log.i(tag, file.name + " " + params + "\n" + file.content);
    }
}
