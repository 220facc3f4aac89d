/*
 * Forwards each outcome of a Facebook share to whatever delegate the helper returns at that
 * moment, and drops it when there is none. Success passes the helper itself, so one delegate can
 * tell helpers apart.
 */
package com.qualerix.androidx.international.share

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

/** Passes the Facebook share dialog's result to the helper's delegate. */
internal class ButtonClickListener(private val helper: PlatformShareHelper) : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) {
        helper.getDelegate()?.platformActionDelegateOnComplete(helper)
    }

    override fun onCancel() {
        helper.getDelegate()?.platformActionDelegateOnCancel()
    }

    override fun onError(error: FacebookException) {
        helper.getDelegate()?.platformActionDelegateOnError(error)
    }
}
