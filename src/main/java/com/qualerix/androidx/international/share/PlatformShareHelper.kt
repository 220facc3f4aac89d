/*
 * Shares a title and a URL to the platform held in platformName, either through the Facebook SDK
 * share dialog or through an ACTION_SEND intent aimed at one app's package. The lazily built
 * shared instance in holder keeps the delegate, the dialog and the callback manager between calls,
 * so setPlatformName and listener should be set before share. The intent branches report
 * completion, or the thrown error, to the delegate. The Facebook branch passes the helper to a
 * ButtonClickListener registered on the dialog.
 */
package com.qualerix.androidx.international.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import delegation.PropertyDelegate
import kotlin.LazyThreadSafetyMode

internal class PlatformShareHelper {

    companion object {
        /**
         * SYNCHRONIZED makes the lazy block build only one instance, even when several threads
         * read holder first.
         */
        val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PlatformShareHelper() }
    }

    /**
     * The private setter is renamed for JVM callers so that it does not clash with the
     * setPlatformName method below.
     */
    @set:JvmName("updatePlatformName")
    var platformName = PlatformName.Facebook
        private set
    private var _delegate: PlatformActionDelegate? by PropertyDelegate(1)
    private var _shareDialog: ShareDialog? by PropertyDelegate(1)
    private var _callBackManager: CallbackManager? by PropertyDelegate(1)

    fun getDelegate() = _delegate

    /** The delegate told of the next share's end. */
    var listener: PlatformActionDelegate?
        get() = _delegate
        set(value) {
            _delegate = value
        }

    fun setPlatformName(platformName: PlatformName) {
        this.platformName = platformName
    }

    fun share(activity: FragmentActivity?, title: String, url: String) {
        when (platformName) {
            PlatformName.Facebook -> {
                // If the SDK cannot show link content, nothing is shown and the delegate is not
                // told.
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    if (activity != null) {
                        _shareDialog = ShareDialog(activity).apply {
                            val callbackManager = CallbackManagerImpl()
                            _callBackManager = callbackManager
                            registerCallback(callbackManager, ButtonClickListener(this@PlatformShareHelper))
                        }
                    }
                    // With a null activity, the dialog from an earlier call is shown again, if
                    // there is one.
                    _shareDialog?.show(ShareLinkContent.Builder().apply {
                        setQuote(title)
                        setContentUrl(Uri.parse(url))
                    }.build())
                }
            }
            PlatformName.WhatsApp -> {
                runCatching {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.setPackage("com.whatsapp")
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$title\n$url")
                    // A null activity returns from share itself, because runCatching is inline, so
                    // neither callback runs. A failed start, such as having no app that handles
                    // the intent, goes to onFailure.
                    activity?.startActivity(shareIntent) ?: return
                }
                    .onSuccess {
                        // Completion is reported only when a delegate is set.
                        _delegate?.let {
                            platformName = PlatformName.WhatsApp
                            it.platformActionDelegateOnComplete(this)
                        }
                    }
                    .onFailure { error ->
                        _delegate?.platformActionDelegateOnError(error)
                    }
            }
            PlatformName.Line -> {
                // Works the same way as the WhatsApp branch, but targets Line's package.
                runCatching {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.setPackage("jp.naver.line.android")
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$title\n$url")
                    activity?.startActivity(shareIntent) ?: return
                }
                    .onSuccess {
                        _delegate?.let {
                            platformName = PlatformName.Line
                            it.platformActionDelegateOnComplete(this)
                        }
                    }
                    .onFailure { error ->
                        _delegate?.platformActionDelegateOnError(error)
                    }
            }
        }
    }

}
