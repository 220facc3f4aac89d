/*
 * Shows a user's avatar, nickname and medal count, plus one button that switches between wearing
 * and not-wearing modes. The wearing flag decides both the button's text and background and what a
 * tap does. Entering wearing mode happens at once and opens the medal picker on the delegate's
 * activity. Leaving it goes through a confirmation dialog that receives the same toggle callback.
 */
package com.elronor.wego_user.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import app.databinding2.MedalItemBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_core.medal.MedalHomeInfo
import com.elronor.wego_frame.activity.DialogViewBinder
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import com.calvenor.android.R

class MedalUserInfoView constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, 0) {
    
    /**
     * The button does nothing while this is null; when it is set, it must be a
     * UserMedalDetailsActivity, because onWearButtonClick casts it.
     */
    var delegate: MedalUserInfoViewDelegate? by WeakReferenceDelegate()
    
    private val binding: MedalItemBinding
    /**
     * False shows the wear label and the plain background; true shows the save label and the save
     * background.
     */
    private var wearing = false
    
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_medal_user_info, this)
        // Binding to this works because inflate attached the layout's views directly under this
        // view.
        binding = MedalItemBinding.bind(this)
        binding.btAction.setOnClickListener {
            onWearButtonClick()
        }
    }
    
    fun setupMedalUserInfo(medalUserInfo: MedalHomeInfo) {
        medalUserInfo.run {
            binding.userAvatarImageView.load(avatar)
            binding.nickname.text = nick
            // The count is placed into a formatted string resource.
            binding.medalNumbers.text = context.getString(com.elronor.wego_core.R.string.medal_number_of, userMedalCount)
        }
    }
    
    /**
     * Flips wearing mode only through onToggle, so the flag and the button's look always change
     * together.
     */
    fun onWearButtonClick() {
        delegate?.let { medalDelegate ->
            val confirmation = !wearing
            // Does nothing unless given true, so a false result leaves the mode and the button
            // unchanged.
            val onToggle: (Boolean) -> Unit = { it ->
                if (it) {
                    wearing = !wearing
                    binding.btAction.let { button ->
                        button.setText(
                            if (wearing) {
                                com.elronor.wego_core.R.string.medal_save
                            } else {
                                com.elronor.wego_core.R.string.medal_wear
                            }
                        )
                        button.setBackgroundResource(
                            if (wearing) {
                                R.drawable.shape_medal_user_info_button_save
                            } else {
                                R.drawable.shape_medal_user_info_button
                            }
                        )
                    }
                }
            }
            // Throws ClassCastException if the delegate is any other type.
            val activity = medalDelegate as UserMedalDetailsActivity
            if (confirmation) {
                // Seats are put into edit mode before the picker opens, and the picker is given
                // -1.
                activity._topHeaderBinding.medalSeatsView.setEditMode(true)
                onToggle(true)
                activity.showMedalSelectDialog(-1)
            } else {
                // Leaving wearing mode is handed to a dialog that is given onToggle, so the mode
                // flips back only when onToggle is called with true.
                CustomDialog.show(
                    DialogViewBinder(R.layout.dialog_layout_medal_seat_saved, onToggle, activity, 5)
                ).setCancelable(true)
                    .applyCenterStyle()
                    .show()
            }
        }
    }
    
}
