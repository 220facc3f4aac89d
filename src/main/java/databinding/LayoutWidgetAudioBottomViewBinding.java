/*
 * Binds six bottom bar controls of a host view into typed fields: ivRoomChat, ivRemoteMute, ivMic,
 * ivFilp, ivRoomMore and the SVGA-playing ivGift. Only bind exists, and it stores the host view
 * with no cast, so getRoot returns that same host view. bind checks each id in order and throws a
 * NullPointerException naming the first absent one, so a returned holder has no null fields.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding of layout layout_widget_audio_bottom_view (a <merge> layout: bind the view it was inflated into): the room's
 * bottom bar buttons that AudioBottomView looks up.
 */
public final class LayoutWidgetAudioBottomViewBinding implements ViewBinding {
    /**
     * Kept private and typed as plain View because the host can be any container; callers reach it
     * through getRoot.
     */
    private final View rootView;
    public final AppCompatImageView ivRoomChat;
    public final AppCompatImageView ivRemoteMute;
    public final AppCompatImageView ivMic;
    public final AppCompatImageView ivFilp;
    public final AppCompatImageView ivRoomMore;
    public final SVGAImageView ivGift;

    private LayoutWidgetAudioBottomViewBinding(View rootView, AppCompatImageView ivRoomChat, AppCompatImageView ivRemoteMute, AppCompatImageView ivMic, AppCompatImageView ivFilp, AppCompatImageView ivRoomMore, SVGAImageView ivGift) {
        this.rootView = rootView;
        this.ivRoomChat = ivRoomChat;
        this.ivRemoteMute = ivRemoteMute;
        this.ivMic = ivMic;
        this.ivFilp = ivFilp;
        this.ivRoomMore = ivRoomMore;
        this.ivGift = ivGift;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups search beneath rootView, so the controls must be its descendants; the host view
     * itself is not matched against any id.
     */
    public static LayoutWidgetAudioBottomViewBinding bind(View rootView) {
        AppCompatImageView ivRoomChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_chat);
        if (ivRoomChat == null) {
            throw missing(rootView, R.id.iv_room_chat);
        }
        AppCompatImageView ivRemoteMute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_remote_mute);
        if (ivRemoteMute == null) {
            throw missing(rootView, R.id.iv_remote_mute);
        }
        AppCompatImageView ivMic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mic);
        if (ivMic == null) {
            throw missing(rootView, R.id.iv_mic);
        }
        AppCompatImageView ivFilp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_filp);
        if (ivFilp == null) {
            throw missing(rootView, R.id.iv_filp);
        }
        AppCompatImageView ivRoomMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_more);
        if (ivRoomMore == null) {
            throw missing(rootView, R.id.iv_room_more);
        }
        // A view under iv_gift that is not an SVGAImageView throws ClassCastException on this
        // cast, before the null check runs.
        SVGAImageView ivGift = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift);
        if (ivGift == null) {
            throw missing(rootView, R.id.iv_gift);
        }
        return new LayoutWidgetAudioBottomViewBinding(rootView, ivRoomChat, ivRemoteMute, ivMic, ivFilp, ivRoomMore, ivGift);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
