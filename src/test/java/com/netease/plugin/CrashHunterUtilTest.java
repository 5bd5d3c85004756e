/*
 * Drives CrashHunterUtil under Robolectric and checks what reaches the Android log: each post's
 * file name, the parameters set before it and its text, then a crash report raised on another
 * thread.
 */
package com.netease.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part. */
@RunWith(RobolectricTestRunner.class)
public class CrashHunterUtilTest {

    private static String posted(String tag) {
        // Reads only the first message under the tag, so each tag must be logged before the check;
        // an empty log makes get(0) throw IndexOutOfBoundsException.
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void postsReportsAndCrash() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).get();
        CrashHunterUtil.init("p", "k");
        CrashHunterUtil.setEngineVersion("e");
        CrashHunterUtil.setResVersion("r");
        CrashHunterUtil.setUserInfo("s", "u", "n");
        CrashHunterUtil.postError("E");
        CrashHunterUtil.postWarning("W");
        CrashHunterUtil.postLog("L");
        // Keys come out sorted because the stub holds them in a TreeMap, so appkey precedes
        // engine_version; the leading space and trailing newline match the stub's message format.
        String params = " {appkey=k, engine_version=e, project=p, res_version=r, server_name=s, uid=u, username=n}\n";
        assertEquals("error.log" + params + "E", posted("U3D_ERROR"));
        assertEquals("warning.log" + params + "W", posted("SCRIPT_WARN"));
        assertEquals("log.log" + params + "L", posted("SCRIPT_ERROR"));
        // The crash runs on its own thread so the error goes to the default uncaught-exception
        // handler, where the stub logs it under CRASH; join waits for that before the check.
        Thread crashing = new Thread(CrashHunterUtil::testCrash);
        crashing.start();
        crashing.join();
        assertTrue(posted("CRASH").contains("OutOfMemoryError"));
    }
}
