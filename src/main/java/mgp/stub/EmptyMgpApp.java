/*
 * No-op implementation of ISudFSTAPP. Lifecycle, state-change, code-update and audio calls do
 * nothing. State queries return null and destroyMG returns false. getGameView only logs before
 * returning null, so callers receive no view and no state from this object and must cope with null
 * results.
 */
package mgp.stub;

import android.view.View;

import java.nio.ByteBuffer;

import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public final class EmptyMgpApp implements ISudFSTAPP {
    /**
     * The log tag is the fixed prefix followed by the simple class name.
     */
    public static final String TAG = "LorraDor ".concat(EmptyMgpApp.class.getSimpleName());

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final boolean destroyMG() {
        // Returns false and does nothing, so callers cannot treat a destroy as completed.
        return false;
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final String getGameState(String state) {
        // Returns null whatever state key is asked for.
        return null;
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final String getPlayerState(String userId, String state) {
        return null;
    }

    /**
     * The listener is never invoked, so code waiting for its callback receives none.
     */
    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void pauseMG() {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void playMG() {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void pushAudio(ByteBuffer buffer, int length) {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void reloadMG() {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void startMG() {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void stopMG() {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final void updateCode(String code, ISudListenerNotifyStateChange listener) {
    }

    @Override // tech.sud.mgp.core.ISudFSTAPP
    public final View getGameView() {
        // Logs at debug level; no view is ever created.
        SudLogger.d(TAG, "Unity runtime");
        return null;
    }
}
