/*
 * Shows a list of RelationshipInfo in a RecyclerView, with a button that switches between the
 * first four entries and the full list. Callers pass data through setupData, which renders with
 * expanded set to true and decides which fold control is shown. Tapping tvClose flips expanded and
 * calls refreshFoldButton, which relabels the button and re-renders the stored list. The
 * relationships and expanded fields are the state both paths share, and a null or empty list hides
 * the whole view.
 */
package com.elronor.wego_user.widget.relationship

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LayoutWidgetUserCenterRelationshipViewBinding
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.getString
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.R
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_user.adapter.relationship.UserCenterRelationshipAdapter
import kotlin.LazyThreadSafetyMode

/**
 * 关联人个人中心，单独封装
 */
class UserCenterRelationshipView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
     ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this view, so
     * bind(this) finds them; the init block's first access triggers it.
     */
    private val binding: LayoutWidgetUserCenterRelationshipViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(context)
            .inflate(com.calvenor.android.R.layout.layout_widget_user_center_relationship_view, this)
        LayoutWidgetUserCenterRelationshipViewBinding.bind(this)
    }

    private val adapter: UserCenterRelationshipAdapter by lazy(LazyThreadSafetyMode.NONE) {
        UserCenterRelationshipAdapter()
    }

    var relationships: List<RelationshipInfo>? = null
    var expanded = true

    /**
     * The fields above are already set (null list, expanded true), so this first refreshFoldButton
     * labels the button and then hides the view until data arrives.
     */
    init {
        binding.recyclerView.adapter = adapter
        binding.tvClose.apply {
            refreshFoldButton()
            setOnClickListener {
                expanded = !expanded
                refreshFoldButton()
            }
        }
    }


    //展开和折叠按钮的显隐
    private fun setFoldButtonVisible(visible: Boolean) {
        binding.imgFold.visible(visible)
        binding.tvLeftFold.visible(!visible)
    }

    fun refreshFoldButton() {
        binding.tvClose.text = getString(if (expanded) R.string.relation_show_all_tip else R.string.relation_close_all_tip)
        binding.tvClose.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null,
            getCompatDrawable(
                if (expanded) com.calvenor.android.R.drawable.ic_user_info_relationship_down else com.calvenor.android.R.drawable.ic_user_info_relationship_up
            )
        )
        // Passes false, so a tap re-renders the list but never changes which fold control is
        // visible.
        updateList(relationships, expanded, false)
    }

    private fun updateList(
        relationships: List<RelationshipInfo>?,
        expanded: Boolean,
        needShowRightFold: Boolean
    ) {
        if (relationships.isNullOrEmpty()) {
            setGone()
            return
        } else {
            setVisible()
        }

        this.relationships = relationships
        this.expanded = expanded

        //判断是否需要展示/隐藏展开收起按钮
        if (needShowRightFold){
            // Only setupData reaches this check: with 5 items imgFold shows, with 4 or fewer
            // tvLeftFold shows.
            if (relationships.size > 4) {
                setFoldButtonVisible(true)
            } else {
                setFoldButtonVisible(false)
            }
        }

        //如果是展开状态&集合数量大于4个则展示4个，其余情况均显示所有的
        val showRelationshipList =
            if (expanded && relationships.size > 4)
                // Example: with 6 items and expanded true, items 0 to 3 are shown; after one tap
                // expanded is false and all 6 are shown.
                relationships.subList(0, 4)
            else {
                relationships
            }
        adapter.setList(showRelationshipList)
    }


    //外面赋值调用的
    fun setupData(relationships: List<RelationshipInfo>) {
        updateList(relationships, true, true)
    }


}
