/*
 * A horizontal row of mic-member avatars with a check-all toggle, used when choosing gift
 * recipients. setupGiftAvatarView reads members from GiftRvModel and preselects one of them. It
 * then moves the room owner to the front and passes the ordered list to both the adapter and
 * GiftRvModel. When the adapter's select-all state changes, it calls this view back and only the
 * toggle is updated.
 */
package com.elronor.wego_component.gift.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.databinding.LayoutWidgetMicroUsersBinding
import com.elronor.wego_component.gift.adapter.GiftAvatarAdapter
import com.elronor.wego_component.gift.adapter.GiftAvatarAdapterDelegate
import com.elronor.wego_component.gift.constants.GiftRvModel
import com.elronor.wego_core.frame.bean.MicroMemberInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager

class MicroUsersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GiftAvatarAdapterDelegate {

    /**
     * Passing this as the parent adds the inflated views directly into this ConstraintLayout.
     */
    private val _binding = LayoutWidgetMicroUsersBinding.inflate(LayoutInflater.from(context), this)

    private var _avatarAdapter: GiftAvatarAdapter? = null

    init {
        clipChildren = false
        val adapter = GiftAvatarAdapter()
        adapter._delegate = this
        _avatarAdapter = adapter
        _binding.run {
            avatarList.itemAnimator.run {
                if (this is DefaultItemAnimator) {
                    // Turning off change animations makes rebinding items after a selection change
                    // skip the default cross-fade.
                    supportsChangeAnimations = false
                }
            }
            avatarList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            avatarList.adapter = _avatarAdapter
            avatarList.setHasFixedSize(true)
            microUsersCheckAllImageView.setOnClickListener {
                // Toggle selection of every member on the mic
                microUsersCheckAllImageView.isEnabled = false
                // The new state is the inverse of the toggle's current state. For example, if the
                // toggle was selected, every member's isSelect becomes false.
                val isSelect = !microUsersCheckAllImageView.isSelected
                microUsersCheckAllImageView.isSelected = isSelect
                _avatarAdapter?.data?.let {
                    if (it.isNotEmpty()) {
                        for (info in it) {
                            info.isSelect = isSelect
                        }
                    }
                }
                _avatarAdapter?.setAllSelect(isSelect)
                _avatarAdapter?.notifyItemRangeChanged()
                microUsersCheckAllImageView.isEnabled = true
            }
        }
    }

    override fun giftAvatarAdapterDelegateSelectedAllItemChanged(isSelectAll: Boolean, index: Int) {
        // This only mirrors the adapter's state onto the toggle and leaves the members' isSelect
        // flags unchanged.
        _binding.microUsersCheckAllImageView.isSelected = isSelectAll
    }

    fun setupGiftAvatarView() {
        val micMembers = GiftRvModel.micMembers
        if (micMembers.isEmpty()) {
            _avatarAdapter?.selectCount = 0
            // An empty member list clears both the adapter's data and its count, and leaves the
            // toggle as it was.
            _avatarAdapter?.setList(null)
            return
        }
        // Exactly one member is preselected below, so check-all starts selected only when there is
        // a single member. For example, 3 members give false.
        _binding.microUsersCheckAllImageView.isSelected = micMembers.size == 1
        val defaultMember = GiftRvModel.defaultMember
        if (defaultMember != null) {
            // indexOfFirst returns -1 when no member has the default member's uid. In that case no
            // one is preselected and selectCount keeps its previous value.
            micMembers.indexOfFirst { it.uid == defaultMember.uid }.apply {
                if (this >= 0) {
                    _avatarAdapter?.selectCount = 1
                    micMembers[this].isSelect = true
                } else {
                    LogUtil.d("GiftRvSelector", "init: default mic member info not in mic member info list")
                    _binding.microUsersCheckAllImageView.isSelected = false
                }
            }
        } else {
            // With no default member, the first member in the original order is preselected,
            // before the owner is moved to the front.
            micMembers[0].isSelect = true
            _avatarAdapter?.selectCount = 1
        }
        // Room owner goes first, the other members keep their order
        val owner = micMembers.firstOrNull { AvRoomDataManager.get().isRoomOwner(it.uid) }
        val other = micMembers.filter { !AvRoomDataManager.get().isRoomOwner(it.uid) }
        val sorted = mutableListOf<MicroMemberInfo>()
        owner?.let { sorted.add(it) }
        sorted.addAll(other)
        _avatarAdapter?.setList(sorted)
        // GiftRvModel receives the same ordered list as the adapter, so both hold the members in
        // the order shown.
        GiftRvModel.setFrameGiftDialogAfterSortMembersList(sorted)
    }
}
