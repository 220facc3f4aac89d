/*
 * Rebinds the relationship avatar, but only for a RelationshipEvent about this dialog's user with
 * the EVENT_MY_RELATIONSHIP_INFO_UPDATED type.
 */
package com.elronor.wego_frame.dialog.user

import com.elronor.wego_component.ext.invisible
import com.elronor.wego_core.relationship.event.RelationshipEvent
import kotlinx.coroutines.CoroutineScope

internal suspend fun RoomUserInfoDialog.onUpdateRelationshipInfo(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, event: RelationshipEvent) {
    if (event.uid != userId) return
    if (event.type != "EVENT_MY_RELATIONSHIP_INFO_UPDATED") return
    val relationshipInfo = event.relationshipInfo
    binding.userAvatarView.invisible(relationshipInfo == null)
    binding.relationAvatarView.setupDataForUserInfoDialog(relationshipInfo)
    // The dialog sets itself as the view's delegate after binding the data.
    binding.relationAvatarView._delegate = this@onUpdateRelationshipInfo
}
