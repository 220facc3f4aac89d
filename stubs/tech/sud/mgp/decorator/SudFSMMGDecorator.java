// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.decorator;

import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSMStateHandle;

/** Hands the game's callbacks to the app's listener; a state the listener leaves is answered success. */
public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    public void destroyMG() {
        listener = null;
    }

    @Override
    public void onGameLog(String msg) {
        if (listener != null) listener.onGameLog(msg);
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        if (listener != null) listener.onGameLoadingProgress(stage, retCode, progress);
    }

    @Override
    public void onGameStarted() {
        if (listener != null) listener.onGameStarted();
    }

    @Override
    public void onGameDestroyed() {
        if (listener != null) listener.onGameDestroyed();
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onExpireCode(handle, dataJson);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        // Unlike the SDK's decorator, which also parses known states into the listener's typed
        // callbacks, this stub only forwards the raw state and answers any unhandled one with
        // success and an empty object.
        if (listener == null || !listener.onGameStateChange(handle, state, dataJson)) handle.success("{}");
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        if (listener == null || !listener.onPlayerStateChange(handle, userId, state, dataJson)) handle.success("{}");
    }
}
