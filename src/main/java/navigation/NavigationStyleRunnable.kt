package navigation

import android.view.View
import com.elronor.wego_main.widget.live.ViewClickHandler
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.elronor.wego_web.js.JsInterface

/**
 * Applies the web page's choice of the title bar's right item (JsInterface.setupNavigationBarItemStyle)
 * on the UI thread. Kind 4: [target] is the page's JsInterface; style 1 shows the share icon, whose tap
 * calls the page's onNavigationBarRightItemDidClicked(); any other style hides the item.
 */
class NavigationStyleRunnable(val style: Int, val kind: Int, val target: Any) : Runnable {
    override fun run() {
        if (kind != 4) return
        val jsInterface = target as JsInterface
        val activity = jsInterface.webView.context as? CommonWebViewActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val toolbar = activity.toolbar
        if (style == 1) {
            toolbar.setRightBtnImage(com.calvenor.android.R.drawable.ic_share_white)
            toolbar.setOnRightImgBtnClickListener(ViewClickHandler(jsInterface, 18))
            toolbar.setRightImageBtnVisibility(View.VISIBLE)
        } else {
            toolbar.setRightImageBtnVisibility(View.GONE)
        }
    }
}
