/*
 * Parcelable pairing an optional url with a SplashType; init() gives an empty model with
 * SplashType.Invalid, and init(coOpenComponent) copies that component's link and type.
 */
package com.elronor.wego_core.main.scheme

import android.os.Parcelable
import com.elronor.wego_core.initial.CoOpenComponent
import com.elronor.wego_core.initial.SplashType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchemePreloadModel(
    var url: String? = null,
    val type: SplashType? = SplashType.Invalid,
) : Parcelable {
    companion object {
        const val schemePreloadModel = "schemePreloadModel"

        fun init(): SchemePreloadModel = SchemePreloadModel(null, SplashType.Invalid)
        fun init(coOpenComponent: CoOpenComponent) = SchemePreloadModel(coOpenComponent.link, coOpenComponent.type)
    }
}
