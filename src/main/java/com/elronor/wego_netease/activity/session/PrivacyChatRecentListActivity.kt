/*
 * Shows the list of recent private chats. onBindView inflates the layout binding and returns its
 * root. initiate then connects the toolbar's back button and gives the rvRecentList view to a
 * RecentMessageView, which takes this activity as its delegate.
 */
package com.elronor.wego_netease.activity.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import com.elronor.wego_netease.widget.recent.RecentMessageView
import com.elronor.wego_netease.widget.recent.RecentMessageViewDelegate

import databinding.ActivityPrivacyChatRecentListBinding
import mvp.BindPresenter

/**
 * This ARouter path is the one used to open this screen.
 */
@Route(path = "/netease/activity/recent/chats")
@BindPresenter(NetEaseMvpPresenter::class)
class PrivacyChatRecentListActivity : Hilt_PrivacyChatRecentListActivity<INetEaseMvpView?, NetEaseMvpPresenter?>(),
  INetEaseMvpView, RecentMessageViewDelegate {
  /**
   * This stays null until initiate creates it.
   */
  private var _recentMessageView: RecentMessageView? = null
  /**
   * This field is lateinit, so onBindView must run before initiate, or reading it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var _binding: ActivityPrivacyChatRecentListBinding

  override fun onBindView(layoutInflater: LayoutInflater): View {
    _binding = ActivityPrivacyChatRecentListBinding.inflate(layoutInflater)
    return _binding.root
  }

  override fun initiate(bundle: Bundle?) {
    backBtn(_binding.toolbar)
    _recentMessageView = RecentMessageView(this, _binding.rvRecentList).apply {
      _delegate = this@PrivacyChatRecentListActivity
    }
  }
}
