/*
 * Updates the relationship widgets on the profile screen of the given UserInfoActivity when a
 * relationship event arrives for the user that screen shows. invoke drops events for any other
 * uid, then picks a branch by the event's type string: one branch redraws the relationship avatar
 * view and the other refills the relationship list view.
 */
package com.elronor.wego_user.activity.info

import com.blankj.utilcode.util.ActivityUtils
import com.elronor.wego_component.ext.invisible
import com.elronor.wego_core.relationship.event.RelationshipEvent

class RelationshipUpdateHandler(private val activity: UserInfoActivity) {
    suspend operator fun invoke(event: RelationshipEvent) {
        // userId is a String, so toLong() throws NumberFormatException if it is not numeric; the
        // same holds for the later conversions.
        if (event.uid != activity.userId.toLong()) return

        when (event.type) {
            "EVENT_MY_RELATIONSHIP_INFO_UPDATED" -> {
                // Takes the userId of the second UserInfoActivity in ActivityUtils' activity list.
                // With only one profile screen open, the filtered list has size 1, so the value is
                // "0" and 0L is passed on.
                val secondUserId =
                    ActivityUtils.getActivityList().run {
                        this.filter {
                            it is UserInfoActivity
                        }
                    }.let {
                        if (it.size >= 2) (it.component2() as UserInfoActivity).userId else "0"
                    }

                event.relationshipInfo.also { relationshipInfo ->
                    activity.binding.run {
                        // The flag passed is true only when relationshipInfo is null.
                        userAvatarImageView.invisible(relationshipInfo == null)

                        userRelationAvatarView.apply {
                            setupDataForPersonalPage(
                                relationshipInfo,
                                activity.userId.toLong(),
                                secondUserId.toLong()
                            )
                            // The delegate is set after the data on every event.
                            _delegate = activity
                        }
                    }
                }
            }

            "EVENT_RELATIONSHIP_LIST_INFO_UPDATED" -> {
                event.relationshipListInfo.also { relationshipListInfo ->
                    activity.binding.run {
                        // A null list becomes an empty one, so the view is still refreshed.
                        userRelationshipView.setupData(relationshipListInfo.orEmpty())
                    }
                }
            }

        }
    }
}
