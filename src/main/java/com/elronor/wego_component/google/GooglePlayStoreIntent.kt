package com.elronor.wego_component.google

import com.blankj.utilcode.util.StringUtils
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R

/**
 * Reads the notice text from this activity and the title and button texts through StringUtils.getString.
 */
fun <T : BaseMvpActivity<*, *>> T.openGooglePlaySearch() {
    val notice = getString(R.string.google_play_service_to_upgrade)
    val title = StringUtils.getString(R.string.tip_tips)
    val confirmText = StringUtils.getString(R.string.confirm)
    val cancelText = StringUtils.getString(R.string.cancel)
    TODO()
}
