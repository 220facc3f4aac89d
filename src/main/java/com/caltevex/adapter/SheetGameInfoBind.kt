/*
 * Two-argument callback tied to a LorradorSheetGameInfoAdapter, receiving a SUDGamePlayInfo and a
 * flag named isOnSeat.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo

internal class SheetGameInfoBind(private val adapter: LorradorSheetGameInfoAdapter) : (SUDGamePlayInfo, Boolean) -> Unit {
    override fun invoke(sudGamePlayInfo: SUDGamePlayInfo, isOnSeat: Boolean) {
        throw NullPointerException()
    }

}
