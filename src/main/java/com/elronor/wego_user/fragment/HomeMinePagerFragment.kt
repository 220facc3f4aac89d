/*
 * Shows the signed-in user's own profile page: avatar, name, ID, counters, level and VIP badges,
 * wallet amounts, agency badge and many clickable entries. Data comes in two ways: the presenter
 * callback onGetUserAgencyInfoResult, and channel events received after the first time the page is
 * visible. Each time the page becomes visible it triggers a user refresh check, an agency request
 * and a user query. Both onBindView and ARouter injection of netEaseService must run before
 * onVisibleFirst, because everything after that reads binding and netEaseService. currentUserInfo
 * holds the last shown user so the avatar load can compare old and new, and onInvisible clears it.
 */
package com.elronor.wego_user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.alarm.RefreshUserInfoManager
import com.elronor.wego_component.ext.numToString
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent
import com.elronor.wego_core.im.event.visitors.VisitorsUpdateEvent
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.fragment.frame.NavigationClickListener
import com.calvenor.android.R
import com.elronor.wego_core.R as CoreR
import coil.imageLoader
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MinePagerBinding
import java.util.Locale
import mvp.BindPresenter
import app.clicklisteners.ArouterNavigator

/**
 * Registered with ARouter at the given path, with UserPresenter bound as the presenter;
 * implementing IUserMvpView lets that presenter call back into this fragment.
 */
