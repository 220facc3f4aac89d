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
import com.elronor.wego_core.R.CoreViewIds;
import com.elronor.wego_frame.widget.seekbar.VerticalSeekbar;
import com.calvenor.android.R;

import viewbinding.ViewBinding;
import views.ViewFinder;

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

    /**
     * Twelve children are required and are checked in this order, but only six are kept. id always
     * holds the current lookup, so the exception names the first missing view.
     */
    public static MusicPlayerListBinding bind(View rootView) {
        int id = R.ViewId.iv_music_play_pause_btn;
        AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.ViewId.iv_music_play_pause_btn, rootView);
        if (imageView != null) {
            id = R.ViewId.ll_root_wrap;
            // The wrapper, the two icons, the list, the refresh layout and the toolbar only need
            // to exist. None of them is stored.
            if (((LinearLayoutCompat) ViewFinder.findChildViewById(R.ViewId.ll_root_wrap, rootView)) != null) {
                id = R.ViewId.music_list_controller_image_view;
                if (((AppCompatImageView) ViewFinder.findChildViewById(R.ViewId.music_list_controller_image_view, rootView)) != null) {
                    id = R.ViewId.music_speak_voice_image_view;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(R.ViewId.music_speak_voice_image_view, rootView)) != null) {
                        // rv_base_list and srl_base_refresh come from CoreViewIds rather than this
                        // app's R, yet they must still be found under rootView.
                        id = CoreViewIds.rv_base_list;
                        if (((RecyclerView) ViewFinder.findChildViewById(CoreViewIds.rv_base_list, rootView)) != null) {
                            id = R.ViewId.song_seek;
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewFinder.findChildViewById(R.ViewId.song_seek, rootView);
                            if (appCompatSeekBar != null) {
                                id = CoreViewIds.srl_base_refresh;
                                if (((SwipeRefreshLayout) ViewFinder.findChildViewById(CoreViewIds.srl_base_refresh, rootView)) != null) {
                                    id = R.ViewId.toolbar;
                                    if (((AppToolBar) ViewFinder.findChildViewById(R.ViewId.toolbar, rootView)) != null) {
                                        id = R.ViewId.tv_current_time;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.ViewId.tv_current_time, rootView);
                                        if (appCompatTextView != null) {
                                            id = R.ViewId.tv_song_name;
                                            MarqueeTextView marqueeTextView = (MarqueeTextView) ViewFinder.findChildViewById(R.ViewId.tv_song_name, rootView);
                                            if (marqueeTextView != null) {
                                                id = R.ViewId.tv_total_time;
                                                AppCompatTextView totalTimeTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.ViewId.tv_total_time, rootView);
                                                if (totalTimeTextView != null) {
                                                    id = R.ViewId.voice_seek;
                                                    VerticalSeekbar verticalSeekbar = (VerticalSeekbar) ViewFinder.findChildViewById(R.ViewId.voice_seek, rootView);
                                                    if (verticalSeekbar != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws ClassCastException after every lookup has
                                                        // succeeded.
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
        // Reached only on the first null lookup. The resource name reported is that view's, not
        // the last one checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MusicPlayerListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not applied until it is
        // attached.
        return bind(inflater.inflate(R.layout.activity_music_player_list, null, false));
    }
}
