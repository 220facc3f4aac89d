package com.elronor.wego_web.activity

internal class ShowImageChooserCallback(
    private val activity: BaseWebViewActivity<*, *>,
) : (Int, String) -> Unit {

    override operator fun invoke(returnCode: Int, remoteUrl: String) {
        if (returnCode == 200) {
            // 转义后作为JS字符串参数传入
            val escapedUrl = remoteUrl.replace("\\", "\\\\").replace("'", "\\'")
            activity.getJsInterface().webView.evaluateJavascript(
                "onImageChooserResult('${escapedUrl}')",
                {},
            )
        } else {
            activity.toast(remoteUrl)
        }
    }
}
