/*
 * Binds the dress-up backpack screen's layout to typed fields for its avatar, gift, ride and
 * headwear images, animation players, tab indicator and pager. inflate creates the tree from the
 * layout resource without a parent, then bind looks up twelve required children in a fixed order.
 * The first lookup that returns null stops the chain and throws with that view's resource name.
 * Otherwise every found view is passed to the constructor, and the binding exposes them as final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDressUpBackpackBinding implements ViewBinding {
    public final ShapeableImageView avatarImageView;
    public final AppCompatImageView giftImageView;
    public final SVGAImageView headwearSvgaImageView;
    public final View locationView;
    public final MagicIndicator magicIndicator;
    public final AppCompatImageView playRideImageView;
    public final AppCompatImageView rideImageView;
    public final ConstraintLayout rootView;
    public final SVGAImageView svgaImageView;
    public final AppToolBar toolbar;
    /**
     * Filled from the view with ID userAvatarImageView, although the field has a different name.
     */
    public final UserAvatarView userAvatarView;
    public final AnimView vapAnimView;
    /**
     * Filled from ID view_pager2. magicIndicator and this pager are found separately, and bind
     * does not link them.
     */
    public final ViewPager2 viewPager;

    /**
     * Arguments must come in exactly this order, which is not the field declaration order.
     * Swapping two of the same type, such as the two SVGAImageViews or the three
     * AppCompatImageViews, would compile but bind the wrong views.
     */
    public ActivityDressUpBackpackBinding(ConstraintLayout rootView2, ShapeableImageView avatarImageView2, AppCompatImageView giftImageView2, SVGAImageView headwearSvgaImageView2, View locationView2, MagicIndicator magicIndicator2, AppCompatImageView playRideImageView2, AppCompatImageView rideImageView2, SVGAImageView svgaImageView2, AppToolBar toolbar2, UserAvatarView userAvatarImageView, AnimView vapAnimView2, ViewPager2 viewPager2) {
        this.rootView = rootView2;
        this.avatarImageView = avatarImageView2;
        this.giftImageView = giftImageView2;
        this.headwearSvgaImageView = headwearSvgaImageView2;
        this.locationView = locationView2;
        this.magicIndicator = magicIndicator2;
        this.playRideImageView = playRideImageView2;
        this.rideImageView = rideImageView2;
        this.svgaImageView = svgaImageView2;
        this.toolbar = toolbar2;
        this.userAvatarView = userAvatarImageView;
        this.vapAnimView = vapAnimView2;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityDressUpBackpackBinding inflate(LayoutInflater inflater) {
        // A null parent and a false attach flag mean the caller must add getRoot() to a container
        // itself.
        return bind(inflater.inflate(R.layout.activity_dress_up_backpack, null, false));
    }

    public static ActivityDressUpBackpackBinding bind(View rootView2) {
        // id holds the resource ID of whichever lookup failed and is read only when building the
        // exception.
        int id;
        // Each cast assumes the layout declares that ID with a matching view type. A different
        // type throws ClassCastException rather than the missing-view error.
        ShapeableImageView avatarImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.avatar_image_view);
        if (avatarImageView2 != null) {
            AppCompatImageView giftImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.giftImageView);
            if (giftImageView2 != null) {
                SVGAImageView headwearSvgaImageView2 = (SVGAImageView) ViewBindings.findChildViewById(rootView2, R.id.headwear_svga_image_view);
                if (headwearSvgaImageView2 != null) {
                    // No cast is needed here because the field is typed as a plain View.
                    View locationView2 = ViewBindings.findChildViewById(rootView2, R.id.locationView);
                    if (locationView2 != null) {
                        MagicIndicator magicIndicator2 = (MagicIndicator) ViewBindings.findChildViewById(rootView2, R.id.magic_indicator);
                        if (magicIndicator2 != null) {
                            AppCompatImageView playRideImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.playRideImageView);
                            if (playRideImageView2 != null) {
                                AppCompatImageView rideImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.rideImageView);
                                if (rideImageView2 != null) {
                                    // The ID here is svga_imageview, while the headwear player
                                    // uses headwear_svga_image_view; both must exist in the
                                    // layout.
                                    SVGAImageView svgaImageView2 = (SVGAImageView) ViewBindings.findChildViewById(rootView2, R.id.svga_imageview);
                                    if (svgaImageView2 != null) {
                                        AppToolBar toolbar2 = (AppToolBar) ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                                        if (toolbar2 != null) {
                                            UserAvatarView userAvatarImageView = (UserAvatarView) ViewBindings.findChildViewById(rootView2, R.id.userAvatarImageView);
                                            if (userAvatarImageView != null) {
                                                AnimView vapAnimView2 = (AnimView) ViewBindings.findChildViewById(rootView2, R.id.vap_anim_view);
                                                if (vapAnimView2 != null) {
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView2, R.id.view_pager2);
                                                    if (viewPager2 != null) {
                                                        // Reached only when all twelve lookups found a view.
                                                        // The root is cast to ConstraintLayout at this
                                                        // point.
                                                        return new ActivityDressUpBackpackBinding((ConstraintLayout) rootView2, avatarImageView2, giftImageView2, headwearSvgaImageView2, locationView2, magicIndicator2, playRideImageView2, rideImageView2, svgaImageView2, toolbar2, userAvatarImageView, vapAnimView2, viewPager2);
                                                    }
                                                    // Each else branch records the ID of the lookup that
                                                    // failed at its own nesting depth, so exactly one ID
                                                    // is set before the throw.
                                                    id = R.id.view_pager2;
                                                } else {
                                                    id = R.id.vap_anim_view;
                                                }
                                            } else {
                                                id = R.id.userAvatarImageView;
                                            }
                                        } else {
                                            id = R.id.toolbar;
                                        }
                                    } else {
                                        id = R.id.svga_imageview;
                                    }
                                } else {
                                    id = R.id.rideImageView;
                                }
                            } else {
                                id = R.id.playRideImageView;
                            }
                        } else {
                            id = R.id.magic_indicator;
                        }
                    } else {
                        id = R.id.locationView;
                    }
                } else {
                    id = R.id.headwear_svga_image_view;
                }
            } else {
                id = R.id.giftImageView;
            }
        } else {
            id = R.id.avatar_image_view;
        }
        // For example, if the layout lacked the pager, the message would name the view_pager2 ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
