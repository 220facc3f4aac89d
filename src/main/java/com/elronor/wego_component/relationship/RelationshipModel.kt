/*
 * Sends relationship lookups for a group of users. Both calls join the ids with commas into the
 * "recIds" parameter, so [12, 34] becomes "12,34", and issue a GET with the caller's callback. An
 * empty list sends an empty parameter.
 */
package com.elronor.wego_component.relationship

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.uri.UriProvider

class RelationshipModel: BaseMvpModel() {


    /**
     * 送礼前检查关系
     */
    fun checkRelationBeforeSendGift(userIds:List<Long>,callBack: HttpRequestCallBack<Any?>){
        val prams =  getDefaultParams()
        prams["recIds"] = userIds.joinToString(",")
        get(UriProvider.checkRelationBeforeSendGift(),prams,callBack)
    }

    /**
     * 获取最高关系
     * [userIds] 一组用户ID
     */
    fun getTopRelationship(userIds:List<Long>,callBack: HttpRequestCallBack<RelationshipInfo?>){
        val prams =  getDefaultParams()
        prams["recIds"] = userIds.joinToString(",")
        get(UriProvider.getTopRelationship(),prams,callBack)
    }

}
