/*
 * Supplies a new, empty AitContactsModel each time it is invoked, acting as a plain factory
 * function.
 */
package com.elronor.wego_frame.ait

import com.elronor.wego_core.netease.bean.AitContactsModel

internal object AitContactsModelInitializer : () -> AitContactsModel {

    override fun invoke(): AitContactsModel {
        return AitContactsModel()
    }

}
