/*
 * Turns a tapped share option code into a target number in a shared Ref.IntRef and dismisses the
 * dialog; for the WhatsApp and Facebook targets it first records the platform on
 * PlatformShareHelper.
 */
package agency.details.scroll

import android.view.View
import com.qualerix.androidx.international.share.PlatformShareHelper
import com.qualerix.androidx.international.share.PlatformName
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

class ShareOptionClickListener(
    private val selectedState: Ref.IntRef,
    private val dialog: CustomDialog,
    private val option: Int
) : View.OnClickListener {
    // selectedState: 1 = copy link, 2 = WhatsApp, 3 = Facebook
    override fun onClick(view: View) {
        // Codes come in groups of three per dialog style, and the position within the group picks
        // the target; for example, code 4 falls in the WhatsApp branch and writes 2.
        when (option) {
            // Copy link sets no platform name on the helper.
            0, 3, 6 -> {
                selectedState.element = 1
                dialog.dismiss()
            }
            1, 4, 7 -> {
                PlatformShareHelper.holder.setPlatformName(PlatformName.WhatsApp)
                selectedState.element = 2
                dialog.dismiss()
            }
            2, 5 -> {
                PlatformShareHelper.holder.setPlatformName(PlatformName.Facebook)
                selectedState.element = 3
                dialog.dismiss()
            }
            else -> {
                // Every code not listed above, 8 included, is treated as Facebook.
                PlatformShareHelper.holder.setPlatformName(PlatformName.Facebook)
                selectedState.element = 3
                dialog.dismiss()
            }
        }
    }
}
