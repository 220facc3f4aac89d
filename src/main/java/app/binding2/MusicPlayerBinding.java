/*
 * Binds the music player layout, with its close, list, play mode, next and play/pause icons,
 * scrolling song name, song and volume seek bars, time texts and background, to typed fields. bind
 * walks fourteen ids under the caller's root in a fixed order and quits at the first that is
 * absent, throwing a NullPointerException with that id's resource name. When all are found it
 * builds the binding from the root and the views matching its eleven fields; the constructor only
 * stores them.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_frame.widget.seekbar.VerticalSeekbar;
import com.calvenor.android.R;

public final class MusicPlayerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView listMoreIcon;

    @NonNull
    public final MarqueeTextView musicNameText;

    @NonNull
    public final AppCompatImageView playModeIcon;

    @NonNull
    public final AppCompatImageView playNextIcon;

    @NonNull
    public final AppCompatImageView playPauseIcon;

    @NonNull
    public final AppCompatSeekBar songSeekBar;

    @NonNull
    public final AppCompatTextView currentTimeText;

    @NonNull
    public final AppCompatTextView totalTimeText;

    /**
     * Kept as a plain View, so any widget type under view_background binds.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final VerticalSeekbar voiceSeekBar;

    /**
     * Assigns twelve views as given; the argument order must match the call in bind, since five
     * parameters share the AppCompatImageView type and a swap would still compile.
     */
    public MusicPlayerBinding(@NonNull View rootView, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView listMoreIcon, @NonNull MarqueeTextView musicNameText,
            @NonNull AppCompatImageView playModeIcon, @NonNull AppCompatImageView playNextIcon,
            @NonNull AppCompatImageView playPauseIcon, @NonNull AppCompatSeekBar songSeekBar,
            @NonNull AppCompatTextView currentTimeText, @NonNull AppCompatTextView totalTimeText,
            @NonNull View backgroundView, @NonNull VerticalSeekbar voiceSeekBar) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.listMoreIcon = listMoreIcon;
        this.musicNameText = musicNameText;
        this.playModeIcon = playModeIcon;
        this.playNextIcon = playNextIcon;
        this.playPauseIcon = playPauseIcon;
        this.songSeekBar = songSeekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.backgroundView = backgroundView;
        this.voiceSeekBar = voiceSeekBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * All fourteen lookups are required; removing any of these ids from the layout makes bind
     * throw, whether or not that view has a field here.
     */
    @NonNull
    public static MusicPlayerBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so when a break exits the block it names the first
        // missing view.
        int id;
        missingId: {
            id = R.id.music_close;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_close);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.music_list_more;
            AppCompatImageView listMoreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_list_more);
            if (listMoreIcon == null) {
                break missingId;
            }

            id = R.id.music_name;
            MarqueeTextView musicNameText = (MarqueeTextView) ViewBindings.findChildViewById(rootView, R.id.music_name);
            if (musicNameText == null) {
                break missingId;
            }

            id = R.id.music_play_mode;
            AppCompatImageView playModeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_play_mode);
            if (playModeIcon == null) {
                break missingId;
            }

            id = R.id.music_play_next;
            AppCompatImageView playNextIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_play_next);
            if (playNextIcon == null) {
                break missingId;
            }

            id = R.id.music_play_pause;
            AppCompatImageView playPauseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_play_pause);
            if (playPauseIcon == null) {
                break missingId;
            }

            id = R.id.music_player_operation_root_container;
            // The cast applies before the null check, so a view present under this id but of
            // another class throws ClassCastException, not the missing-view message.
            AppCompatImageView musicPlayerOperationRootContainer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_player_operation_root_container);
            if (musicPlayerOperationRootContainer == null) {
                break missingId;
            }

            id = R.id.music_player_operation_root_container_space;
            // Space here is the androidx.legacy widget, so the layout must use that class under
            // this id for the cast to succeed.
            Space musicPlayerOperationRootContainerSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.music_player_operation_root_container_space);
            if (musicPlayerOperationRootContainerSpace == null) {
                break missingId;
            }

            id = R.id.music_speak_voice_image_view;
            AppCompatImageView musicSpeakVoiceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_speak_voice_image_view);
            if (musicSpeakVoiceImageView == null) {
                break missingId;
            }

            id = R.id.song_seek;
            AppCompatSeekBar songSeek = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, R.id.song_seek);
            if (songSeek == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            AppCompatTextView currentTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_time);
            if (currentTimeText == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            AppCompatTextView totalTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_time);
            if (totalTimeText == null) {
                break missingId;
            }

            id = R.id.view_background;
            // No cast: findChildViewById already returns a View, and any view class is accepted.
            View backgroundView = ViewBindings.findChildViewById(rootView, R.id.view_background);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.voice_seek;
            VerticalSeekbar voiceSeekBar = (VerticalSeekbar) ViewBindings.findChildViewById(rootView, R.id.voice_seek);
            if (voiceSeekBar == null) {
                break missingId;
            }

            // Reached only when all fourteen checks passed; the songSeek local becomes the
            // songSeekBar field.
            return new MusicPlayerBinding(rootView, closeIcon, listMoreIcon, musicNameText,
                    playModeIcon, playNextIcon, playPauseIcon, songSeek, currentTimeText,
                    totalTimeText, backgroundView, voiceSeekBar);
        }
        // Turns the failing id into a resource name for the message; for a layout missing only
        // voice_seek, every earlier lookup succeeds and the message names voice_seek.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
