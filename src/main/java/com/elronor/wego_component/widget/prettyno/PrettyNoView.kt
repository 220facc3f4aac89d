/*
 * Displays a user's or agency's ID either as a styled pretty-number badge or as a plain formatted
 * ID line, with an optional tap-to-copy icon. XML attributes read once in init decide whether the
 * copy icon appears and what is passed to the icon view's setClearsAfterDetached. Three overloads
 * unpack UserInfo, RankingItemInfo and ImChatRoomMember into the core setupData, which maps a
 * numeric level to a pair of drawables. setupDataByAgency maps a GuildLevel to a drawable and an
 * SVGA asset instead. Both paths store the shown ID in erbanNo, which the copy click handler reads
 * at tap time.
 */
package com.elronor.wego_component.widget.prettyno

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.R.drawable
import com.elronor.wego_component.R.string
import com.elronor.wego_component.databinding.LayoutWidgetPrettyNoBinding
import com.elronor.wego_component.ext.clearDrawable
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled
import com.elronor.wego_component.ext.setDrawableRight
import com.elronor.wego_component.ext.setLinearGradientTextColorRes
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.agency.GuildLevel
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.blankj.utilcode.util.ClipboardUtils

class PrettyNoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutWidgetPrettyNoBinding =
        LayoutWidgetPrettyNoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only from the hasCopyIcon attribute in init, so it cannot be toggled after construction.
     */
    private var hasCopyIcon = false

    private var copyIconSources = R.drawable.ic_user_pretty_num_copy

    private var clearsAfterOnDetached = true

    /**
     * Holds the last ID passed to a setup method; it stays empty until one of them runs, and that
     * empty value is what a tap copies before then.
     */
    private var erbanNo: String = ""


    init {
        // The typed array must be recycled after reading, which happens before any view setup
        // below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PrettyNoView)
        hasCopyIcon = array.getBoolean(R.styleable.PrettyNoView_hasCopyIcon, false)
        copyIconSources = array.getResourceId(R.styleable.PrettyNoView_copyIconSources, copyIconSources)
        clearsAfterOnDetached = array.getBoolean(R.styleable.PrettyNoView_clearsAfterOnDetached, true)

        array.recycle()

        binding.ivPrettyIcon.setClearsAfterDetached(clearsAfterOnDetached)


        if (hasCopyIcon) {
            binding.tvPrettyNo.setDrawableRight(copyIconSources)
            // The listener reads erbanNo when tapped, so it copies whatever ID the latest setup
            // call stored.
            binding.tvPrettyNo.setOnClickListener {

                // Disabling the view first blocks repeat taps until it is re-enabled 500 ms later
                // on the view's own handler.
                it.disabled()
                ToastUtils.showShort(string.message_view_copy_success)
                ClipboardUtils.copyText(erbanNo)
                it.postDelayed({ it.enabled() }, 500)
            }
        } else {
            // Without the copy attribute, any drawable the layout placed on the text is removed.
            binding.tvPrettyNo.clearDrawable()
        }
    }

    /**
     * Any level not listed, including null and NONE, yields 0, which setupDataByAgency never uses
     * because its badge branch excludes NONE.
     */
    private fun getAgencyPrettyLevelRes(level: GuildLevel?): Int {
        return when (level) {
            GuildLevel.LEVEL_SSS -> drawable.ic_agency_pretty_no_level_sss
            GuildLevel.LEVEL_SS -> drawable.ic_agency_pretty_no_level_ss
            GuildLevel.LEVEL_S -> drawable.ic_agency_pretty_no_level_s
            GuildLevel.LEVEL_A -> drawable.ic_agency_pretty_no_level_a
            else -> 0
        }
    }

    /**
     * Returns an asset path for loadLocal; unmatched levels give an empty path, which the caller
     * avoids by checking for NONE first.
     */
    private fun getAgencyPrettyLeftLevelResUrl(level: GuildLevel?): String {
        return when (level) {
            GuildLevel.LEVEL_SSS -> "agency/agency_pretty_no_left_level_sss.svga"
            GuildLevel.LEVEL_SS -> "agency/agency_pretty_no_left_level_ss.svga"
            GuildLevel.LEVEL_S -> "agency/agency_pretty_no_left_level_s.svga"
            GuildLevel.LEVEL_A -> "agency/agency_pretty_no_left_level_a.svga"
            else -> ""
        }
    }

    /**
     * Maps a level to one of twelve badge backgrounds by range. For example, level 20 falls in
     * 19..22 and picks ic_pretty_no_level_3, while 0, negatives or anything above 80 return 0.
     */
    private fun getPrettyLevelRes(level: Int): Int {
        return when {
            level in 1..12 -> {
                drawable.ic_pretty_no_level_1
            }
            level in 13..18 -> {
                drawable.ic_pretty_no_level_2
            }
            level in 19..22 -> {
                drawable.ic_pretty_no_level_3
            }
            level in 23..24 -> {
                drawable.ic_pretty_no_level_4
            }
            level in 25..28 -> {
                drawable.ic_pretty_no_level_5
            }
            level in 29..32 -> {
                drawable.ic_pretty_no_level_6
            }
            level in 33..40 -> {
                drawable.ic_pretty_no_level_7
            }
            level in 41..45 -> {
                drawable.ic_pretty_no_level_8
            }
            level in 46..50 -> {
                drawable.ic_pretty_no_level_9
            }
            level in 51..60 -> {
                drawable.ic_pretty_no_level_10
            }
            level in 61..70 -> {
                drawable.ic_pretty_no_level_11
            }
            level in 71..80 -> {
                drawable.ic_pretty_no_level_12
            }
            else -> {
                0
            }
        }
    }

    /**
     * Uses the same ranges as getPrettyLevelRes, so for any given level the two results are either
     * both 0 or both nonzero.
     */
    private fun getPrettyLeftLevelRes(level: Int): Int {
        return when {
            level in 1..12 -> {
                drawable.ic_pretty_no_left_level_1
            }
            level in 13..18 -> {
                drawable.ic_pretty_no_left_level_2
            }
            level in 19..22 -> {
                drawable.ic_pretty_no_left_level_3
            }
            level in 23..24 -> {
                drawable.ic_pretty_no_left_level_4
            }
            level in 25..28 -> {
                drawable.ic_pretty_no_left_level_5
            }
            level in 29..32 -> {
                drawable.ic_pretty_no_left_level_6
            }
            level in 33..40 -> {
                drawable.ic_pretty_no_left_level_7
            }
            level in 41..45 -> {
                drawable.ic_pretty_no_left_level_8
            }
            level in 46..50 -> {
                drawable.ic_pretty_no_left_level_9
            }
            level in 51..60 -> {
                drawable.ic_pretty_no_left_level_10
            }
            level in 61..70 -> {
                drawable.ic_pretty_no_left_level_11
            }
            level in 71..80 -> {
                drawable.ic_pretty_no_left_level_12
            }
            else -> {
                0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupData(
        hasPretty: Boolean, erbanNo: String, level: Int,
        textSize: Float = 14F, textColor: Int = context.getColor(R.color.white)
    ) {
        val prettyLevel = getPrettyLeftLevelRes(level)
        val prettyLevelRes = getPrettyLevelRes(level)
        this.erbanNo = erbanNo

        // The icon is set before the branch, so it is applied even when hasPretty is false but the
        // level is in range.
        binding.ivPrettyIcon.setImageResource(prettyLevel)

        // The badge style needs both the flag and a level within 1..80. For example, hasPretty
        // true with level 0 falls to the plain branch.
        if (hasPretty && prettyLevelRes != 0 && prettyLevel != 0) {
            binding.tvPrettyNo.setTypeface(null, Typeface.BOLD)
            binding.tvPrettyNo.setTextColor(binding.tvPrettyNo.context.getColor(R.color.white))
            // The badge branch uses a fixed 12sp size and white text and ignores the textSize and
            // textColor arguments.
            binding.tvPrettyNo.textSize = 12F
            binding.tvPrettyNo.text = erbanNo
            binding.tvPrettyNo.setPadding(
                Dimens.dp2px(38F),
                Dimens.dp2px(4F),
                Dimens.dp2px(10F),
                Dimens.dp2px(4F)
            )
            binding.tvPrettyNo.background =
                ContextCompat.getDrawable(
                    binding.tvPrettyNo.context, prettyLevelRes
                )
        } else {
            binding.tvPrettyNo.setTypeface(null, Typeface.BOLD)
            binding.tvPrettyNo.setTextColor(textColor)
            binding.tvPrettyNo.textSize = textSize
            // The ID is formatted into the me_user_id_str string resource rather than shown bare.
            binding.tvPrettyNo.text =
                binding.tvPrettyNo.context.getString(string.me_user_id_str, erbanNo)
            binding.tvPrettyNo.setBackgroundDrawable(null)
            binding.tvPrettyNo.setPadding(
                0,
                0,
                0,
                0
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupDataByAgency(
        agency: Agency?, textSize: Float = 14F, colorRes: Int = R.color.color_ff805e20
    ) {
        // A null agency returns early and leaves the view exactly as it was.
        agency ?: return

        val level = agency.prettyNoLevel ?: GuildLevel.NONE
        val prettyLevel = getAgencyPrettyLeftLevelResUrl(level)
        val prettyLevelRes = getAgencyPrettyLevelRes(level)
        // The shown and copied number comes from displayId, not from prettyNo.
        this.erbanNo = agency.displayId.toString()

        binding.ivPrettyIcon.apply {
            // The icon is resized to 35dp square on every agency call; setupData does not reset
            // this size.
            layoutParams = layoutParams.apply {
                width = Dimens.dp2px(35F)
                height = Dimens.dp2px(35F)
            }
        }

        // Both conditions are needed: a null prettyNo or a NONE level shows the plain ID even when
        // the other is set.
        if (agency.prettyNo != null && level != GuildLevel.NONE) {
            binding.ivPrettyIcon.loadLocal(prettyLevel, svgaConfigNoCacheLoop)
        } else {
            binding.ivPrettyIcon.d()
        }

        if (agency.prettyNo != null && level != GuildLevel.NONE) {
            binding.tvPrettyNo.setTypeface(null, Typeface.BOLD)
            binding.tvPrettyNo.setPadding(
                Dimens.dp2px(38F),
                0,
                Dimens.dp2px(10F),
                0
            )
            binding.tvPrettyNo.textSize = 12F
            binding.tvPrettyNo.text = erbanNo
            binding.tvPrettyNo.background =
                ContextCompat.getDrawable(
                    binding.tvPrettyNo.context, prettyLevelRes
                )
            // The gradient text color is applied after the text and background are set, replacing
            // a single solid color.
            binding.tvPrettyNo.setLinearGradientTextColorRes(R.color.white, R.color.color_ffffbc6d)
        } else {
            binding.tvPrettyNo.setTypeface(null, Typeface.BOLD)
            // colorRes is a color resource ID resolved here, whereas setupData takes an already
            // resolved color int.
            binding.tvPrettyNo.setTextColor(binding.tvPrettyNo.context.getColor(colorRes))
            binding.tvPrettyNo.textSize = textSize
            binding.tvPrettyNo.text =
                binding.tvPrettyNo.context.getString(string.me_user_id_str, erbanNo)
            binding.tvPrettyNo.setBackgroundDrawable(null)
            binding.tvPrettyNo.setPadding(
                0,
                0,
                0,
                0
            )
        }
    }

    /**
     * A null info returns without changes. A null flag becomes false and a null level becomes 0,
     * and either one selects the plain ID style.
     */
    fun setupData(
        info: UserInfo?, textSize: Float = 14F, textColor: Int = context.getColor(R.color.white)
    ) {
        info ?: return
        setupData(
            (info.hasPrettyErbanNo ?: false),
            info.erbanNo.toString(),
            (info.prettyErbanNoLevel ?: 0),
            textSize,
            textColor
        )
    }

    /**
     * Same unpacking as the UserInfo overload, applied to a ranking entry.
     */
    fun setupData(
        info: RankingItemInfo?, textSize: Float = 14F, textColor: Int = context.getColor(R.color.white)
    ) {
        info ?: return
        setupData(
            (info.hasPrettyErbanNo ?: false),
            info.erbanNo.toString(),
            (info.prettyErbanNoLevel ?: 0),
            textSize,
            textColor
        )
    }

    /**
     * Same unpacking as the UserInfo overload, applied to a chat-room member. A null member
     * returns early without touching the view.
     */
    fun setupData(
        member: ImChatRoomMember?, textSize: Float = 14F, textColor: Int = context.getColor(R.color.white)
    ) {
        member ?: return
        setupData(
            (member.hasPrettyErbanNo ?: false),
            member.erbanNo.toString(),
            (member.prettyErbanNoLevel ?: 0),
            textSize,
            textColor
        )
    }
}
