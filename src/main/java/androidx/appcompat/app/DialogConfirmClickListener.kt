/*
 * Handles the confirm button of many different dialogs by switching on the integer tag a and
 * casting the untyped fields b to e to whatever that case expects. The input and choice cases
 * return their result by writing into Ref holders shared with whoever built the listener, and they
 * set a BooleanRef to true to report the confirm. The date case writes into a Calendar and makes a
 * bill-list fragment reload. The other cases pass a selected room item, user or room id on to
 * another dialog or to a presenter. Each case closes its own dialog afterwards.
 */
package androidx.appcompat.app

import android.view.View
import app.binding2.AnnounceInputDialogBinding
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.hideKeyBoard
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_frame.activity.ActionDialogBinder
import com.elronor.wego_frame.activity.RoomFrameEditActivity
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_wallet.fragment.record.BaseBillListDetailsFragment
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.activity.search.LorradorGameSearchActivity
import com.caltevex.fragment.LorradorGameRoomListFragment
import app.aldevia.AldeViaUIModel
import app.roomtype.RoomTypeItem
import app.databinding2.DialogUserDescInputBinding
import app.databinding2.UserNickInputDialogBinding
import app.wallet.binding.DatePickerDialogBinding
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * 按 [a] 分发的多用途点击监听，字段 [b]~[e] 按 [a] 复用：
 *
 * a=1（重置房间框确认）：
 * - [b] Ref.ObjectRef<RoomTypeItem?>
 * - [c] BottomDialog
 * - [e] RoomFrameEditActivity
 *
 * a=2 / a=4 / a=5（输入框确认）：
 * - [b] Ref.ObjectRef<String>（输出修剪后的字符串）
 * - [c] AnnounceInputDialogBinding / UserNickInputDialogBinding / DialogUserDescInputBinding
 * - [d] Ref.BooleanRef
 * - [e] CustomDialog
 *
 * a=3（选择房间功能）：
 * - [b] Ref.ObjectRef<Any?>
 * - [c] AldeViaUIModel
 * - [d] Ref.BooleanRef
 * - [e] BottomDialog
 *
 * a=6（日期选择确认）：
 * - [b] Calendar
 * - [c] DatePickerDialogBinding
 * - [d] CustomDialog
 * - [e] BaseBillListDetailsFragment
 *
 * a=7（lorrador 踢出用户）：
 * - [c] CustomDialog
 * - [d] LorradorGamePrepareActivity
 * - [e] LorradorUserInfo（uid）
 *
 * a=8（lorrador 搜索页观战）：
 * - [c] CustomDialog
 * - [d] LorradorGameSearchActivity
 * - [e] SUDGamePlayInfo（lookRoomId）
 *
 * 其他（lorrador 房间列表观战）：
 * - [c] CustomDialog
 * - [d] LorradorGameRoomListFragment
 * - [e] SUDGamePlayInfo（lookRoomId）
 */
