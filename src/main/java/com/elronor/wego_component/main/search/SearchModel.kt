/*
 * Builds the parameters for a room search and sends them as a GET request, handing the caller's
 * callback straight to the base model.
 */
package com.elronor.wego_component.main.search

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.main.search.SearchRoomInfoParent
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.uri.UriProvider

class SearchModel : BaseMvpModel() {

    // 搜索房间
    fun roomSearch(content: String, type: Int, callBack: HttpRequestCallBack<SearchRoomInfoParent>){
        val params = defaultParams
        params["key"] = content
        // The type is shifted up by one before it is sent, so a caller's 0 goes out as "1".
        params["type"] = (type + 1).toString()
        get(UriProvider.roomSearch(), params, callBack)
    }
}
