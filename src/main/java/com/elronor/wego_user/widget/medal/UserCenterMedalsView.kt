/*
 * Shows a user's medals in a four-column grid that hides itself when there are none. Tapping a
 * medal opens a cancellable, centered dialog with that medal's details. The dialog needs the
 * delegate, which must be a UserInfoActivity, as its color context.
 */
package com.elronor.wego_user.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.medal.MedalDetailInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.adapter.medal.UserCenterMedalsAdapter
import com.calvenor.android.R
import app.databinding2.UserMedalsDetailsBinding
import app.medal.MedalInfoDialogBinder

class UserCenterMedalsView constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, 0), OnItemClickListener {
    
    /**
     * Created with the view so the click listener is in place before any data arrives.
     */
    private val adapter: UserCenterMedalsAdapter = UserCenterMedalsAdapter().also {
        it.setOnItemClickListener(this)
    }
    
    var _delegate: UserCenterMedalsViewDelegate? by WeakReferenceDelegate()
    
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_user_center_medals, this)
        
        // The binding is used only to set up the grid and is not kept.
        UserMedalsDetailsBinding.bind(this).userMedalsDetailsRvList.apply {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@UserCenterMedalsView.adapter
            setHasFixedSize(true)
        }
        
    }
    
    /**
     * A null or empty list hides this whole view; a non-empty list shows it and replaces the
     * grid's contents.
     */
    fun setupUserCenterMedalsView(list: List<MedalDetailInfo>?) {
        list?.takeIf {
            it.isNotEmpty()
        }?.run {
            setVisible()
            adapter.setList(this)
        } ?: setGone()
    }
    
    /**
     * Taps are ignored while _delegate is null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.getItemOrNull(position) as MedalDetailInfo?
        _delegate?.let { medalDelegate ->
            val info = adapter.getItem(position) as MedalDetailInfo
            val activity = medalDelegate as UserInfoActivity
            // Cancelable, dark-masked and centered; the activity supplies the context for
            // resolving the mask color.
            CustomDialog.show(MedalInfoDialogBinder(info) as OnBindView<CustomDialog>)
                .setCancelable(true)
                .setMaskColor(ContextCompat.getColor(activity, com.elronor.wego_core.R.color.black80))
                .applyCenterStyle()
                .show()
        }
    }
    
}
