/*
 * Connects the guest microphone list item list_item_guest_micro to typed references for nine of
 * its child views. inflate creates the item without a parent and passes it to bind. bind checks
 * ten IDs in a fixed order and keeps nine, then either returns a binding or throws
 * NullPointerException naming the first absent ID. The root must be a RelativeLayout, which
 * getRoot returns.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_frame.widget.wave.VipMicroWaveView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class GuestMicroBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Arguments are taken by position; bind passes them in the same order as its lookups, minus
     * the headwear view it discards.
     */
    public GuestMicroBinding(@NonNull RelativeLayout rootView2, @NonNull ShapeableImageView avatarImageView2, @NonNull DrawableTextView charmTv2, @NonNull AppCompatImageView ivFaceFrame2, @NonNull AppCompatImageView microStateImageView2, @NonNull AppCompatImageView muteImage2, @NonNull UserAvatarView userAvatarImageView2, @NonNull VipExclusiveTextView userNickTextView2, @NonNull AppCompatImageView vipMedalImage2, @NonNull VipMicroWaveView vipMicroWaveView2) {
        this.rootView = rootView2;
        this.avatarImageView = avatarImageView2;
        this.charmTextView = charmTv2;
        this.faceFrameImageView = ivFaceFrame2;
        this.microStateImageView = microStateImageView2;
        this.muteImageView = muteImage2;
        this.userAvatarView = userAvatarImageView2;
        this.userNickTextView = userNickTextView2;
        this.vipMedalImageView = vipMedalImage2;
        this.waveView = vipMicroWaveView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestMicroBinding bind(@NonNull View rootView2) {
        // i is set before every lookup, so when a check fails the throw below reports that exact
        // ID.
        int i;
        missingId: {
            // Each findChildViewById searches only the descendants of rootView2, so an ID placed
            // on the root itself counts as missing.
            i = R.id.avatar_image_view;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.avatar_image_view);
            if (shapeableImageView != null) {
                i = R.id.charm_tv;
                DrawableTextView drawableTextView2 = (DrawableTextView) ViewBindings.findChildViewById(rootView2, R.id.charm_tv);
                if (drawableTextView2 != null) {
                    // Required view that the binding does not keep
                    i = R.id.headwear_svga_image_view;
                    // A missing view here still aborts the bind, so removing it from the layout
                    // breaks every GuestMicroBinding even though no field uses it.
                    SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView2, R.id.headwear_svga_image_view);
                    if (svgaImageView != null) {
                        i = R.id.iv_face_frame;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_face_frame);
                        if (appCompatImageView != null) {
                            i = R.id.micro_state_image_view;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.micro_state_image_view);
                            if (appCompatImageView2 != null) {
                                i = R.id.mute_image;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.mute_image);
                                if (appCompatImageView3 != null) {
                                    i = R.id.user_avatar_image_view;
                                    // The user_avatar_image_view ID feeds userAvatarView, while
                                    // avatar_image_view above feeds avatarImageView; the two are
                                    // easy to swap when editing.
                                    UserAvatarView userAvatarView2 = (UserAvatarView) ViewBindings.findChildViewById(rootView2, R.id.user_avatar_image_view);
                                    if (userAvatarView2 != null) {
                                        i = R.id.user_nick_text_view;
                                        VipExclusiveTextView vipExclusiveTextView = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView2, R.id.user_nick_text_view);
                                        if (vipExclusiveTextView != null) {
                                            i = R.id.vip_medal_image_view;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.vip_medal_image_view);
                                            if (appCompatImageView4 != null) {
                                                i = R.id.wave_view;
                                                // wave_view is the last check; reaching the return
                                                // means all ten views exist.
                                                VipMicroWaveView vipMicroWaveView2 = (VipMicroWaveView) ViewBindings.findChildViewById(rootView2, R.id.wave_view);
                                                if (vipMicroWaveView2 != null) {
                                                    // Example: iv_face_frame becomes faceFrameImageView
                                                    // and charm_tv becomes charmTextView. The
                                                    // RelativeLayout cast throws ClassCastException if
                                                    // the layout's root type changes.
                                                    return new GuestMicroBinding((RelativeLayout) rootView2, shapeableImageView, drawableTextView2, appCompatImageView, appCompatImageView2, appCompatImageView3, userAvatarView2, vipExclusiveTextView, appCompatImageView4, vipMicroWaveView2);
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
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuestMicroBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the caller must attach the returned root and supply its layout
        // parameters.
        View root = inflater.inflate(R.layout.list_item_guest_micro, null, false);
        return bind(root);
    }

    /**
     * Like each field below, this is set once by the constructor and, when built through bind, is
     * non-null.
     */
    public final ShapeableImageView avatarImageView;

    @NonNull
    public final DrawableTextView charmTextView;

    @NonNull
    public final AppCompatImageView faceFrameImageView;

    /**
     * microStateImageView and muteImageView come from micro_state_image_view and mute_image. Both
     * are AppCompatImageView, so the field type alone does not tell them apart.
     */
    public final AppCompatImageView microStateImageView;

    public final AppCompatImageView muteImageView;

    public final UserAvatarView userAvatarView;

    public final VipExclusiveTextView userNickTextView;

    public final AppCompatImageView vipMedalImageView;

    public final VipMicroWaveView waveView;
}
