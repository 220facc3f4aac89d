/*
 * Shows a user's charm level page. onResume asks the presenter for level details, and
 * onGetUserLevelDetailResult fills the avatar, level icon, from/to level labels, progress bar and
 * remaining-gold tip, then loads a local reward list into the RecyclerView. The view binding is
 * created in onBindView and must exist before initiate wires the list or any result is drawn. A
 * null result leaves the page as it was.
 */
package com.elronor.wego_user.fragment.level

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.UserLevelCharmDetailsBinding
import coil.load
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.convertArabicToWesternNumbers
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.level.UserLevelDetailsInfo
import com.elronor.wego_user.adapter.level.CharmUserLevelDetailsAdapter
import mvp.BindPresenter

/**
 * 用户魅力等级详情页
 */
@BindPresenter(UserSettingsPresenter::class)
class CharmUserLevelDetailsFragment :
    Hilt_CharmUserLevelDetailsFragment<IUserSettingsMvpView, UserSettingsPresenter>(), IUserSettingsMvpView {

    /**
     * Created on first use without synchronization, so it should only be touched from the main
     * thread; initiate attaches the same instance that later receives setList.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CharmUserLevelDetailsAdapter()
    }

    /**
     * Assigned in onBindView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserLevelCharmDetailsBinding

    override fun initiate() {
        binding.recyclerView.run {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@CharmUserLevelDetailsFragment.adapter
            setHasFixedSize(true)
        }
    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = UserLevelCharmDetailsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onGetUserLevelDetailResult(userLevelDetailsInfo: UserLevelDetailsInfo?) {
        userLevelDetailsInfo?.let {
            // A null level counts as 0, so the next level becomes 1.
            val mNextLevel = (it.level ?: 0) + 1
            val mIsLevelMax = it.isLevelMax
            val mIsLevelEqualZero = it.level == 0

            binding.avatar.run {
                load(it.avatar)
            }

            // Level 0 hides the icon instead of loading a picture.
            if (mIsLevelEqualZero){
                binding.charmLevelIcon.run {
                    setGone()
                }
            }else {
                binding.charmLevelIcon.run {
                    load(it.levelPic ?: "")
                }
            }

            // At max level there is no next level, so the labels run from the previous level to
            // the current one with a full bar; level 10 shows Lv 9 to Lv 10 at 100.
            if (mIsLevelMax) {
                val level = (it.level ?: 0) - 1
                binding.levelFrom.text = getString(R.string.user_level_lv, level.toString().convertArabicToWesternNumbers())
                binding.levelTo.text = getString(R.string.user_level_lv, it.level.toString().convertArabicToWesternNumbers())
                binding.progressBar.progress = 100
                binding.upgradeRemainingTip.visible(false)
            } else {
                binding.levelFrom.text = getString(R.string.user_level_lv, it.level.toString().convertArabicToWesternNumbers())
                binding.levelTo.text = getString(R.string.user_level_lv, mNextLevel.toString().convertArabicToWesternNumbers())
                // The fraction is scaled to percent and truncated: 0.375 gives 37, and a null
                // percent gives 0.
                binding.progressBar.progress = ((it.levelPercent ?: 0.0) * 100).toInt()
                binding.upgradeRemainingTip.visible(true)
                binding.upgradeRemainingTip.text =
                    getString(R.string.user_level_upgrade_remaning_tip, it.leftGoldNum.toString().scientificToDecimal(), getString(R.string.user_level_lv, mNextLevel.toString().convertArabicToWesternNumbers()))
            }

            // The reward list is built locally on every result, not taken from the response.
            adapter.setList(UserLevelDetailsInfo.generateLocalRewardList(2))
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so the page is refreshed when the user comes back.
        mvpPresenter.getUserLevelDetails("3")
    }
}
