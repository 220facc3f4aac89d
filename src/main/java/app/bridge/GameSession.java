/*
 * Holds one game's session state for the bridge handlers: identity strings that start empty,
 * dynamicConfig and appAuth that start as {} so they parse as empty JSON objects, a weak reference
 * to the game listener, the game handle, and a states map from state name to its reply JSON.
 */
package app.bridge;

import android.content.Context;

import app.fstapp.GameHandle;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class GameSession implements GameBridge {

    public static final String TAG = "LorraDor ".concat(GameSession.class.getSimpleName());

    public final Context context;
    public final HashMap extras = new HashMap<>();

    public WeakReference gameRef;
    public String userId = "";
    public String roomId = "";
    public String code = "";
    public long mgIdNum = 0;
    public String dynamicConfig = "{}";
    public String appAuth = "{}";
    public final HashMap cacheMap = new HashMap<>();

    public GameHandle gameHandle;
    public final HashMap eventMap = new HashMap<>();
    public final HashMap states = new HashMap<>();

    public GameSession(Context context) {
        this.context = context;
    }

}
