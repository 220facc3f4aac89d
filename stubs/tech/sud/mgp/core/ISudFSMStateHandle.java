// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

/** The game's request handle: the app answers each request once. */
public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
