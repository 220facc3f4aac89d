package com.caltevex.activity.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import coil.load

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.numToString
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import com.caltevex.adapter.LorradorWeekRankAdapter
import com.calvenor.android.R

import lorrador.binding.RankWeekListBinding

import rank.ui.RankItemClickCallback
import rank.ui.RankTopClickListener
import rank.ui.RankWeekClickListener

import mvp.BindPresenter

/**
 * Registers this screen under the ARouter path, and the binding annotation pairs it with
 * LorraDorGamePresenter, whose results come back through the ILorraDorGameView callback overridden
 * below.
 */
@Route(path = "/lorrador/game/activity/rank/week/list")
@BindPresenter(LorraDorGamePresenter::class)
class LorradorRankWeekListActivity :
    Hilt_LorradorRankWeekListActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    ILorraDorGameView {

    companion object {

        /**
         * Passed as the flag for the back arrow and for the viewer's own avatar; the podium
         * avatars pass 1, 2 and 3, and the rule image passes 1.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun navigateToUserInfo(userId: Long?) {
            ARouter.getInstance().build("/user/activity/info")
                .withString("userId", "$userId")
                .navigation()
        }
    }

    /**
     * Assigned in onBindView; initiate and the result callback both read it, so they must run
     * after onBindView or the lateinit access throws.
     */
    lateinit var binding: RankWeekListBinding

    override fun initiate(bundle: Bundle?) {
        binding.arrowLeftImage.setOnClickListener(RankWeekClickListener(this, DEFAULT_FLAG))
        binding.ruleImage.setOnClickListener(RankWeekClickListener(this, 1))
        binding.hallOfFameText.setOnClickListener(ForgetRouteClickListener(19))
        // The dialog is shown before the request, whose answer arrives in
        // onGetLorradorGameRankWeekListResult.
        showWaitDialog()

        mvpPresenter.getLorradorGameRankWeekList()
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = RankWeekListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The viewer's own row is filled first, even for a null bean, then up to three podium slots,
     * then the list from fourth place on. For example, rank 12 shows "12", while a null rank or
     * userInfo shows "999+".
     */
    override fun onGetLorradorGameRankWeekListResult(bean: LorradorRankWeekListBean?) {
        val userInfo = bean?.userRankInfo
        // Ranks from 1000 upwards are shown as "999+"
        val myRank = if(userInfo?.rank != null && userInfo.rank!! < 1000) {
            "${userInfo.rank}"
        } else {
            "999+"
        }
        binding.mineRankText.text = myRank

        binding.avatarImage.load(userInfo?.lorradorUserRankInfoChild?.avatar) {
            // The default avatar drawable replaces the image if loading fails.
            error(R.drawable.nim_avatar_default)
        }

        val myScore = userInfo?.score.numToString()
        binding.rankScoreText.text = myScore

        val nickName = userInfo?.lorradorUserRankInfoChild?.nick ?: ""
        binding.nickNameText.text = nickName

        // userInfo may be null here; the listener receives it as is, with DEFAULT_FLAG.
        binding.avatarImage.setOnClickListener(RankTopClickListener(this, userInfo, DEFAULT_FLAG))

        // With no sorted list the method stops after the viewer's row, leaving the podium and list
        // views unchanged.
        val sortedUserInfos = bean?.sortedUserInfos ?: return
        // take(3) returns fewer items on a short list, and getOrNull then yields null, so with two
        // entries only the top1 and top2 blocks run.
        val listUserRanks = sortedUserInfos.take(3)

        val top1 = listUserRanks.getOrNull(0)
        if (top1 != null) {
            binding.rankAvatarTop1Image.load(top1.lorradorUserRankInfoChild?.avatar) {
                error(R.drawable.nim_avatar_default)
            }
            binding.rankNickNameTop1Text.text = top1.lorradorUserRankInfoChild?.nick
            binding.nationalFlagTop1Image.load(
                top1.lorradorUserRankInfoChild?.countryInfo?.countryIcon
            )
            // A missing child record falls back to Gender.Invalid and age 0, so the gender view is
            // still set up.
            binding.userGenderTop1View.setupUserGenderView(
                top1.lorradorUserRankInfoChild?.gender ?: Gender.Invalid ,
                top1.lorradorUserRankInfoChild?.age ?: 0
            )
            val top1Score = top1.score.numToString()
            binding.rankScoreTop1Text.text = top1Score
            // The third argument is the podium place, 1 to 3, matching the slot being filled.
            binding.rankAvatarTop1Image.setOnClickListener(
                RankTopClickListener(this, top1, 1)
            )
        }

        // Same filling as the first slot, for second place.
        val top2 = listUserRanks.getOrNull(1)
        if (top2 != null) {
            binding.rankAvatarTop2Image.load(top2.lorradorUserRankInfoChild?.avatar) {
                error(R.drawable.nim_avatar_default)
            }
            binding.rankNickNameTop2Text.text = top2.lorradorUserRankInfoChild?.nick
            binding.nationalFlagTop2Image.load(
                top2.lorradorUserRankInfoChild?.countryInfo?.countryIcon
            )
            binding.userGenderTop2View.setupUserGenderView(
                top2.lorradorUserRankInfoChild?.gender ?: Gender.Invalid ,
                top2.lorradorUserRankInfoChild?.age?:0
            )
            val top2Score = top2.score.numToString()
            binding.rankScoreTop2Text.text = top2Score
            binding.rankAvatarTop2Image.setOnClickListener(
                RankTopClickListener(this, top2, 2)
            )
        }

        // Same filling again, for third place.
        val top3 = listUserRanks.getOrNull(2)
        if (top3 != null) {
            binding.rankAvatarTop3Image.load(top3.lorradorUserRankInfoChild?.avatar) {
                error(R.drawable.nim_avatar_default)
            }
            binding.rankNickNameTop3Text.text = top3.lorradorUserRankInfoChild?.nick
            binding.nationalFlagTop3Image.load(
                top3.lorradorUserRankInfoChild?.countryInfo?.countryIcon
            )
            binding.userGenderTop3View.setupUserGenderView(
                top3.lorradorUserRankInfoChild?.gender ?: Gender.Invalid ,
                top3.lorradorUserRankInfoChild?.age?:0
            )
            val top3Score = top3.score.numToString()
            binding.rankScoreTop3Text.text = top3Score
            binding.rankAvatarTop3Image.setOnClickListener(
                RankTopClickListener(this, top3, 3)
            )
        }

        // With three or fewer entries, everyone is already on the podium, so no adapter is set.
        if (sortedUserInfos.size < 4) {
            return
        }

        // Everyone below the top three goes into the list
        val listOthers = sortedUserInfos.subList(
            3,
            sortedUserInfos.size
        )
        // listOthers is a subList view of sortedUserInfos, so a size-5 list gives fourth and fifth
        // place at adapter positions 0 and 1. The adapter and the click callback share that same
        // list.
        binding.rankWeekListRecyclerView.apply {
            adapter = LorradorWeekRankAdapter(listOthers, RankItemClickCallback(this@LorradorRankWeekListActivity, listOthers))
        }
    }
}
