// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

import android.view.View;
import java.nio.ByteBuffer;

/** The game side: the app drives a loaded game through these. */
public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    String getGameState(String state);

    String getPlayerState(String userId, String state);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void startMG();

    void playMG();

    void pauseMG();

    void stopMG();

    void reloadMG();

    void pushAudio(ByteBuffer buffer, int length);
}
