/*
 * Gathers six gift and effect banner containers, found under a root the caller supplies, into one
 * immutable holder. bind looks up each view by id in a fixed order. The first lookup that finds
 * nothing abandons the rest and throws with that id's resource name, so an instance is built only
 * when all six are present. bind is the only factory, so the root must come from a layout the
 * caller has already inflated, and getRoot returns that same view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wego_frame.widget.gift.effct.common.CommonBannerView;
import com.elronor.wego_frame.widget.gift.effct.egg.SmashEggBannerView;
import com.elronor.wego_frame.widget.gift.effct.gift.EffectsContainerView;
import com.elronor.wego_frame.widget.gift.effct.packet.RedPacketBannerView;
import com.elronor.wego_frame.widget.gift.effct.relation.RelationshipBannerView;
import com.elronor.wego_frame.widget.gift.effct.rocket.RocketBannerView;
import com.calvenor.android.R;

public final class EffectBannersBinding implements ViewBinding {
    /**
     * Typed as plain View because bind never casts the root, so any container type holding the six
     * children is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CommonBannerView bannerImageViewContainer;

    @NonNull
    public final EffectsContainerView effectsContainerView;

    @NonNull
    public final RedPacketBannerView redPacketBannerImageViewContainer;

    @NonNull
    public final RelationshipBannerView relationshipBannerImageViewContainer;

    @NonNull
    public final RocketBannerView rocketBannerImageViewContainer;

    @NonNull
    public final SmashEggBannerView smashEggBannerImageViewContainer;

    public EffectBannersBinding(@NonNull View rootView,
            @NonNull CommonBannerView bannerImageViewContainer,
            @NonNull EffectsContainerView effectsContainerView,
            @NonNull RedPacketBannerView redPacketBannerImageViewContainer,
            @NonNull RelationshipBannerView relationshipBannerImageViewContainer,
            @NonNull RocketBannerView rocketBannerImageViewContainer,
            @NonNull SmashEggBannerView smashEggBannerImageViewContainer) {
        this.rootView = rootView;
        this.bannerImageViewContainer = bannerImageViewContainer;
        this.effectsContainerView = effectsContainerView;
        this.redPacketBannerImageViewContainer = redPacketBannerImageViewContainer;
        this.relationshipBannerImageViewContainer = relationshipBannerImageViewContainer;
        this.rocketBannerImageViewContainer = rocketBannerImageViewContainer;
        this.smashEggBannerImageViewContainer = smashEggBannerImageViewContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectBannersBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step so that, after a break, the error message
        // names exactly the view that was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw; the
        // return inside is reached only when every lookup succeeds.
        missingId: {
            // Lookup order decides which id is reported when several are missing. With both this
            // container and the rocket container absent, the message names
            // banner_image_view_container.
            id = R.id.banner_image_view_container;
            // The found view is cast to the declared type on assignment, so a view with this id
            // but of another class throws ClassCastException instead of the missing-view error.
            CommonBannerView bannerImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageViewContainer == null) {
                break missingId;
            }

            id = R.id.effects_container_view;
            EffectsContainerView effectsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (effectsContainerView == null) {
                break missingId;
            }

            id = R.id.red_packet_banner_image_view_container;
            RedPacketBannerView redPacketBannerImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (redPacketBannerImageViewContainer == null) {
                break missingId;
            }

            id = R.id.relationship_banner_image_view_container;
            RelationshipBannerView relationshipBannerImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (relationshipBannerImageViewContainer == null) {
                break missingId;
            }

            id = R.id.rocket_banner_image_view_container;
            RocketBannerView rocketBannerImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (rocketBannerImageViewContainer == null) {
                break missingId;
            }

            id = R.id.smash_egg_banner_image_view_container;
            SmashEggBannerView smashEggBannerImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (smashEggBannerImageViewContainer == null) {
                break missingId;
            }

            return new EffectBannersBinding(rootView, bannerImageViewContainer,
                    effectsContainerView, redPacketBannerImageViewContainer,
                    relationshipBannerImageViewContainer, rocketBannerImageViewContainer,
                    smashEggBannerImageViewContainer);
        }
        // getResourceName turns the numeric id back into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
