/*
 * Second step of profile completion: it shows a date picker that starts at 1 January 2000 and
 * writes the chosen date into the shared preload model as year-month-day. The next button forwards
 * that same model to the nick step.
 */
package com.elronor.wego_login.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCompleteInfoStepBirthBinding
import mvp.BindPresenter
import java.util.Calendar

@AndroidEntryPoint
@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/birth")
class CompleteInfoStepBirthActivity : Hilt_CompleteInfoStepBirthActivity(),
    DatePicker.OnDateChangedListener {
    private lateinit var _binding: ActivityCompleteInfoStepBirthBinding
    private val calendar = Calendar.getInstance()

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_birthday_page")
        backBtn(_binding.toolbar)
        // Calendar months are zero-based, so this is 1 February 2000; subtracting one below gives
        // month 0, which the picker shows as January.
        calendar.set(2000, 1, 1)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) - 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Registering this activity as the listener makes onDateChanged the only place where birth
        // is written.
        _binding.datePicker.init(year, month, day, this)
        _binding.nextButton.setOnClickListener {
            ARouter.getInstance()
                .build("/login/activity/nick")
                .withParcelable("userInputPreloadModel", userInputPreloadModel)
                .navigation()
        }


    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityCompleteInfoStepBirthBinding.inflate(layoutInflater)
        return _binding.root
    }


    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Adds one to the zero-based month and pads nothing, so 5 March 2001 becomes "2001-3-5".
        userInputPreloadModel.birth = "$year-${month + 1}-$dayOfMonth"
    }
}
