/*
 * Returns the image chooser's outcome to the page: with code 200, onImageChooserResult receives
 * the URL; any other code shows remoteUrl as a toast.
 */
package com.elronor.wego_web.activity

import callback.AgencyBoolCallback

internal class ShowImageChooserCallback(
    private val activity: BaseWebViewActivity<*, *>,
) : AgencyBoolCallback {

    override fun invoke(returnCode: Int, remoteUrl: String?) {
        if (returnCode == 200) {
            // 转义后作为JS字符串参数传入
            val escapedUrl = remoteUrl.orEmpty().replace("\\", "\\\\").replace("'", "\\'")
            activity.getJsInterface().webView.evaluateJavascript(
                "onImageChooserResult('${escapedUrl}')",
                {},
            )
        } else {
            activity.toast(remoteUrl)
        }
    }
}
