// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

import android.app.Activity;
import android.content.Context;

/** Entry point: initSDK once with the app's keys, then loadMG per game room. */
public final class SudMGP {
    private static String appId;

    private SudMGP() {
    }

    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            listener.onFailure(-1, "appId or appKey is empty");
            return;
        }
        SudMGP.appId = appId;
        listener.onSuccess();
    }

    /** Returns null, as the SDK does, when called before initSDK or without a login code. */
    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId, String language, ISudFSMMG fsmMG) {
        if (appId == null || code == null || code.isEmpty()) return null;
        return new LocalGame(activity, userId, roomId, code, mgId, fsmMG);
    }
}
