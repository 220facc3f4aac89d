// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String result);

    void onFailure(int retCode, String retMsg);
}
