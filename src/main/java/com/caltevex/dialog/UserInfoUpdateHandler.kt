/*
 * Binds a user update event into the user info dialog's views. Only USER_INFO_REQUEST events whose
 * user info is present and matches the dialog's userId are used, and all others are ignored. The
 * report button gets a new click listener on each matching event.
 */
package com.caltevex.dialog

import androidx.appcompat.widget.MultiActionClickListener
import coil.load
import com.elronor.wego_component.adapter.UserGameDetailAdapter
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.R
import com.elronor.wego_core.user.event.UserUpdateEvent

internal suspend fun LorradorGameUserInfoDialog.handleUserInfoUpdate(event: UserUpdateEvent) {
    if (event.type == "USER_INFO_REQUEST") {
        event.userInfo?.also {
            if (it.uid == userId) {
                _binding.avatarImageView.load(it.avatar)
                _binding.vipLevelImageView.setupVipIconImageView(it.vipDetailsInfo)
                _binding.wealthLevelIconImageView.setupData(it.experLevelPic)
                _binding.charmLevelIconImageView.setupData(it.charmLevelPic)
                // The displayed name is styled using the VIP grade.
                _binding.nickTextView.bindUserName(it.vipLevel.vipGrade, it.nick)
                _binding.genderBackgroundTextView.setupUserGenderView(it.gender, it.age)
                _binding.countryFlagImageView.load(it.countryInfo?.countryIcon)
                _binding.userIdTextView.setupData(it, 12f, context.getColor(R.color.color_ff292e2e))
                _binding.reportTextView.setOnClickListener(MultiActionClickListener(this, it, 15))
                // A null record list leaves the adapter untouched; otherwise records are sorted by
                // the ordinal of their type.
                it.sudGameRecordList?.let { datas ->
                    _binding.gameRecordRecyclerView.adapter = UserGameDetailAdapter(datas.sortedBy { record -> record.type.ordinal })
                    _binding.gameRecordRecyclerView.addItemDecoration(spacingDecoration)
                }
            }
        }
    }
}
