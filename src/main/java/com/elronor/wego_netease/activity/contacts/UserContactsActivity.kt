/*
 * Shows the user's friend, fan and follow counts, with a row for each that routes through ARouter
 * to the matching contacts list. Counts start from the DemoCache copy in initiate, and the
 * presenter is asked for fresh ones on every onResume. onGetUserContactsCount caches and displays
 * whatever it receives, so the next opening starts from the latest values.
 */
package com.elronor.wego_netease.activity.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.contacts.UserContactsModel
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter

import databinding.ActivityUserContactsBinding

import mvp.BindPresenter

/**
 * 用户好友/粉丝/关注人
 */
@Route(path = "/netease/activity/user/contacts")
@BindPresenter(NetEaseMvpPresenter::class)
class UserContactsActivity :
    Hilt_UserContactsActivity<INetEaseMvpView, NetEaseMvpPresenter>(), INetEaseMvpView {

    /**
     * Assigned in onBindView and read by every other member, so touching it before onBindView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityUserContactsBinding

    private fun navigation(path: String): Any? {
        return ARouter.getInstance().build(path).navigation()
    }

    private fun setUserContactsCount(model: UserContactsModel) {
        _binding.tvFriendsNum.text = model.friendNum.toString()
        _binding.tvFansNum.text = model.fansNum.toString()
        _binding.tvFollowNum.text = model.followNum.toString()
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)

        val model = DemoCache.readUserContactsModel()
        // With nothing cached, the count views keep their layout defaults until
        // onGetUserContactsCount runs.
        if (model != null) setUserContactsCount(model)

        // 好友列表
        _binding.layoutFriends.setOnClickListener { navigation("/netease/activity/friends/contacts") }
        // 粉丝列表
        _binding.layoutFans.setOnClickListener { navigation("/netease/activity/followers/contacts") }
        // 关注人列表
        _binding.layoutFollow.setOnClickListener { navigation("/netease/activity/following/contacts") }
    }

    override fun onBindView(inflater: LayoutInflater): View {
        _binding = ActivityUserContactsBinding.inflate(inflater)
        return _binding.root
    }

    override fun onGetUserContactsCount(contactsModel: UserContactsModel) {
        DemoCache.saveUserContactsModel(contactsModel)
        setUserContactsCount(contactsModel)
    }

    override fun onResume() {
        super.onResume()
        // Counts are re-requested each time the screen returns to the foreground, not only when it
        // first opens.
        mvpPresenter.requestedUserContactsCount()
    }

    companion object {
        /** Entries for ContactsClickListener: each opens one contacts list. */
        @JvmStatic
        fun openFriendsContacts(activity: UserContactsActivity, view: View) {
            // Same route as the layoutFriends click listener in initiate.
            activity.navigation("/netease/activity/friends/contacts")
        }

        @JvmStatic
        fun openFollowersContacts(activity: UserContactsActivity, view: View) {
            // Same route as the layoutFans click listener in initiate.
            activity.navigation("/netease/activity/followers/contacts")
        }

        @JvmStatic
        fun openFollowingContacts(activity: UserContactsActivity, view: View) {
            // Same route as the layoutFollow click listener in initiate.
            activity.navigation("/netease/activity/following/contacts")
        }
    }
}
