/*
 * Opens a Play Store search for Google Play services, toasts a message when no activity can take
 * the intent, then dismisses the dialog.
 */
package com.elronor.wego_component.google

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R

internal class GooglePlayConfirmClickListener (
    private val dialog: CustomDialog,
    private val activity: BaseMvpActivity<*, *>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://search?q=google play services")
            // Pinning the package means that without the Play Store app, `startActivity` throws
            // `ActivityNotFoundException` rather than opening another handler.
            intent.setPackage("com.android.vending")
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException){
            activity.toast(activity.getString(R.string.unable_to_find_google_play_store))
        }
        // Runs after both the success and the toast paths.
        dialog.dismiss()
    }

}
