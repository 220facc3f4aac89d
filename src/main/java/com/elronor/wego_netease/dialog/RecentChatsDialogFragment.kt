/*
 * Bottom-sheet dialog fragment that lists recent chats in a RecyclerView driven by
 * RecentMessageViewDialog, with itself as that view's delegate. The view binding exists only from
 * onCreateView to onDestroyView. onViewCreated sizes the sheet from the screen height, then adds a
 * divider and the message component. show is overridden so it adds the fragment only when it is
 * neither added, visible nor has its dialog showing.
 */
package com.elronor.wego_netease.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.elronor.wego_netease.adapter.SimpleDividerItemDecoration
import com.elronor.wego_netease.widget.recent.RecentMessageView
import com.elronor.wego_netease.widget.recent.RecentMessageViewDelegate
import com.elronor.wego_netease.widget.recent.RecentMessageViewDialog
import com.calvenor.android.R
import androidx.core.content.ContextCompat
import databinding.DialogLayoutRoomRecentMessageListBinding
import com.blankj.utilcode.util.Utils

/**
 * <p>聊天会话列表弹窗</p>
 */
@Route(path = "/netease/dialogfragment/recent/chats")
class RecentChatsDialogFragment :
    BottomSheetDialogFragment(), RecentMessageViewDelegate {

    private var _binding: DialogLayoutRoomRecentMessageListBinding? = null
    /**
     * Throws if read outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Null until onViewCreated creates it.
     */
    private var _recentMessageView: RecentMessageView? = null

    companion object {
        @JvmStatic
        fun newInstance(): RecentChatsDialogFragment {
            return RecentChatsDialogFragment()
        }
    }

    /**
     * The sheet container inside this dialog is looked up by design_bottom_sheet in onViewCreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(), R.style.base_bottom_sheet_dialog_mask0_style
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding =
            DialogLayoutRoomRecentMessageListBinding.bind(inflater.inflate(
                R.layout.dialog_layout_room_recent_message_list,
                container,
                false
            ))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置窗口高度
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                BottomSheetBehavior.from(sheet)?.apply {
                    halfExpandedRatio = 0.64F//半展开时高度占屏幕的 0.64
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED

                    // With fit-to-contents off, the sheet uses halfExpandedRatio for its
                    // half-expanded height instead of the content height.
                    isFitToContents = false

                    // System display metrics give the full device screen height, not the height of
                    // the dialog's window.
                    val screenHeight =
                        Resources.getSystem().displayMetrics.heightPixels.toFloat()

                    // Example: on a 2000 px screen, peekHeight is 2000 × 0.64 = 1280 px and the
                    // content area gets 1280 × 0.7 = 896 px.
                    peekHeight = (screenHeight * halfExpandedRatio).toInt()

                    //内容区高度设为 peekHeight 的 0.7
                    binding.vp2DialogRoomRecentMessageListContext.root.layoutParams.height =
                        (peekHeight * 0.7F).toInt()
                }
            }

        // 创建一个分隔线的 Drawable
        val d =
            ContextCompat.getDrawable(
                Utils.getApp(),
                R.drawable.shape_simple_divider
            )
        // d!! throws if the divider drawable cannot be loaded; 15 dp becomes pixels for the device
        // density, e.g. 45 px at density 3.
        val itemDecoration =
            SimpleDividerItemDecoration(
                d!!,
                SizeUtils.dp2px(
                    15F
                )
            )

        // 添加分隔线装饰器到 RecyclerView
        binding.recentRecyclerView.addItemDecoration(itemDecoration)

        // 初始化消息组件
        _recentMessageView =
            RecentMessageViewDialog(viewLifecycleOwner, binding.recentRecyclerView)
        _recentMessageView?._delegate = this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adding a fragment that is already added makes FragmentManager throw, so repeated calls
        // return early.
        if (isAdded || isVisible) {
            // 弹窗已显示，不执行任何操作
            return
        }
        if (dialog != null && dialog!!.isShowing) {
            // 弹窗已经显示，不执行任何操作
            return
        }
        // A transaction of its own is used instead of the base show; commit runs it later and
        // throws if the host's state has already been saved.
        val ft = manager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.add(this, tag)
        ft.commit()
    }
}
