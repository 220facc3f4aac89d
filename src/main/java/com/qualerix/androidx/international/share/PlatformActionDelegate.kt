package com.qualerix.androidx.international.share

/**
 * Outcome of a platform share started by [PlatformShareHelper.share].
 */
internal interface PlatformActionDelegate {
    fun platformActionDelegateOnCancel()
    fun platformActionDelegateOnComplete(platform: PlatformShareHelper)
    fun platformActionDelegateOnError(e: Throwable)
}