class DialogConfirmClickListener(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField var d: Any?,
    @JvmField var e: Any?,
    /** 分发标签：各种 listener */
    @JvmField val a: Int
) : View.OnClickListener {
    /**
     * Every branch dismisses the dialog held in c, d or e and then returns. If the fields do not
     * match the types a expects, a cast throws ClassCastException instead of the click being
     * ignored.
     */
    override fun onClick(view: View) {
        when (a) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val refItem = b as Ref.ObjectRef<RoomTypeItem?>
                val item = refItem.element
                // With no room item selected, no confirm dialog appears, but the bottom sheet
                // below is still dismissed.
                if (item != null) {
                    val act = e as RoomFrameEditActivity
                    val cfm = act.getString(R.string.reset_after_setting_are_you_sure)
                    val ok = act.getString(R.string.ensure)
                    val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                    val cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
                    val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
                    // The binder gets the localized title, cancel, confirm and message texts, the
                    // notice layout, the activity and the selected item, so the confirm action is
                    // decided by the binder's code.
                    val listener = ActionDialogBinder(title, cancel, ok, cfm, layoutId, act, item, 0)
                    // setCancelable(false) means the user must pick one of the centered notice
                    // dialog's buttons to close it.
                    CustomDialog.show(listener as OnBindView<CustomDialog>).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                }
                val dialog = c as BottomDialog
                dialog.dismiss()
                return
            }
            // Cases 2, 4 and 5 differ only in which binding and edit field they read. Each writes
            // the trimmed text first and then flips the BooleanRef, so a reader that sees the flag
            // set also sees the text.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val refStr = b as Ref.ObjectRef<String>
                val binding = c as AnnounceInputDialogBinding
                // trim() removes leading and trailing whitespace, so an input of "  hello " is
                // stored as "hello".
                refStr.element = binding.announcementInput.text?.let { it.trim() }.toString()
                binding.announcementInput.hideKeyBoard()
                (d as Ref.BooleanRef).element = true
                (e as CustomDialog).dismiss()
                return
            }
            // The option chooser stores only the model's type as the selection, not the whole
            // model.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val refObj = b as Ref.ObjectRef<Any?>
                val uiModel = c as AldeViaUIModel
                // The shared flag below is what tells the holder that a choice was confirmed
                // rather than the sheet simply closing.
                refObj.element = uiModel.type
                (d as Ref.BooleanRef).element = true
                (e as BottomDialog).dismiss()
                return
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val refStr = b as Ref.ObjectRef<String>
                val binding = c as UserNickInputDialogBinding
                // The nickname is trimmed the same way as the announcement, so "  Tom " becomes
                // "Tom".
                refStr.element = binding.nickEditText.text?.let { it.trim() }.toString()
                binding.nickEditText.hideKeyBoard()
                (d as Ref.BooleanRef).element = true
                (e as CustomDialog).dismiss()
                return
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val refStr = b as Ref.ObjectRef<String>
                val binding = c as DialogUserDescInputBinding
                // The description is trimmed the same way before it is stored.
                refStr.element = binding.inputEditText.text?.let { it.trim() }.toString()
                binding.inputEditText.hideKeyBoard()
                (d as Ref.BooleanRef).element = true
                (e as CustomDialog).dismiss()
                return
            }
            6 -> {
                val calendar = b as Calendar
                val binding = c as DatePickerDialogBinding
                val picker = binding.datePicker
                // DatePicker and Calendar.MONTH both count months from zero, so the value is
                // copied unchanged; March is 2 in both.
                calendar.set(Calendar.YEAR, picker.year)
                calendar.set(Calendar.MONTH, picker.month)
                calendar.set(Calendar.DAY_OF_MONTH, picker.dayOfMonth)
                // Only year, month and day are replaced. Hour, minute and second keep what the
                // Calendar already held, and timeInMillis includes them.
                val timeInMillis = calendar.timeInMillis
                val fragment = e as BaseBillListDetailsFragment<*, *, *>
                // startTime is assigned before onRefresh, so a refresh that reads it uses the
                // newly picked date.
                fragment.startTime = timeInMillis
                fragment.onRefresh()
                (d as CustomDialog).dismiss()
                return
            }
            // Sends the uid of the user stored in e to the presenter's kick-out call, then closes
            // the confirmation dialog.
            7 -> {
                // 踢出用户：d=activity，e=LorradorUserInfo
                (d as LorradorGamePrepareActivity).mvpPresenter.lorradorGameKickOut((e as LorradorUserInfo).uid)
                (c as CustomDialog).dismiss()
                return
            }
            // A wait dialog is shown before the look request is sent. mvpPresenter is cast to
            // LorraDorGamePresenter, so a presenter of another type throws.
            8 -> {
                // 搜索页观战：d=LorradorGameSearchActivity，e=SUDGamePlayInfo
                (d as LorradorGameSearchActivity).showWaitDialog()
                (d as LorradorGameSearchActivity).mvpPresenter.also {
                    (it as LorraDorGamePresenter).lorradorGameLook((e as SUDGamePlayInfo).lookRoomId)
                }
                (c as CustomDialog).dismiss()
                return
            }
            else -> {
                // 房间列表观战：d=LorradorGameRoomListFragment，e=SUDGamePlayInfo
                (d as LorradorGameRoomListFragment).showWaitDialog()
                (d as LorradorGameRoomListFragment).mvpPresenter.also {
                    (it as LorraDorGamePresenter).lorradorGameLook((e as SUDGamePlayInfo).lookRoomId)
                }
                (c as CustomDialog).dismiss()
                // Any tag other than 1 to 8, including 0 or a negative value, ends up in this
                // room-list branch, so d is then cast to the list fragment.
                return
            }
        }
    }
}
