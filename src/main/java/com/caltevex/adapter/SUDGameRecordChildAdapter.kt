/*
 * Binds one game-record row per SUDGameRecordChild. onCreateDefViewHolder inflates a
 * LorradorGameRecordListItemBinding and wraps it in LorradorGameRecordChildViewHolder, and convert
 * reads the binding back from that holder. Convert fills the time, play-mode text, gold, friends
 * and entertainment labels. It then picks the result background, badge, text and colours from the
 * user status, and finally attaches a nested RecordListAdapter for the players. Because holders
 * are recycled, each optional view is set in both its shown and hidden case.
 */
package com.caltevex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.GameSettleResult
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecordChild
import com.calvenor.android.R
import lorrador.binding.LorradorGameRecordListItemBinding

/**
 * showUserInfo is not read here except to be handed to each nested RecordListAdapter; implementing
 * LoadMoreModule lets the base adapter provide load-more paging.
 */
class SUDGameRecordChildAdapter(val showUserInfo: Boolean) : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.activity_lorrador_game_record_list_item
),
    LoadMoreModule {
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Inflated with the parent for layout params but not attached, since the RecyclerView
        // attaches item views itself.
        val binding = LorradorGameRecordListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LorradorGameRecordChildViewHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // This cast holds only because onCreateDefViewHolder always returns
        // LorradorGameRecordChildViewHolder.
        val binding = (holder as LorradorGameRecordChildViewHolder).binding

        val lorradorGameRecordChild = item as SUDGameRecordChild

        // A missing timestamp falls back to 0L, so the row shows the formatted time for 0 instead
        // of failing.
        binding.timeText.text = TimeKit.getDateTimeStrByMoscow((lorradorGameRecordChild.createTimestamp ?: 0L), "yyyy-MM-dd HH:mm:ss")

        // A null mode is passed as 0, and the ordinal of the returned mode drives the branch
        // below.
        val sudMode = SUDGamePlayInfo.getSUDModeByGameType(lorradorGameRecordChild.gameType, (lorradorGameRecordChild.mode ?: 0))

        // 序号 1~4 的玩法模式显示说明文字
        when (sudMode.ordinal) {
            // For example, a mode with ordinal 2 shows the divider and its detailsStr text, while
            // ordinal 0 or 5 hides both.
            1, 2, 3, 4 -> {
                binding.divider.setVisible()
                binding.styleText.text = StringUtils.getString(sudMode.detailsStr)
            }

            else -> {
                // The text is cleared so a recycled row never keeps the previous record's mode
                // description.
                binding.divider.setGone()
                binding.styleText.text = ""
            }
        }

        // A null gold hides the view; the "0" fallback on the next line only fills text that is
        // hidden.
        binding.goldText.visibility  = if(lorradorGameRecordChild.gold != null) View.VISIBLE else View.GONE
        binding.goldText.text = lorradorGameRecordChild.gold?.toString() ?: "0"
        binding.friendsText.visibility = if(lorradorGameRecordChild.isPlayWithFriends) View.VISIBLE else View.GONE

        // The label shows for any Entertainment record, and for Item mode only when the game is
        // Ludo.
        binding.entertainmentText.visibility =
            if(lorradorGameRecordChild.gameMode == GameMode.Entertainment || (lorradorGameRecordChild.gameType == GameType.Ludo && lorradorGameRecordChild.gameMode == GameMode.Item))
                View.VISIBLE else View.GONE

        // 用户状态序号：0 失败，1 胜利或平局，2 逃跑
        when (lorradorGameRecordChild.userStatus.ordinal) {

            // Win and draw share this branch. gameSettleResult == Draw switches the background,
            // badge, string, outline colour and gradient to the draw set, and any other result
            // uses the victory set.
            1 -> {

                val drawable = if (lorradorGameRecordChild.gameSettleResult == GameSettleResult.Draw) R.drawable.ic_lorrador_game_record_list_item_background_draw else R.drawable.ic_lorrador_game_list_item_background

                binding.backgroundImage.load(drawable)

                binding.resultText.setBackgroundResource(if (lorradorGameRecordChild.gameSettleResult == GameSettleResult.Draw) R.drawable.ic_lorrador_game_record_list_item_draw else R.drawable.ic_lorrador_game_record_list_item_victory)
                binding.resultText.text = StringUtils.getString(
                        if (lorradorGameRecordChild.gameSettleResult == GameSettleResult.Draw) com.elronor.wego_core.R.string.lorrador_game_record_list_item_result_draw  else com.elronor.wego_core.R.string.lorrador_game_record_list_item_result_victory
                                )

                binding.resultText.setTextOutLineColor(if (lorradorGameRecordChild.gameSettleResult == GameSettleResult.Draw) R.color.color_ff42859d else R.color.color_ff621200)

                if(lorradorGameRecordChild.gameSettleResult == GameSettleResult.Draw) {
                    binding.resultText.setGradientColor(com.elronor.wego_core.R.color.white,0,R.color.color_ffb4c5dc,false)
                } else {
                    binding.resultText.setGradientColor(R.color.color_ffffeba4,R.color.color_ffe4b45e,R.color.color_fff1d557,false)
                }
            }

            // Lost rows use the lost background, badge, string and outline colour, with the same
            // gradient arguments as a draw.
            0 -> {

                binding.backgroundImage.load(R.drawable.ic_lorrador_game_record_list_item_background_lost)

                binding.resultText.setBackgroundResource(R.drawable.ic_lorrador_game_record_list_item_lost)
                binding.resultText.setTextOutLineColor(R.color.color_ff42699d)
                binding.resultText.text = StringUtils.getString(com.elronor.wego_core.R.string.lorrador_game_record_list_item_result_lost)

                binding.resultText.setGradientColor(com.elronor.wego_core.R.color.white,0,R.color.color_ffb4c5dc,false)
            }

            // Escape rows keep the same gradient arguments as draw and lost, but use their own
            // background, badge, string and outline colour.
            2 -> {
                binding.backgroundImage.load(R.drawable.ic_lorrador_game_record_list_item_background_escape)

                binding.resultText.setBackgroundResource(R.drawable.ic_lorrador_game_record_list_item_escape)
                binding.resultText.text = StringUtils.getString(com.elronor.wego_core.R.string.lorrador_game_record_list_item_result_escape)
                binding.resultText.setTextOutLineColor(R.color.color_ff4a00de)
                binding.resultText.setGradientColor(com.elronor.wego_core.R.color.white,0,R.color.color_ffb4c5dc,false)

            }
        }

        val playersList = binding.playersList
        // Only a DefaultItemAnimator is adjusted. Turning off change animations means that
        // rebinding the nested list does not animate item changes.
        val itemAnimator = playersList.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // A new RecordListAdapter is built on every bind from this record's userInfoList, so
        // nested rows never carry over another record's players.
        playersList.adapter = RecordListAdapter(lorradorGameRecordChild.userInfoList, showUserInfo)
        playersList.setHasFixedSize(true)
    }
}