@AndroidEntryPoint
@BindPresenter(UserPresenter::class)
@Route(path = "/user/fragment/main")
/*我的首页*/
class HomeMinePagerFragment :
    Hilt_HomeMinePagerFragment<IUserMvpView, UserPresenter>(),
    IUserMvpView {
    /**
     * Set by the generated ARouter syringe, not by Hilt; reading it in onVisibleFirst before
     * injection would throw, since it is lateinit.
     */
    lateinit var netEaseService: NetEaseServiceProvider
    lateinit var binding: MinePagerBinding
    /**
     * Last user applied to the views; passed as oldUserInfo to the avatar load and set to null
     * whenever the page is hidden.
     */
    private var currentUserInfo: UserInfo? = null

    companion object {

        const val defaultIndex: Int = 0

        /**
         * Plain ARouter navigation to a path with no extras.
         */
        private fun setNavigateUri(path: String) {
            ARouter
                .getInstance()
                .build(path)
                .navigation()
        }

        /**
         * Extension form so fragment code can call navigateToPath; the receiver itself is not
         * used.
         */
        fun HomeMinePagerFragment.navigateToPath(
            path: String,
        ) {
            setNavigateUri(path)
        }
    }

    override fun onGetUserAgencyInfoResult(agency: Agency?, isNeedNavigation: Boolean) {
        // The badge shows only when hasUnreadMsg returns true; a null agency hides it and its text
        // falls back to 0.
        val hasNewMsg = agency?.hasUnreadMsg() == true
        binding.userAgencyUnreadCountTextView.visible(hasNewMsg)
        val unReadCount = agency?.redPointCount ?: 0
        binding.userAgencyUnreadCountTextView.text = unReadCount.toString()

        // With navigation requested, a null agency opens the agency list; otherwise the agency's
        // web URL opens in the common web view.
        if (isNeedNavigation) {
            if (agency == null) {
                ArouterNavigator.navigate("/user/activity/agency/list")
            } else {
                ARouter.getInstance()
                    .build("/webView/activity/common")
                    .withString("webUrl", BaseUrl.getAgencyUrl(agency))
                    .navigation()
            }
        }
    }

    /**
     * Called both from the WalletEvent receiver and from the cached wallet at first visibility,
     * and either may pass null amounts.
     */
    fun setWalletAmounts(goldNum: Double?, silverCoin: Double?) {
        binding.goldNumTextView.text = String.format(Locale.US, goldNum.numToString())
        binding.silverCoinCountTextView.text = String.format(Locale.US, silverCoin.numToString())
    }

    /**
     * Inflated without attaching to the parent; binding is assigned here because every other
     * method reads it.
     */
    override fun onBindView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = MinePagerBinding.bind(
            inflater.inflate(R.layout.fragment_mine_pager, parent, false)
        )
        return binding.root
    }

    override fun initiate() {
    }

    /**
     * Resetting the avatar and forgetting the shown user means the next user update loads the
     * avatar with a null oldUserInfo.
     */
    override fun onInvisible() {
        super.onInvisible()
        binding.userAvatarImageView.reset()
        currentUserInfo = null
    }

    /**
     * Runs on every show: the refresh manager may act on work queued by friend events, agency
     * results arrive through onGetUserAgencyInfoResult, and the user core fetches the current user
     * from the network only when no cached copy exists.
     */
    override fun onVisible() {
        super.onVisible()
        RefreshUserInfoManager.checkRefresh()
        mvpPresenter.getUserAgencyInfo()
        CoreManager
            .getCore(IUserCore::class.java)
            .asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)

    }

    /**
     * Runs once, so subscriptions, the initial follow notice, the cached wallet amounts and click
     * listeners are set up a single time.
     */
    override fun onVisibleFirst() {
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_mine")

        receiveEvent<WalletEvent> {
            val info = it.walletInfo
            setWalletAmounts(info?.goldNum, info?.silverCoin)
        }

        receiveEvent<UserUpdateEvent> { event ->
            if (event.type == "USER_INFO_REQUEST" || event.type == "USER_INFO_UPDATE") {
                // Only request and update events are applied, and only for the user the presenter
                // treats as self; any other uid returns from the labelled apply block.
                event.userInfo?.apply inner@{
                    if (!mvpPresenter.isMyself(uid)) return@inner
                    // Called before currentUserInfo is replaced, so the avatar receives the
                    // previously shown user as the old value.
                    binding.userAvatarImageView.loadUserHeaderWear(
                        oldUserInfo = currentUserInfo,
                        userInfo = this
                    )

                    currentUserInfo = this
                    // Views are filled only while the fragment has a context, which getColor
                    // needs; without one the avatar still updates.
                    context?.apply {
                        binding.tvId.setupData(this@inner, textColor = getColor(CoreR.color.black50))
                        binding.tvNickname.bindUserName(vipLevel.vipGrade, nick)
                        binding.tvVisitorsCount.text = visitors.toString()
                        binding.tvFollowingCount.text = followNum.toString()
                        binding.tvFollowedCount.text = fansNum.toString()

                        val countryIcon = countryInfo?.countryIcon
                        val target = binding.nationalFlagImageView.context.imageLoader
                        // Coil loads the flag asynchronously into the view; countryIcon is passed
                        // through even when null.
                        target.enqueue(
                            ImageRequest
                                .Builder(binding.nationalFlagImageView.context)
                                .data(countryIcon)
                                .target(binding.nationalFlagImageView)
                                .build()
                        )
                        binding.wealthLevelIconImageView.setupData(experLevelPic)
                        binding.charmLevelIconImageView.setupData(charmLevelPic)
                        binding.userGenderBackgroundTextView.setupUserGenderView(gender, age)
                        binding.vipLevelImageView.setupVipIconImageView(vipDetailsInfo)
                        // Shows the become-VIP text when vipDetailsInfo is null, otherwise the
                        // check text.
                        binding.tvVipBecome.setText(
                            if (vipDetailsInfo == null) CoreR.string.user_home_mine_page_become
                            else CoreR.string.check
                        )
                        binding.tvVisitorNotify.visible(hasNewVisitorCome())
                    }
                }
            }
        }

        receiveEvent<VisitorsUpdateEvent> {
            // Only the update type changes the count, and only when visitorsNew and its count are
            // both non-null; the gone type does nothing.
            when (it.type) {
                "VISITORS_UPDATE_EVENT" -> {
                    it.visitorsNew?.count?.let { count ->
                        binding.tvVisitorsCount.text = count.toString()
                    }
                }

                "VISITORS_GONE_EVENT" -> {

                }
            }
        }


        receiveEvent<FriendRelationUpdateEvent> {
            // Clicked hides the followed notice; added shows it; added and deleted both queue work
            // on RefreshUserInfoManager, which the next onVisible checks.
            when (it.type) {
                "FRIEND_ADDED_OR_UPDATED_CLICKED" -> {
                    binding.tvFollowedNotify.setGone()
                }
                "FRIEND_ADDED_OR_UPDATED" -> {
                    binding.tvFollowedNotify.setVisible()
                    RefreshUserInfoManager.addWork()
                }
                "FRIEND_DELETED" -> {
                    RefreshUserInfoManager.addWork()
                }
            }
        }

        // Initial notice state comes from the NetEase service, before any relation event arrives.
        binding.tvFollowedNotify.visible(netEaseService.onAddedOrUpdatedFriends())

        // requireWallInfo may return null, so this?. passes null amounts through to
        // setWalletAmounts.
        with(CoreManager.getCore(IWalletCore::class.java).requireWallInfo()) {
            setWalletAmounts(this?.goldNum, this?.silverCoin)
        }
        // Clickable views use one of two listener kinds: MineItemClickListener takes the view,
        // this fragment and an integer code, and NavigationClickListener takes an integer code and
        // the view.
        binding.goldNumTextView.setOnClickListener(
            MineItemClickListener(binding.goldNumTextView, this, 7)
        )

        binding.silverCoinCountTextView.setOnClickListener(
            NavigationClickListener(
                15,
                binding.silverCoinCountTextView
            )
        )
        binding.editImageView.setOnClickListener(
            MineItemClickListener(binding.editImageView, this, 9)
        )
        binding.moreToolImageView.setOnClickListener(
            NavigationClickListener(
                16,
                binding.moreToolImageView
            )
        )
        binding.avatarImageView.setOnClickListener(
            MineItemClickListener(binding.avatarImageView, this, 10)
        )
        binding.tvVisitorsCount.setOnClickListener(
            NavigationClickListener(
                17,
                binding.tvVisitorsCount
            )
        )
        binding.tvVisitorsCountLabel.setOnClickListener(
            NavigationClickListener(
                18,
                binding.tvVisitorsCountLabel
            )
        )
         binding.tvFollowingCount.setOnClickListener(
             MineItemClickListener(binding.tvFollowingCount, this, 11)
         )

        binding.tvFollowingCountLabel.setOnClickListener(
            MineItemClickListener(binding.tvFollowingCountLabel, this, 12)
        )


        // Followed count and its label get separate codes, as the following pair does.
        binding.tvFollowedCount.setOnClickListener(MineItemClickListener(binding.tvFollowedCount, this,
            0))
        binding.tvFollowedCountLabel.setOnClickListener(MineItemClickListener(binding.tvFollowedCountLabel, this,
            1))


        binding.goldBgImageView.setOnClickListener(MineItemClickListener(binding.goldBgImageView, this, 2))

        binding.wcoinBgImageView.setOnClickListener(
            NavigationClickListener(
                9,
                binding.wcoinBgImageView
            )
        )
        binding.userRankTextView.setOnClickListener(MineItemClickListener(binding.userRankTextView, this, 3))

        binding.myRelationShipTextView.setOnClickListener(
            NavigationClickListener(
                10,
                binding.myRelationShipTextView
            )
        )
        binding.giftWallTextView.setOnClickListener(
            NavigationClickListener(
                11,
                binding.giftWallTextView
            )
        )

        binding.feedbackTextView.setOnClickListener(MineItemClickListener(binding.feedbackTextView, this, 4))
        binding.mallLinearLayout.setOnClickListener(MineItemClickListener(binding.mallLinearLayout, this, 5))
        binding.backPackTextView.setOnClickListener(MineItemClickListener(binding.backPackTextView, this, 6))
        binding.userAgencyTextView.setOnClickListener(MineItemClickListener(binding.userAgencyTextView, this, 8))
        // The VIP entry's text changes with vipDetailsInfo, but its listener code stays fixed.
        binding.tvVipBecome.setOnClickListener(NavigationClickListener(12, binding.tvVipBecome))
        binding.medalLinearLayout.setOnClickListener(NavigationClickListener(13, binding.medalLinearLayout))
        binding.levelLinearLayout.setOnClickListener(NavigationClickListener(14, binding.levelLinearLayout))

    }


}
