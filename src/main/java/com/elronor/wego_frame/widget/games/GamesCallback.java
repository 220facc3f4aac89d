package com.elronor.wego_frame.widget.games;

/**
 * Callback interface that declares no methods, so implementers gain no behaviour.
 */
public interface GamesCallback {
}
