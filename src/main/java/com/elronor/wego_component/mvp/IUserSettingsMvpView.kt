/*
 * Declares the callbacks a user-settings screen receives. Four UI actions are required: two toast
 * variants, closing a dialog and finishing. After them come result hooks for level details,
 * logout, feedback, contacts, dress-up items and language updates. Every hook has an empty default
 * body, so a screen overrides only the results it shows.
 */
package com.elronor.wego_component.mvp

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.DressUpTypeInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.feedback.MyFeedbackInfo
import com.elronor.wego_core.level.UserLevelDetailsInfo
import com.elronor.wego_core.netease.bean.ContactsItemModel

interface IUserSettingsMvpView : MvpView {
    fun toast(msgId: Int)
    fun toast(msg: String?)
    fun dismissDialog()
    fun finish()
    //购买vip等级不匹配
    fun onPurchaseVipLevelDoesNotMatchResult() {}
    // 荣耀等级信息
    fun onGetUserLevelDetailResult(userLevelDetails: UserLevelDetailsInfo?) {}
    // 注销登录结果
    fun onAccLogoutResult(){}
    fun onCommitFeedbackResult() {}
    fun onGetMyFeedbackListResult(feedbackList: MutableList<MyFeedbackInfo>?) {}
    fun onGetUserFriendsContacts(contactsList: MutableList<ContactsItemModel>?) {}

    /**
     *  获取可使用的坐骑和头饰列表
     *  @param mallItemsInfo          列表对象
     */
    fun onGetDressUpItems(mallItemsInfo: DressUpTypeInfo?){}

    /**
     * 获取我的头饰、坐骑列表
     * @param dressUpList        列表数据
     */
    fun onGetMyDressUpList(dressUpType: String, dressUpList: MutableList<DressUpInfo>?){}

    /**
     * 获取头饰、坐骑列表
     * @param dressUpList        列表数据
     */
    fun onGetDressUpList(dressUpList: MutableList<DressUpInfo>?){}

    /**
     * 使用头饰、坐骑
     * @param useSuccess        使用的结果
     */
    fun onUseDressUpResult(useSuccess: Boolean) {}

    /**
     * 购买头饰、座驾
     * @param tips          操作提示详情
     */
    fun onPurchaseDressUpSuccess(mallTransaction: String, dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo) {}
    /**
     * Receives both the failure code and the message, unlike the give failure below.
     */
    fun onPurchaseDressUpFail(code: Int, tips: String?) {}
    /**
     * 赠送头饰、座驾
     */
    fun onGiveDressUpSuccess(dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo){}
    /**
     * Only the failure code arrives here; no message is passed.
     */
    fun onGiveDressUpFail(code: Int){}

    fun onUpdateCurrentLanguageResult(languageCode: String) {}

}
