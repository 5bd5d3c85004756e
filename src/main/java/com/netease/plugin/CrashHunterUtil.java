/*
 * Bridge that lets Unity game code drive the crash reporter. Every method works on the shared
 * NTCrashHunterKit instance: init binds it to Unity's current activity, sets the project and app
 * key, then starts hunting, while the setters add version and user parameters and the post methods
 * upload a message under a category tag.
 */
package com.netease.plugin;

import com.netease.androidcrashhandler.NTCrashHunterKit;
import com.netease.androidcrashhandler.other.NTAssociatedFile;
import com.unity3d.player.UnityPlayer;

public class CrashHunterUtil {

    public static void init(String project, String appkey) {
        NTCrashHunterKit ntCrashHunter = NTCrashHunterKit.sharedKit();
        ntCrashHunter.init(UnityPlayer.currentActivity);
        // The project and app key are set before startHuntingCrash, so they are in place when
        // hunting begins.
        ntCrashHunter.setParam("project", project);
        ntCrashHunter.setParam("appkey", appkey);
        ntCrashHunter.startHuntingCrash();
    }
    
    public static void setEngineVersion(String engineVersion) {
        NTCrashHunterKit ntCrashHunter = NTCrashHunterKit.sharedKit();
        ntCrashHunter.setParam("engine_version", engineVersion);
    }
    
    public static void setResVersion(String resVersion) {
        NTCrashHunterKit ntCrashHunter = NTCrashHunterKit.sharedKit();
        ntCrashHunter.setParam("res_version", resVersion);
    }
    
    public static void setUserInfo(String server, String uid, String username) {
        NTCrashHunterKit ntCrashHunter = NTCrashHunterKit.sharedKit();
        ntCrashHunter.setParam("server_name", server);
        ntCrashHunter.setParam("uid", uid); // 为拥有多角色的游戏可以加上用户的角色编号
        ntCrashHunter.setParam("username", username);
    }
    
    public static void postError(String msg) {
        // Wraps the message as a file named error.log and posts it tagged U3D_ERROR; the warning
        // and log methods repeat this pattern with their own names and tags.
        NTAssociatedFile error = NTCrashHunterKit.sharedKit().initWithFile("error.log", msg, null, null);
        NTCrashHunterKit.sharedKit().postFile(error, null, "U3D_ERROR");
    }
    
    public static void postWarning(String msg) {
        NTAssociatedFile warning = NTCrashHunterKit.sharedKit().initWithFile("warning.log", msg, null, null);
        NTCrashHunterKit.sharedKit().postFile(warning, null, "SCRIPT_WARN");
    }
    
    public static void postLog(String msg) {
        NTAssociatedFile log = NTCrashHunterKit.sharedKit().initWithFile("log.log", msg, null, null);
        NTCrashHunterKit.sharedKit().postFile(log, null, "SCRIPT_ERROR");
    }

    // Keeps allocating nested arrays until memory runs out, forcing a crash.
    public static void testCrash(){
        // Each new array holds the previous one, so nothing becomes garbage and the heap only
        // grows.
        Object[] nested = null;
        while (true) nested = new Object[] { nested };
    }
}
