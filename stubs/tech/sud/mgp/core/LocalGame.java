// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain one-round game: on load it asks the app for its config and view size and reports that
 * it started; the app's self_in / self_ready / self_playing notifications move the local player
 * in, ready and playing (game state 2); a seated player's place is at the bottom middle of the
 * game view, reported (player icon position) whenever the view is laid out; the round settles when
 * the app sends self_end or the player taps the game view.
 */
final class LocalGame implements ISudFSTAPP {
    private static final ISudFSMStateHandle NO_REPLY = new ISudFSMStateHandle() {
        @Override public void success(String dataJson) { }
        @Override public void failure(String dataJson) { }
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String userId;
    private final String roomId;
    private final long mgId;
    private final ISudFSMMG fsmMG;
    private final Button view;
    private String code;
    private boolean playing;
    private boolean seated;
    private boolean destroyed;

    LocalGame(Activity activity, String userId, String roomId, String code, long mgId, ISudFSMMG fsmMG) {
        this.userId = userId;
        this.roomId = roomId;
        this.code = code;
        this.mgId = mgId;
        this.fsmMG = fsmMG;
        view = new Button(activity);
        view.setText("Game " + mgId);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> settle());
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> iconPosition());
        main.post(() -> {
            if (destroyed) return;
            fsmMG.onGameLoadingProgress(3, 0, 100);
            fsmMG.onGetGameCfg(NO_REPLY, "{}");
            fsmMG.onGetGameViewInfo(NO_REPLY, "{}");
            fsmMG.onGameStarted();
            gameState(0);
        });
    }

    @Override
    public View getGameView() {
        return view;
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        JSONObject data;
        try {
            data = new JSONObject(dataJson == null || dataJson.isEmpty() ? "{}" : dataJson);
        } catch (JSONException e) {
            if (listener != null) listener.onFailure(-1, "bad json");
            return;
        }
        if (destroyed) {
            if (listener != null) listener.onFailure(-1, "game destroyed");
            return;
        }
        switch (state) {
            case "app_common_self_in":
                seated = data.optBoolean("isIn", true);
                player("mg_common_player_in", "isIn", seated);
                iconPosition();
                break;
            case "app_common_self_ready":
                player("mg_common_player_ready", "isReady", data.optBoolean("isReady", true));
                break;
            case "app_common_self_playing":
                boolean start = data.optBoolean("isPlaying", true);
                player("mg_common_player_playing", "isPlaying", start);
                if (start && !playing) {
                    playing = true;
                    gameState(2);
                }
                break;
            case "app_common_self_end":
                settle();
                break;
            default:
                break;
        }
        if (listener != null) listener.onSuccess("{\"ret_code\":0}");
    }

    private void player(String state, String key, boolean value) {
        String json = "{\"" + key + "\":" + value + "}";
        main.post(() -> fsmMG.onPlayerStateChange(NO_REPLY, userId, state, json));
    }

    private void gameState(int state) {
        String json = "{\"gameState\":" + state + "}";
        main.post(() -> fsmMG.onGameStateChange(NO_REPLY, "mg_common_game_state", json));
    }

    /** The seated player's icon: a square a quarter of the view's shorter side, its bottom middle a sixth of the height above the view's bottom middle. */
    private void iconPosition() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (!seated || destroyed || width == 0 || height == 0) return;
        int size = Math.min(width, height) / 4;
        try {
            JSONObject position = new JSONObject().put("x", width / 2).put("y", height - height / 6).put("width", size).put("height", size);
            String json = new JSONObject().put("uid", userId).put("position", position).toString();
            main.post(() -> fsmMG.onGameStateChange(NO_REPLY, "mg_common_game_player_icon_position", json));
        } catch (JSONException ignored) {
        }
    }

    /** Ends a round in play: the local player is the only result, ranked first. */
    private void settle() {
        if (!playing || destroyed) return;
        playing = false;
        try {
            JSONObject result = new JSONObject().put("uid", userId).put("rank", 1).put("isEscaped", 0);
            JSONObject end = new JSONObject().put("gameMode", 1).put("gameRoundId", roomId + "-" + System.currentTimeMillis())
                    .put("results", new JSONArray().put(result));
            String json = end.toString();
            main.post(() -> fsmMG.onGameStateChange(NO_REPLY, "mg_common_game_settle", json));
        } catch (JSONException ignored) {
        }
        gameState(0);
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (code == null || code.isEmpty()) {
            if (listener != null) listener.onFailure(-1, "code is empty");
            return;
        }
        this.code = code;
        if (listener != null) listener.onSuccess("{\"ret_code\":0}");
    }

    @Override
    public boolean destroyMG() {
        if (destroyed) return false;
        destroyed = true;
        main.post(fsmMG::onGameDestroyed);
        return true;
    }

    @Override
    public String getGameState(String state) {
        return "mg_common_game_state".equals(state) ? "{\"gameState\":" + (playing ? 2 : 0) + "}" : null;
    }

    @Override
    public String getPlayerState(String userId, String state) {
        return null;
    }

    @Override public void startMG() { }
    @Override public void playMG() { }
    @Override public void pauseMG() { }
    @Override public void stopMG() { }
    @Override public void reloadMG() { }
    @Override public void pushAudio(ByteBuffer buffer, int length) { }
}
