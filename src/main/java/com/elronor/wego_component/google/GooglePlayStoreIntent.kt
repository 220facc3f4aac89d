package com.elronor.wego_component.google

import com.obdarel.sdk.pri_mini.u2_2
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R

/**
 * Reads the notice text from this activity and the title and button texts through u2_2.D.
 */
fun <T : BaseMvpActivity<*, *>> T.openGooglePlaySearch() {
    val notice = getString(R.string.google_play_service_to_upgrade)
    val title = u2_2.D(R.string.tip_tips, null)
    val confirmText = u2_2.D(R.string.confirm, null)
    val cancelText = u2_2.D(R.string.cancel, null)
    TODO()
}
