/*
 * Handles a string HTTP response by doing nothing on success.
 */
package com.caltevex.kit.model

import com.elronor.wego_core.http.callback.HttpRequestCallBack

class DieStatusSyncCallback : HttpRequestCallBack<String>() {
    override fun onSuccess(message: String, response: String?) {}
}
