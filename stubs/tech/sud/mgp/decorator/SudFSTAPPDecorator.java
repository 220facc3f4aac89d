// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.decorator;

import android.view.View;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

/** Holds the loaded game and sends the app's states to it. */
public class SudFSTAPPDecorator {
    private ISudFSTAPP iSudFSTAPP;

    public void setISudFSTAPP(ISudFSTAPP iSudFSTAPP) {
        this.iSudFSTAPP = iSudFSTAPP;
    }

    public View getGameView() {
        return iSudFSTAPP == null ? null : iSudFSTAPP.getGameView();
    }

    public void destroyMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.destroyMG();
            iSudFSTAPP = null;
        }
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) iSudFSTAPP.updateCode(code, listener);
    }

    public void notifyStateChange(String state, String dataJson) {
        // Passes no listener, so a rejected state fails silently here; the SDK's decorator also
        // offers an overload that takes one.
        if (iSudFSTAPP != null) iSudFSTAPP.notifyStateChange(state, dataJson, null);
    }

    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        notifyStateChange("app_common_self_in", "{\"isIn\":" + isIn + ",\"seatIndex\":" + seatIndex
                + ",\"isSeatRandom\":" + isSeatRandom + ",\"teamId\":" + teamId + "}");
    }

    public void notifyAPPCommonSelfReady(boolean isReady) {
        notifyStateChange("app_common_self_ready", "{\"isReady\":" + isReady + "}");
    }

    public void notifyAPPCommonSelfPlaying(boolean isPlaying) {
        notifyStateChange("app_common_self_playing", "{\"isPlaying\":" + isPlaying + "}");
    }
}
