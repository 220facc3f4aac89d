/*
 * Builds request parameters for logout, feedback, account deletion, levels, contacts, language and
 * dress-up actions, then sends each one through the base model's get or post. The caller's
 * callback is passed straight through. Each method starts from defaultParams and adds its own
 * keys. Dress-up methods pick a headwear or a car endpoint by the type string: "1" means headwear
 * and any other value means car. Results arrive only through the callback; no method returns a
 * value.
 */
package com.elronor.wego_component.mvp

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.DressUpTypeInfo
import com.elronor.wego_core.feedback.MyFeedbackInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.level.UserLevelDetailsInfo
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.uri.UriProvider

class UserSettingsModel : BaseMvpModel() {

    // 注销登录
    fun accLogout(callBack: HttpRequestCallBack<Any?>) {
        val accessToken = CoreManager.getCore(IAuthCore::class.java).accessToken
        // Without a stored token no request is sent and the callback is never invoked, so the
        // caller gets no result in that case.
        if (accessToken.isNullOrEmpty()) return

        val params = defaultParams
        params["access_token"] = accessToken
        post(UriProvider.getAccLogoutUrl(), params, callBack)
    }

    // 提交反馈
    fun commitFeedback(type: Int, feedbackDesc: String, img: String, callBack: HttpRequestCallBack<Any?>) {
        val params = defaultParams
        params["type"] = type.toString()
        params["feedbackDesc"] = feedbackDesc
        params["img"] = img
        post(UriProvider.feedback(), params, callBack)
    }

    // 删除用户帐号
    fun deleteUserAccount(callBack: HttpRequestCallBack<Any?>) {
        val params = defaultParams
        // Sends only the default parameters, with no keys of its own.
        post(UriProvider.deleteUserAccount(), params, callBack)
    }

    //获取头饰/座驾 列表
    fun getDressUpList(dressUpType: String, pageNo: Int, callBack: HttpRequestCallBack<MutableList<DressUpInfo>>) {
        val params = defaultParams
        // An empty itemId is sent with every list request.
        params["itemId"] = ""
        params["pageNo"] = pageNo.toString()
        // Pages are fixed at 20 items, and pageNo picks which page is returned.
        params["pageSize"] = "20"
        // For example, "1" goes to the headwear list, while "2" or any other value goes to the car
        // list.
        val dressUpTypeUrl = if (dressUpType == "1") UriProvider.headWearList else UriProvider.carList
        post(dressUpTypeUrl, params, callBack)
    }

    //获取 可购买 的头饰、座驾数量
    fun getMallItems(callBack: HttpRequestCallBack<DressUpTypeInfo?>) {
        val params = defaultParams
        get(UriProvider.mallItems, params, callBack)
    }

