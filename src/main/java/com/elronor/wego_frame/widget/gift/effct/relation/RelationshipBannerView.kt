/*
 * Shows a banner announcing a relationship between a sender and a receiver. bindData formats a
 * title from both nicknames and picks a subtitle from the relationship type. It then plays a
 * looping, uncached local SVGA and passes both avatars and both texts into it. resetView hides the
 * banner again.
 */
package com.elronor.wego_frame.widget.gift.effct.relation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_core.relationship.bean.RelationshipBannerInfo
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_frame.widget.lucky.AbstractLuckyView
import com.calvenor.android.R
import app.binding2.BannerSvgaBinding

class RelationshipBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AbstractLuckyView(context, attrs, 0) {

    private val binding: BannerSvgaBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_relationship_banner, this)
        binding = BannerSvgaBinding.bind(this)
    }

    override fun bindData(data: Any) {
        // The cast throws ClassCastException for any other type. After it, Kotlin smart-casts
        // data, so the rest of the method reads it as RelationshipBannerInfo.
        data as RelationshipBannerInfo
        binding.rootView.setVisible()

        // orEmpty turns null fields into "", so the string formatting and the dynamic bean below
        // never receive null.
        val fromAvatar = data.sendUserAvatar.orEmpty()
        val toAvatar = data.recUserAvatar.orEmpty()
        val fromName = data.sendUserNickName.orEmpty()
        val toName = data.recUserNickName.orEmpty()

        val title = context.getString(com.elronor.wego_core.R.string.relation_banner_tip_title, fromName, toName)
        // For example, RelationshipSister selects relation_banner_tip_sister. Any unlisted type
        // maps to 0, and 0 becomes "" instead of being passed to getString, which would throw
        // Resources.NotFoundException for id 0.
        val subtitle = (
            when (data.relationshipType) {
                RelationshipType.RelationshipCouple -> com.elronor.wego_core.R.string.relation_banner_tip_cp
                RelationshipType.RelationshipBrother -> com.elronor.wego_core.R.string.relation_banner_tip_brother
                RelationshipType.RelationshipSister -> com.elronor.wego_core.R.string.relation_banner_tip_sister
                RelationshipType.RelationshipFriend -> com.elronor.wego_core.R.string.relation_banner_tip_friend
                else -> 0
            }
        ).let { if (it == 0) "" else context.getString(it) }

        val imageView = binding.bannerImageView
        imageView.setVisible()

        // The same asset path goes to both the loader and the dynamic bean builder, together with
        // the two avatars, the title and the subtitle.
        imageView.loadLocal(
            RELATIONSHIP_SVGA,
            svgaConfigNoCacheLoop,
            SVGADynamicBean.toRelationshipBannerSVGADynamicBean(
                RELATIONSHIP_SVGA,
                fromAvatar,
                toAvatar,
                title,
                subtitle
            )
        )
    }

    /**
     * This hides both the root and the image view; bindData makes them visible again on the next
     * call.
     */
    override fun resetView() {
        binding.rootView.setGone()
        binding.bannerImageView.setGone()
        binding.bannerImageView.d()
        binding.bannerImageView.k()
    }

    companion object {
        private const val RELATIONSHIP_SVGA = "relationship/relationship_bind_banner.svga"
    }
}
