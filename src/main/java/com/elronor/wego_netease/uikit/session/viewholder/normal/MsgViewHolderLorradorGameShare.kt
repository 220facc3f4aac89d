/*
 * Shows a chat message that carries a game share as a card, and sends taps on the card to the
 * personal chat delegate. inflateContentView stores the four views in lateinit fields.
 * bindContentView and onItemClick read those fields, so both must run after it, or Kotlin throws
 * UninitializedPropertyAccessException. Binding reads the share info from the message attachment.
 * The game type picks the card colour and the icon through two parallel mappings. The player count
 * picks the type label, and the resolved mode decides whether a mode line is shown.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.qualerix.androidx.widget.DrawableTextView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_netease.attachment.LorradorGameInviteAttachment
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase
import com.calvenor.android.R

class MsgViewHolderLorradorGameShare(
        adapter: BaseMultiItemFetchLoadAdapter<*, *>,
) : MsgViewHolderBase(adapter) {

    private lateinit var _lorradorGameInviteTypeTextView: AppCompatTextView
    private lateinit var _lorradorGameInviteModeTextview: AppCompatTextView
    private lateinit var _lorradorGameInviteIcon: AppCompatImageView
    private lateinit var backgroundTextView: DrawableTextView

    /**
     * Returns a colour resource id, not a colour value, so the caller still resolves it with
     * ContextCompat.getColor. A null game type, or any type not listed here (such as
     * GameType.Invalid), gets the fallback colour.
     */
    private fun parseBackGroundColor(gameType: GameType?): Int {
        return when (gameType) {
            GameType.UMO -> R.color.color_fff0545a
            GameType.Baloot -> R.color.color_ff35169d
            GameType.Jackaroo -> R.color.color_ffC56713
            GameType.Dominoes -> R.color.color_ff9703ff
            GameType.Ball -> R.color.color_ff256df3
            GameType.Bumper -> R.color.color_ffd5861c
            else -> R.color.color_ff21c003
        }
    }

    /**
     * Uses the same cases as parseBackGroundColor, so when a GameType is added, both mappings need
     * the new case. A null or unlisted type gets the ludo icon.
     */
    private fun parseGameIconRes(gameType: GameType?): Int {
        return when (gameType) {
            GameType.UMO -> R.drawable.ic_lorrador_game_umo_matched_ball_pool
            GameType.Baloot -> R.drawable.ic_lorrador_game_baloot_matched_ball_pool
            GameType.Jackaroo -> R.drawable.ic_lorrador_game_jackaroo_matched_ball_pool
            GameType.Dominoes -> R.drawable.ic_lorrador_game_dominoes_matched_ball_pool
            GameType.Ball -> R.drawable.ic_lorrador_game_ball_matched_ball_pool
            GameType.Bumper -> R.drawable.ic_lorrador_game_bumper_matched_ball_pool
            else -> R.drawable.ic_lorrador_game_ludo_matched_ball_pool
        }
    }

    override fun getContentResId(): Int = R.layout.layout_msg_view_holder_share_lorrador_game

    override fun inflateContentView() {
        _lorradorGameInviteTypeTextView = findViewById(R.id.lorrador_game_invite_type_text_view)
        _lorradorGameInviteModeTextview = findViewById(R.id.lorrador_game_invite_mode_text_view)
        _lorradorGameInviteIcon = findViewById(R.id.lorrador_game_invite_avatar_image_view)
        backgroundTextView = findViewById(R.id.background_text_view)
    }

    override fun bindContentView() {
        // If the attachment has the wrong type or has no share info, the method returns before
        // touching any view, so each view keeps whatever it last showed.
        val lorradorGameInviteAttachment = message.attachment as? LorradorGameInviteAttachment
                ?: return
        val lorradorGameInviteInfo = lorradorGameInviteAttachment._lorradorGameShareInfo
                ?: return
        // The resource id is turned into a colour int with the application context before it is
        // applied as the card's solid colour.
        backgroundTextView.changeSolidColor(
                ContextCompat.getColor(
                        GlobalConfig.appContext.applicationContext,
                        parseBackGroundColor(lorradorGameInviteInfo.gameType)
                )
        )
        // Load the game icon resource into the icon view
        val gameIconRes = parseGameIconRes(lorradorGameInviteInfo.gameType)
        // Coil's enqueue runs asynchronously and draws into the icon view when the load ends, so
        // the icon can appear after bindContentView has returned.
        val imageLoader = Coil.imageLoader(_lorradorGameInviteIcon.context)
        val request = ImageRequest.Builder(_lorradorGameInviteIcon.context)
                .data(gameIconRes)
                .target(_lorradorGameInviteIcon)
                .build()
        imageLoader.enqueue(request)
        // Only a player count of exactly 2 gives the 1-v-1 label. Any other count, such as 0, 3 or
        // 4, gives the four-player label.
        _lorradorGameInviteTypeTextView.text = StringUtils.getString(
                if (lorradorGameInviteInfo.playUserNum == 2) {
                    com.elronor.wego_core.R.string.lorrador_game_home_1_v_1
                } else {
                    com.elronor.wego_core.R.string.lorrador_game_home_4_players
                },
                null
        )
        // A null game type is passed as GameType.Invalid. The result depends on both the game type
        // and the stored mode.
        val mode = SUDGamePlayInfo.getSUDModeByGameType(
                lorradorGameInviteInfo.gameType ?: GameType.Invalid,
                lorradorGameInviteInfo.mode
        )
        // A mode other than Default has its detailsStr resolved and placed into the mode template
        // string.
        if (mode != SUDMode.Default) {
            _lorradorGameInviteModeTextview.text = StringUtils.getString(
                    com.elronor.wego_core.R.string.lorrador_game_details_info_mode,
                    StringUtils.getString(mode.detailsStr, null)
            )
        } else {
            // The text is cleared on purpose, so that mode text set by an earlier bind does not
            // stay on this view.
            _lorradorGameInviteModeTextview.text = ""
        }
    }

    override fun leftBackground(): Int = 0
    override fun rightBackground(): Int = 0

    /**
     * Uses the same two guards as bindContentView. The delegate is reached through a safe call, so
     * when it is null a tap does nothing.
     */
    override fun onItemClick() {
        val lorradorGameInviteAttachment = message.attachment as? LorradorGameInviteAttachment
                ?: return
        val lorradorGameInviteInfo = lorradorGameInviteAttachment._lorradorGameShareInfo
                ?: return
        NimUIKit.getPersonalChatDelegate()?.privacyChatSessionDelegateOnLorradorGameSharedSelected(
                lorradorGameInviteInfo
        )
    }

}