    //获取用户拥有的头饰/座驾 列表
    fun getMyDressUpList(dressUpType: String, callBack: HttpRequestCallBack<MutableList<DressUpInfo>>) {
        val params = defaultParams
        // The list queried is always the signed-in user's own, read from the auth core at call
        // time.
        params["queryUid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        val dressUpTypeUrl = if (dressUpType == "1") UriProvider.myHeadWearList else UriProvider.myCarList
        post(dressUpTypeUrl, params, callBack)
    }

    // 获取用户反馈列表
    fun getMyFeedbackList(pageNum: Int, callBack: HttpRequestCallBack<MutableList<MyFeedbackInfo>>) {
        val params = defaultParams
        params["pageNum"] = pageNum.toString()
        // Feedback pages hold five entries each.
        params["pageSize"] = "5"
        get(UriProvider.getMyFeedbackList(), params, callBack)
    }

    // userLevelType 用户等级列表类型  1-成长等级，2-财富等级，3-魅力等级
    fun getUserLevelDetails(userLevelType: String, callBack: HttpRequestCallBack<UserLevelDetailsInfo?>) {
        val params = defaultParams
        // An unknown type such as "4" falls back to the growth-level URL, the same as "1".
        val userLevelTypeUrl = when (userLevelType) {
            "1" -> UriProvider.getGrowthLevel()
            "2" -> UriProvider.getWealthLevel()
            "3" -> UriProvider.getCharmLevel()
            else -> UriProvider.getGrowthLevel()
        }
        get(userLevelTypeUrl, params, callBack)
    }

    // 赠送头饰、坐骑
    fun giveDressUp(dressUpType: String, dressUpInfo: DressUpInfo, targetUid: String, callBack: HttpRequestCallBack<Any?>) {
        val params = defaultParams
        if (dressUpType == "1") {
            // Only one of headwearId or carId is set, and it matches the endpoint chosen below.
            params["headwearId"] = dressUpInfo.getDressUpId().toString()
        } else {
            params["carId"] = dressUpInfo.getDressUpId().toString()
        }
        params["targetUid"] = targetUid

        // Duration, currency and price come from the item's currently selected option, and the VIP
        // price is the one sent as price.
        params["days"] = dressUpInfo.getDressUpSelectItemDays()
        params["currency"] = dressUpInfo.getDressUpSelectItemCurrency()
        params["price"] = dressUpInfo.getDressUpSelectItemVipPrice().toString()

        val dressUpTypeUrl = if (dressUpType == "1") UriProvider.giveHeadWear() else UriProvider.giveCar()
        post(dressUpTypeUrl, params, callBack)
    }

    /**
     *  购买头饰/座驾
     *  @param mallTransaction       全部可购买的方式
     *  @param dressUpType           哪种类型的购买操作  1-头饰，2-坐骑
     *  @param dressUpInfo           当前点击的头饰/坐骑数据对象
     *  @param callBack              请求的结果
     */
    fun purchaseDressUp(mallTransaction: String, dressUpType: String, dressUpInfo: DressUpInfo, callBack: HttpRequestCallBack<Any?>) {
        val params = defaultParams
        if (dressUpType == "1") {
            params["headwearId"] = dressUpInfo.getDressUpId().toString()
        } else {
            params["carId"] = dressUpInfo.getDressUpId().toString()
        }
        // The mall mode is remapped: "2" is sent as type "1" and "3" as type "2". For "1" or any
        // other value, this method adds no type key.
        when (mallTransaction) {
            "2" -> {
                //vip等级购买
                params["type"] = "1"
            }
            "3" -> {
                //等级商城购买
                params["type"] = "2"
            }
            else -> {
                //不做任何类型的标识
            }
        }

        // As in giveDressUp, these values come from the item's selected option.
        params["days"] = dressUpInfo.getDressUpSelectItemDays()
        params["currency"] = dressUpInfo.getDressUpSelectItemCurrency()
        params["price"] = dressUpInfo.getDressUpSelectItemVipPrice().toString()
        val dressUpTypeUrl = if (dressUpType == "1") UriProvider.purchaseHeadWear() else UriProvider.purchaseCar()
        post(dressUpTypeUrl, params, callBack)
    }

    //    获取用户聊过天的头像列表
    fun requestedUserFriends(pageNo: Int, callBack: HttpRequestCallBack<MutableList<ContactsItemModel>>) {
        val params = defaultParams
        params["pageNo"] = pageNo.toString()
        // Contacts are fetched 20 at a time.
        params["pageSize"] = "20"
        get(UriProvider.userFriendsContacts, params, callBack)
    }

    /**
     * 上报netease app当前定语言
     *
     * @param code     语言code
     * @param back     回调
     */
    fun updateCurrentLanguage(code: String, back: HttpRequestCallBack<Any?>?) {

        val params = defaultParams
        params["updateLanguage"] = code

        // Unlike the other methods, the callback may be null here.
        post(UriProvider.updateCurrentLanguage(), params, back)
    }

    /**
     *  使用头饰/座驾
     *  @param dressUpType       哪种类型的购买操作  1-头饰，2-坐骑
     *  @param dressUpId         当前选中的头饰/坐骑ID
     *  @param callBack          请求的结果
     */
    fun useDressUp(dressUpType: String, dressUpId: String, callBack: HttpRequestCallBack<Any?>) {
        val params = defaultParams

        // Unlike purchase and give, the id arrives as a string and is sent unchanged.
        if (dressUpType == "1") {
            params["headwearId"] = dressUpId
        } else {
            params["carId"] = dressUpId
        }

        // The same type rule applies: "1" uses the headwear endpoint and anything else uses the
        // car endpoint.
        val userAccLogoutUrl = if (dressUpType == "1") UriProvider.useHeadWear() else UriProvider.useCar()
        post(userAccLogoutUrl, params, callBack)
    }
}
