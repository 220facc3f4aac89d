/*
 * Binds the music player list layout: inflate builds activity_music_player_list with no parent,
 * and bind walks twelve child ids in a fixed order, requiring each to exist before it tries the
 * next. Six of the found views are kept as fields with the root: the play/pause image, the song
 * seek bar, the current and total time texts, the marquee song name and the vertical voice seek
 * bar. The other six are checked for presence only. Two ids, rv_base_list and srl_base_refresh,
 * come from the wego_core R class rather than the app's own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_frame.widget.seekbar.VerticalSeekbar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicPlayerListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView playPauseImageView;
    public final AppCompatSeekBar songSeekBar;
    public final AppCompatTextView currentTimeTextView;
    public final MarqueeTextView songNameTextView;
    public final AppCompatTextView totalTimeTextView;
    public final VerticalSeekbar voiceSeekBar;

    public MusicPlayerListBinding(ConstraintLayout root, AppCompatImageView playPauseImageView, AppCompatSeekBar songSeekBar, AppCompatTextView currentTimeTextView, MarqueeTextView songNameTextView, AppCompatTextView totalTimeTextView, VerticalSeekbar voiceSeekBar) {
        this.root = root;
        this.playPauseImageView = playPauseImageView;
        this.songSeekBar = songSeekBar;
        this.currentTimeTextView = currentTimeTextView;
        this.songNameTextView = songNameTextView;
        this.totalTimeTextView = totalTimeTextView;
        this.voiceSeekBar = voiceSeekBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static MusicPlayerListBinding bind(View rootView) {
        // id tracks the lookup in progress, and each step overwrites it before searching, so when
        // any lookup returns null the exception below reports exactly that id. For example, if
        // tv_song_name is absent, id was last set to R.id.tv_song_name and the message names it.
        int id = R.id.iv_music_play_pause_btn;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_music_play_pause_btn);
        if (imageView != null) {
            // ll_root_wrap, music_list_controller_image_view and music_speak_voice_image_view are
            // only required to exist; the binding stores none of them.
            id = R.id.ll_root_wrap;
            if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_root_wrap)) != null) {
                id = R.id.music_list_controller_image_view;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_list_controller_image_view)) != null) {
                    id = R.id.music_speak_voice_image_view;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_speak_voice_image_view)) != null) {
                        // Looked up through com.elronor.wego_core.R, as is srl_base_refresh below;
                        // the RecyclerView and the refresh layout are both required but not
                        // stored.
                        id = com.elronor.wego_core.R.id.rv_base_list;
                        if (((RecyclerView) ViewBindings.findChildViewById(rootView, com.elronor.wego_core.R.id.rv_base_list)) != null) {
                            id = R.id.song_seek;
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, R.id.song_seek);
                            if (appCompatSeekBar != null) {
                                id = com.elronor.wego_core.R.id.srl_base_refresh;
                                if (((SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, com.elronor.wego_core.R.id.srl_base_refresh)) != null) {
                                    id = R.id.toolbar;
                                    // The AppToolBar is required too but not kept, so code that
                                    // needs it has to find it on the root.
                                    if (((AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar)) != null) {
                                        id = R.id.tv_current_time;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_time);
                                        if (appCompatTextView != null) {
                                            id = R.id.tv_song_name;
                                            MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_song_name);
                                            if (marqueeTextView != null) {
                                                id = R.id.tv_total_time;
                                                AppCompatTextView totalTimeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_time);
                                                if (totalTimeTextView != null) {
                                                    id = R.id.voice_seek;
                                                    VerticalSeekbar verticalSeekbar = (VerticalSeekbar) ViewBindings.findChildViewById(rootView, R.id.voice_seek);
                                                    if (verticalSeekbar != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // cast requires the root to be a ConstraintLayout
                                                        // and throws ClassCastException otherwise.
                                                        return new MusicPlayerListBinding((ConstraintLayout) rootView, imageView, appCompatSeekBar, appCompatTextView, marqueeTextView, totalTimeTextView, verticalSeekbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MusicPlayerListBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so layout_ attributes on the root element do not
        // take effect and the view is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_music_player_list, null, false));
    }
}
