/*
 * Handles taps on the game settings toggles: each click inverts a flag stored in DemoCache, saves
 * it, and sets the matching image in the bound settings layout to the open or close icon. Music
 * toggles also broadcast the new state through BGMPlayEvent so background music follows it. Each
 * click reads the stored value afresh, so the cache, not the image, decides the next state.
 */
package com.caltevex.activity.create;

import android.view.View;

import com.elronor.wego_component.event.BGMPlayEvent;
import com.elronor.wego_core.cache.DemoCache;
import com.calvenor.android.R;

import lorrador.binding.LorradorGameSettingsBinding;

public final class LorradorSettingsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values 0 to 4 are matched directly and every other value takes
     * the music branch.
     */
    public final int type;
    /**
     * Layout holding the audio and music state images that onClick repaints.
     */
    public final LorradorGameSettingsBinding binding;

    public LorradorSettingsClickListener(LorradorGameSettingsBinding lorradorGameSettingsBinding, int i) {
        this.type = i;
        this.binding = lorradorGameSettingsBinding;
    }

    // Even types toggle the game audio, odd types toggle the background music
    @Override
    public final void onClick(View view) {
        LorradorGameSettingsBinding lorradorGameSettingsBinding = this.binding;
        switch (this.type) {
            case 0:
                // Reads the stored audio flag and inverts it: a stored true becomes false, is
                // saved, and the close icon is shown.
                boolean audioState = !DemoCache.getLorraDorGameAudioState();
                DemoCache.saveLorraDorGameAudio(audioState);
                lorradorGameSettingsBinding.audioStateImage.setImageResource(!audioState ? R.drawable.ic_lorrador_game_settings_close_state : R.drawable.ic_lorrador_game_settings_open_state);
                return;
            case 1:
                // Same inversion for music: a stored false becomes true, is saved, and the open
                // icon is shown.
                boolean musicState = !DemoCache.getLorraDorGameMusicState();
                DemoCache.saveLorraDorGameMusic(musicState);
                lorradorGameSettingsBinding.musicStateImage.setImageResource(!musicState ? R.drawable.ic_lorrador_game_settings_close_state : R.drawable.ic_lorrador_game_settings_open_state);
                // The event carries the new state: enabling music sends true, disabling sends
                // false.
                if (musicState) {
                    BGMPlayEvent.Companion.sendBGMEnableEvent(true);
                    return;
                } else {
                    BGMPlayEvent.Companion.sendBGMEnableEvent(false);
                    return;
                }
            case 2:
                boolean audioState2 = !DemoCache.getLorraDorGameAudioState();
                DemoCache.saveLorraDorGameAudio(audioState2);
                lorradorGameSettingsBinding.audioStateImage.setImageResource(!audioState2 ? R.drawable.ic_lorrador_game_settings_close_state : R.drawable.ic_lorrador_game_settings_open_state);
                return;
            case 3:
                boolean musicState2 = !DemoCache.getLorraDorGameMusicState();
                DemoCache.saveLorraDorGameMusic(musicState2);
                lorradorGameSettingsBinding.musicStateImage.setImageResource(!musicState2 ? R.drawable.ic_lorrador_game_settings_close_state : R.drawable.ic_lorrador_game_settings_open_state);
                if (musicState2) {
                    BGMPlayEvent.Companion.sendBGMEnableEvent(true);
                    return;
                } else {
                    BGMPlayEvent.Companion.sendBGMEnableEvent(false);
                    return;
                }
            case 4:
                boolean audioState3 = !DemoCache.getLorraDorGameAudioState();
                DemoCache.saveLorraDorGameAudio(audioState3);
                lorradorGameSettingsBinding.audioStateImage.setImageResource(!audioState3 ? R.drawable.ic_lorrador_game_settings_close_state : R.drawable.ic_lorrador_game_settings_open_state);
                return;
            // Reached for 5 and for any value outside 0 to 5, so a type of 6 or -1 toggles music
            // as well.
            default:
                boolean musicState3 = !DemoCache.getLorraDorGameMusicState();
                DemoCache.saveLorraDorGameMusic(musicState3);
                lorradorGameSettingsBinding.musicStateImage.setImageResource(!musicState3 ? R.drawable.ic_lorrador_game_settings_close_state : R.drawable.ic_lorrador_game_settings_open_state);
                if (musicState3) {
                    BGMPlayEvent.Companion.sendBGMEnableEvent(true);
                    return;
                } else {
                    BGMPlayEvent.Companion.sendBGMEnableEvent(false);
                    return;
                }
        }
    }
}
