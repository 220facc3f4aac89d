/*
 * Bottom dialog fragment for sending a lucky red packet. onViewCreated styles the window, sets up
 * the close and rule buttons, and builds the room/world type switch from four corner drawables. It
 * then fills the coin and quantity inputs from helper. Picking a coin amount recomputes the
 * displayed amount after the 5% cut. show adds the fragment only if it is not already added,
 * visible or showing.
 */
package com.elronor.wego_frame.dialog.redpacket

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.toSafeDouble
import com.elronor.wego_component.util.CommonUtil
import com.elronor.wego_core.initial.ClientConfigure
import com.elronor.wego_frame.helper.RoomLuckyRedPacketHelper
import kotlin.math.ceil
import app.binding2.RoomRedPacketDialogBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

class RoomRedPacketDialogFragment : AppCompatDialogFragment() {

    /**
     * Inflated on first access with the fragment's context, so first use must come after attach;
     * lazy with NONE is not synchronized and expects main-thread access.
     */
    val binding: RoomRedPacketDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        RoomRedPacketDialogBinding.inflate(LayoutInflater.from(context))
    }

    @JvmField var enabled = true

    private val gradientColors = intArrayOf(
        CommonUtil.getColor(R.color.color_fff9f4d6),
        CommonUtil.getColor(R.color.color_fffac68f)
    )

    private val cornerRadius = SizeUtils.dp2px(5f).toFloat()

    @JvmField val helper: RoomLuckyRedPacketHelper = RoomLuckyRedPacketHelper()

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding.root is reused, so the same view tree is returned on every call.
        isCancelable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setGravity(Gravity.BOTTOM)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            setLayout(-1, -2)
            setBackgroundDrawable(ColorDrawable(0))
        }
        binding.closeImage.setOnClickListener(
            RedPacketDialogClickListener(this, 0)
        )
        binding.ruleImage.setOnClickListener(
            RedPacketDialogClickListener(this, 1)
        )
        val normalColor = ColorUtils.getColor(R.color.white20)
        val rq = cornerRadius
        // Left and right drawables put the radius on mirrored corner positions, (rq,0,0,rq)
        // against (0,rq,rq,0), so the two tabs form one rounded strip.
        val normalLeft = CommonUtil.createDrawable(normalColor, rq, 0F, 0F, rq)
        val selectLeft = CommonUtil.createDrawable(gradientColors, rq, 0F, 0F, rq)
        val normalRight = CommonUtil.createDrawable(normalColor, 0F, rq, rq, 0F)
        val selectRight = CommonUtil.createDrawable(gradientColors, 0F, rq, rq, 0F)
        val roomLuckyText = binding.roomLuckyText
        val worldLuckyText = binding.worldLuckyText
        // Each tab's listener holds both tab views; the room tab pairs the selected left drawable
        // with the normal right one, and the world tab the reverse.
        roomLuckyText.setOnClickListener(
            RedPacketTypeSwitchListener(
                roomLuckyText,
                this,
                roomLuckyText,
                selectLeft,
                worldLuckyText,
                normalRight,
                0
            )
        )
        worldLuckyText.setOnClickListener(
            RedPacketTypeSwitchListener(
                worldLuckyText,
                this,
                roomLuckyText,
                normalLeft,
                worldLuckyText,
                selectRight,
                1
            )
        )
        // Runs the room tab's listener at once, so the dialog opens with index 0 applied.
        roomLuckyText.performClick()
        binding.sendRedPacketText?.let {
            it.setOnClickListener(
                RedPacketRuleClickListener(
                    it,
                    this,
                    0
                )
            )
        }
        binding.coinLayout.run {
            bindData(getString(R.string.bonus_packet_coins), helper.getLuckyBagGolds())
            setOnClickCallBack {
                // 扣除 5% 后向上取整
                val handingFee = ceil(it.toSafeDouble() * .95).toInt()
                binding.coinTipText.text = StringUtils.getString(R.string.tv_send_red_package_handing_fee_tips, handingFee)
                binding.styleTipLayout.setTipDescribe("$handingFee")
            }
        }
        binding.numberLayout.run {
            bindData(
                StringUtils.getString(R.string.quantity),
                if (helper.getClientConfig()?.luckyBagNum.isNullOrEmpty().not()) {
                    helper.getClientConfig()?.luckyBagNum.orEmpty()
                } else {
                    ClientConfigure.luckyBagNumDefaults
                }
            )
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Guards against a second add while the fragment is already attached or its dialog is
        // showing.
        if (!isAdded && !isVisible) {
            if (dialog?.isShowing == true) {
                return
            }
            val transaction = manager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.add(this, tag)
            // Unlike commit, this does not throw if the host state is already saved, but the
            // transaction may then be lost.
            transaction.commitAllowingStateLoss()
        }
    }

}
