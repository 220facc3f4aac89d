package com.elronor.wego_core.relationship.event

import com.elronor.wego_core.relationship.bean.RelationshipBannerInfo
import com.elronor.wego_core.relationship.bean.RelationshipInfo

/**
 * relationship event
 */
class RelationshipEvent(val type: String, val uid: Long? = 0L, val relationshipInfo: RelationshipInfo? = null,
                        val relationshipListInfo: List<RelationshipInfo>? = null,
                        val relationshipBannerInfo: RelationshipBannerInfo? = null) {
    /**
     * One class serves all three event kinds. The type string tells which payload field is set,
     * and the rest stay null.
     */
    companion object {
        //relationship info updated
        const val EVENT_RELATIONSHIP_INFO_UPDATED = "EVENT_MY_RELATIONSHIP_INFO_UPDATED"
        //relationship list info updated
        const val EVENT_RELATIONSHIP_LIST_INFO_UPDATED = "EVENT_RELATIONSHIP_LIST_INFO_UPDATED"
        //relationship banner notify
        const val EVENT_RELATIONSHIP_BANNER_NOTIFY = "EVENT_RELATIONSHIP_BANNER_NOTIFY"

        /**
         * relation banner notify
         *
         * @param relationshipBannerInfo info
         * @return event
         */
        fun relationBannerNotify(relationshipBannerInfo: RelationshipBannerInfo?): RelationshipEvent {
            // uid keeps its default 0L here, so it does not name a user.
            return RelationshipEvent(EVENT_RELATIONSHIP_BANNER_NOTIFY, relationshipBannerInfo = relationshipBannerInfo)
        }

        /**
         * relation info updated
         *
         * @param relationshipInfo info
         * @return event
         */
        fun relationInfoUpdated(uid: Long,relationshipInfo: RelationshipInfo?): RelationshipEvent {
            // Only relationshipInfo is set, and it may be null on a cache miss.
            return RelationshipEvent(EVENT_RELATIONSHIP_INFO_UPDATED, uid, relationshipInfo)
        }

        /**
         * relation list info updated
         *
         * @param relationshipListInfo list
         * @return event
         */
        fun relationListInfoUpdated(uid: Long,relationshipListInfo: List<RelationshipInfo>?): RelationshipEvent {
            // The argument is named because the third positional parameter is relationshipInfo,
            // not the list.
            return RelationshipEvent(EVENT_RELATIONSHIP_LIST_INFO_UPDATED,uid,relationshipListInfo = relationshipListInfo)
        }

    }
}
