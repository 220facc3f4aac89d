package com.qualerix.androidx.international.share

/** Told how a share through [PlatformShareHelper] ended. */
internal interface PlatformActionDelegate {
    fun platformActionDelegateOnCancel()

    fun platformActionDelegateOnComplete(platform: PlatformShareHelper)

    fun platformActionDelegateOnError(e: Throwable)
}
