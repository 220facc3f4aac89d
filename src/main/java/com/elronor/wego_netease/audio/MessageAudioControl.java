/*
 * Holds a single process-wide MediaPlayer slot. stopAudio stops and releases the player in that
 * slot and empties it, and does nothing when the slot is already empty.
 */
package com.elronor.wego_netease.audio;

import android.media.MediaPlayer;

/**
 * The one voice message that plays at a time.
 */
public final class MessageAudioControl {

    private static final MessageAudioControl INSTANCE = new MessageAudioControl();

    private MediaPlayer player;

    public static MessageAudioControl getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two callers cannot both stop and release the same player.
     */
    public synchronized void stopAudio() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
