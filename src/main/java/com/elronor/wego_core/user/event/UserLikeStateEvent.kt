/*
 * Wraps a like-state change for one user; init always stamps the same private type string, so
 * events differ only by likeUid and isLike, which defaults to false.
 */
package com.elronor.wego_core.user.event

/**
 * 用户喜欢状态变化事件
 *
 * 用于查询是否喜欢(喜欢成功｜喜欢失败｜取消喜欢成功｜取消喜欢失败)
 */
data class UserLikeStateEvent(
        val type: String, //接口的调用状态
        val likeUid: Long, //查询的用户id
        val isLike: Boolean
) {
    companion object {
        private const val USER_LIKE_STATE_CHANGED_EVENT = "USER_LIKE_STATE_CHANGED_EVENT"
        fun init(
                likeUid: Long,
                isLike: Boolean = false
        ): UserLikeStateEvent {
            return UserLikeStateEvent(
                USER_LIKE_STATE_CHANGED_EVENT, likeUid, isLike
            )
        }
    }
}
