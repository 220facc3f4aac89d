/*
 * Shows an image requested by a web page in the right slot of a web activity's toolbar, run later
 * as a Runnable. The run method branches on kind and acts only when it is 18. It reads
 * data.imageUrl from the JSON message and, if the activity is neither finishing nor destroyed,
 * sizes, shows, wires and loads the toolbar's right ImageView. Any other kind value makes run do
 * nothing.
 */
package app.task

import com.blankj.utilcode.util.StringUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.elronor.wego_core.coil.loadWebClientImage
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_main.widget.live.ViewClickHandler
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.elronor.wego_web.js.JsInterface
import com.blankj.utilcode.util.SizeUtils

/**
 * Runnable that performs one of several deferred tasks, selected by [kind],
 * on the three captured arguments.
 */
public class TaskRunnable(
    public val firstArg: Any?,
    public val kind: Int,
    public val secondArg: Any?,
    public val thirdArg: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                // A null or mismatched firstArg makes this cast throw, unlike the nullable casts
                // below.
                val jsInterface = firstArg as JsInterface
                val activity = secondArg as CommonWebViewActivity?
                val message = thirdArg as String?
                var json: Json?
                if (activity != null && !activity.isFinishing()) {
                    // Returning here keeps a destroyed activity's toolbar views from being
                    // touched.
                    if (activity.isDestroyed()) return
                    activity.toolbar
                    var imageUrl: String?
                    if (!StringUtils.isEmpty(message)) {
                        json = Json.parse(message).json("data")
                        if (json != null && json.has("imageUrl")) {
                            imageUrl = json.str("imageUrl")
                            if (!StringUtils.isEmpty(imageUrl)) {
                                val imageView: ImageView = activity.toolbar.ivRight
                                val relativeLayout =
                                    imageView.layoutParams as RelativeLayout.LayoutParams
                                // Converts 35dp to pixels for the screen density, so at density
                                // 3.0 both width and height become 105.
                                val size = SizeUtils.dp2px(35.0f)
                                relativeLayout.width = size
                                relativeLayout.height = size
                                imageView.layoutParams = relativeLayout
                                imageView.visibility = android.view.View.VISIBLE
                                // Clicks go to a handler holding the same JsInterface and kind 18.
                                imageView.setOnClickListener(ViewClickHandler(jsInterface, 18))
                                imageView.loadWebClientImage(imageUrl)
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
