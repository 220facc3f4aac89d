/*
 * Runs a room search through SearchModel and passes the outcome to the attached view, if there is
 * one.
 */
package com.elronor.wego_component.main.search

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.main.search.SearchRoomInfoParent
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import kotlin.LazyThreadSafetyMode

class SearchPresenter : BaseMvpPresenter<ISearchView>() {
    /**
     * With no locking, this must first be touched from a single thread.
     */
    private val _searchModel by lazy(LazyThreadSafetyMode.NONE) { SearchModel() }


    // 搜索房间
    fun roomSearch(content: String, type: Int){
        _searchModel.roomSearch(content, type, object : HttpRequestCallBack<SearchRoomInfoParent>(){
            override fun onFailure(code: Int, msg: String?) {
                // A failure is reported as a null result with the same type, so the view handles
                // both outcomes in one method.
                mvpView?.onSearchRoomResult(null,type)
            }

            override fun onSuccess(msg: String?, response: SearchRoomInfoParent?) {
                mvpView?.onSearchRoomResult(response, type)
            }
        })
    }
}
