/*
 * Parcelable holder for the message that the OK/cancel dialog displays.
 */
package com.elronor.wego_component.dialogX.tips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OkCancelDialogFragmentConfig(
    val content: String = "",
) : Parcelable
