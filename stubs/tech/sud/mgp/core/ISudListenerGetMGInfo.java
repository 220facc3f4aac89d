// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

public interface ISudListenerGetMGInfo {
    void onSuccess(GameInfo result);

    void onFailure(int retCode, String retMsg);
}
