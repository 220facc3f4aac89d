package com.caltevex.kit.model

import lorrador.callback.CodeCallback
import tech.sud.mgp.core.ISudFSMStateHandle
import tech.sud.mgp.decorator.SudFSTAPPDecorator
import tech.sud.mgp.state.MGStateResponse
import tech.sud.mgp.utils.SudJsonUtils

/**
 * Answers the game's expired-code request: a fresh code goes to the loaded game and the request
 * succeeds; without one the request fails.
 */
class ExpireCodeCallback(
    private val model: BaseSUDGameModel,
    private val sudFSTAPPDecorator: SudFSTAPPDecorator,
    private val handle: ISudFSMStateHandle
) : CodeCallback {

    override fun onSuccess(code: String) {
        sudFSTAPPDecorator.updateCode(code, null)
        handle.success(SudJsonUtils.toJson(MGStateResponse().apply { ret_code = 0 }))
    }

    override fun onFail(msg: String) {
        handle.failure(SudJsonUtils.toJson(MGStateResponse().apply {
            ret_code = -1
            ret_msg = msg
        }))
    }
}
