/*
 * First step of profile completion: the user taps male or female, and each tap logs a Firebase and
 * a Facebook event, marks one option selected and stores the gender in a preload model created
 * here. The next button passes that model to the birth step, and the later steps keep filling it.
 * Back is overridden so that it moves the task to the background rather than leaving the flow.
 */
package com.elronor.wego_login.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.doOnBackPressed
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.auth.bean.UserInputPreloadModel
import com.elronor.wego_core.facebook.FacebookManager
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.user.bean.Gender
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCompleteInfoStepGenderBinding
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/completed")
class CompleteInfoStepGenderActivity : Hilt_CompleteInfoStepGenderActivity() {
    private lateinit var _binding: ActivityCompleteInfoStepGenderBinding
    /**
     * Created fresh here rather than taken from the inherited autowired field, so this step starts
     * the model that the rest of the flow carries.
     */
    val preloadModel = UserInputPreloadModel()
    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        doOnBackPressed {
            //替换调backpress复制逻辑，只移动到后台，不关闭
            moveTaskToBack(true)
        }
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_choose_gender")
        _binding.male.setOnClickListener { updateGenderSelection(false) }
        _binding.female.setOnClickListener { updateGenderSelection(true) }
        _binding.chooseGenderNextTextView.setOnClickListener {
            ARouter.getInstance()
                .build("/login/activity/birth")
                .withParcelable("userInputPreloadModel", preloadModel)
                .navigation()
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityCompleteInfoStepGenderBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * Each tap re-sends both analytics events and overwrites the gender, so only the last choice
     * reaches the model.
     */
    fun updateGenderSelection(isFemale: Boolean) {
        FirebaseAnalyticsManager.onFirebaseEvent("first_choose_gender_${if (isFemale) "female" else "male"}")
        FacebookManager.onFacebookEvent(
            this,
            "first_choose_gender_${if (isFemale) "female" else "male"}"
        )
        _binding.chooseGenderNextTextView.isEnabled = true
        // The two flags are always opposite, so only one option looks selected at a time.
        _binding.male.isSelected = !isFemale
        _binding.female.isSelected = isFemale
        preloadModel.gender = if (isFemale) Gender.Female else Gender.Male
    }

    companion object {
        const val DEFAULT_FLAG3 = 0
    }
}
