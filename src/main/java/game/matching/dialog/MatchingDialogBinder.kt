/*
 * Fills the matching dialog's layout: shows the people-group section, lists the gold options in a
 * grid, and keeps the Ref holders it shares with the dismiss callback up to date. A gold tap
 * writes its position into goldIndexRef; the confirm button writes the mode code and confirmation
 * flag, then dismisses, so both are set by the time the callback reads them. Closing any other way
 * leaves confirmedRef untouched.
 */
package game.matching.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.caltevex.adapter.LorradorGoldAdapter
import com.calvenor.android.R
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import lorrador.binding.VsPeopleMatchingDialogBinding

/**
 * 匹配选择器 Dialog 的布局绑定器。
 * 负责填充金币 RecyclerView，并绑定确认/关闭按钮行为。
 *
 * @param goldIndexRef 对外的金币选中下标
 * @param modeRef 对外的 modeCode 输出（2 或 4）
 * @param confirmedRef 对外的"是否已点确认"标志
 */
class MatchingDialogBinder(
    private val activity: FragmentActivity,
    private val players: List<GameGold>,
    private val goldIndexRef: IntRef,
    private val modeRef: IntRef,
    private val confirmedRef: BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_vs_people_matching) {

    /**
     * Runs whenever the dialog view is bound, binding the layout afresh each time.
     */
    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = VsPeopleMatchingDialogBinding.bind(view)

        // 关闭按钮
        binding.dialogCloseImageView.setOnClickListener(
            DialogDismissClickListener(dialog, 5)
        )

        binding.vsPeopleGroup.visible(true)

        // 布局管理
        val spanCount = if (players.size >= 2) 2 else 1
        // Two columns once there are at least two golds, otherwise one; five golds give two
        // columns in three rows.
        binding.coinsRecyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, spanCount)
        (binding.coinsRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // 选中金币时记录下标
        val adapter = LorradorGoldAdapter(players, 0, { position ->
            goldIndexRef.element = position
        }, 6)
        // goldIndexRef changes only on a tap; until then it keeps the value the caller set.
        binding.coinsRecyclerView.adapter = adapter

        // 确认按钮点击
        binding.startMatchingConfirmTextView.setOnClickListener {
            // Same rule as MatchChoiceClickListener: 2 for that button, 4 for anything else,
            // including nothing checked.
            val selectedMode =
                if (binding.selectPeopleRadioGroup.checkedRadioButtonId == R.id.radio_btn_vs_people_tow) 2 else 4
            modeRef.element = selectedMode
            // Set before dismiss so the dismiss callback already sees the confirmation.
            confirmedRef.element = true
            dialog.dismiss()
        }
    }
}
