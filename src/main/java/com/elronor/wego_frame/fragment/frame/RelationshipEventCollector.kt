/*
 * Shows a toast confirming a new relationship to the user who sent the binding when a relationship
 * banner event arrives. Events without banner info or of another type are ignored. Relationship
 * types outside the four handled ones produce no toast.
 */
package com.elronor.wego_frame.fragment.frame

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_core.relationship.event.RelationshipEvent
import com.blankj.utilcode.util.ToastUtils

/**
 * 关系绑定成功提示
 */
class RelationshipEventCollector(private val fragment: BaseRoomDetailFragment<*, *>) {

    fun onRelationshipEvent(event: RelationshipEvent?) {
        // A null event or missing banner info ends handling here.
        if (event == null || event.relationshipBannerInfo == null) {
            return
        }
        val relationshipBannerInfo = event.relationshipBannerInfo
        // Only banner notify events can lead to a toast.
        if (event.type == "EVENT_RELATIONSHIP_BANNER_NOTIFY") {
            val authModel = CoreManager.getCore(IAuthCore::class.java)
            // Maps the relationship type to a label resource; any other type gives null, which
            // suppresses the toast below.
            val strType: Int? = when (relationshipBannerInfo?.relationshipType) {
                RelationshipType.RelationshipCouple -> R.string.relationship_cp
                RelationshipType.RelationshipFriend -> R.string.relationship_friend
                RelationshipType.RelationshipBrother -> R.string.relationship_brother
                RelationshipType.RelationshipSister -> R.string.relationship_sister
                else -> null
            }
            // Only the sender sees the toast, matched by comparing the auth core's current uid
            // with sendUserId.
            if (authModel.currentUid == relationshipBannerInfo?.sendUserId) {
                if (strType != null) {
                    // The localized label is inserted into the bind success tip format.
                    ToastUtils.showShort(fragment.getString(R.string.relation_bind_success_tip, fragment.getString(strType)))
                }
            }
        }
    }
}
