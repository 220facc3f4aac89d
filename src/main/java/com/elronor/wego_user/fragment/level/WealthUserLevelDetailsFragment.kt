/*
 * Shows the user's wealth level page. onResume asks the presenter for level details, and the
 * presenter calls back into onGetUserLevelDetailResult, which fills the avatar, level icon, level
 * labels, progress bar and upgrade tip. It then fills the RecyclerView from a reward list built
 * locally by generateLocalRewardList(1), not from the response. onBindView must inflate binding
 * before initiate or the callback runs, since both read the lateinit field.
 */
package com.elronor.wego_user.fragment.level

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.UserLevelWealthDetailsBinding
import coil.load
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.convertArabicToWesternNumbers
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.level.UserLevelDetailsInfo
import com.elronor.wego_user.adapter.level.WealthUserLevelDetailsAdapter
import mvp.BindPresenter

@BindPresenter(UserSettingsPresenter::class)
class WealthUserLevelDetailsFragment :
    Hilt_WealthUserLevelDetailsFragment<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView {

    private lateinit var binding: UserLevelWealthDetailsBinding
    /**
     * Created on first access without synchronization, so it should only be touched from the main
     * thread. initiate and the result callback share this one instance.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { WealthUserLevelDetailsAdapter() }

    override fun onBindView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflated without the parent, so the root is not attached here and is handed back to the
        // base fragment as this fragment's view.
        binding = UserLevelWealthDetailsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initiate() {
        binding.recyclerView.apply {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@WealthUserLevelDetailsFragment.adapter
            setHasFixedSize(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page is requested and redrawn each time the user comes back
        // to it.
        getMvpPresenter().getUserLevelDetails("2")
    }

    override fun onGetUserLevelDetailResult(userLevelDetailsInfo: UserLevelDetailsInfo?) {
        // A null result leaves every view as it was.
        userLevelDetailsInfo ?: return
        // 用户的等级（下个等级 = 用户等级 + 1）
        val userLevel = (userLevelDetailsInfo.level ?: 0) + 1
        // 用户当前等级是否是最高级
        val isOverLevel = userLevelDetailsInfo.isLevelMax
        // 用户等级
        val level = userLevelDetailsInfo.level
        // 是否是 0 级（没有等级）
        val noLevel = level != null && level == 0

        // 头像
        binding.avatar.load(userLevelDetailsInfo.avatar)
        // 等级图标
        if (noLevel) binding.wealthLevelIcon.setGone()
        else binding.wealthLevelIcon.load(userLevelDetailsInfo.levelPic ?: "")
        // 升级状态
        val processBar = binding.progressBar
        // At the top level the bar shows the last step reached. For example, level 10 reads Lv9 to
        // Lv10 with a full bar and no remaining-gold tip.
        if (isOverLevel) {
            // 当前等级为最高级
            binding.levelFrom.text = getString(
                R.string.user_level_lv,
                "${((userLevelDetailsInfo.level ?: 0) - 1).toString().convertArabicToWesternNumbers()}"
            )
            binding.levelTo.text = getString(
                R.string.user_level_lv,
                userLevelDetailsInfo.level.toString().convertArabicToWesternNumbers()
            )
            processBar.progress = 100
            binding.upgradeRemainingTip.visible(false)
        } else {
            // Below the top level the labels run from the current level to the next. For example,
            // level 3 reads Lv3 to Lv4, and a missing levelPercent gives progress 0.
            binding.levelFrom.text = getString(
                R.string.user_level_lv,
                userLevelDetailsInfo.level.toString().convertArabicToWesternNumbers()
            )
            binding.levelTo.text = getString(
                R.string.user_level_lv,
                userLevel.toString().convertArabicToWesternNumbers()
            )
            // toInt() truncates, so a levelPercent of 0.456 becomes progress 45.
            val percent = ((userLevelDetailsInfo.levelPercent ?: 0.0) * 100).toInt()
            processBar.progress = percent
            binding.upgradeRemainingTip.visible(true)
            // The tip joins the remaining gold, rewritten out of scientific notation, with the
            // next level's label, such as the Lv4 label for a level-3 user.
            binding.upgradeRemainingTip.text =
                getString(
                    R.string.user_level_upgrade_remaning_tip,
                    userLevelDetailsInfo.leftGoldNum.toString().scientificToDecimal(),
                    getString(R.string.user_level_lv, userLevel.toString().convertArabicToWesternNumbers())
                )
        }
        // 奖励列表
        adapter.setList(UserLevelDetailsInfo.generateLocalRewardList(1))

    }
}
