// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int retCode, String retMsg);
}
