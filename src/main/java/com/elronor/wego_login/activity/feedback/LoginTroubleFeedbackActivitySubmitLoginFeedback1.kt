/*
 * Takes one string argument and forwards it to the presenter's submitLoginFeedback, together with
 * the captured description, phone and mail. It reads the activity's selected login method and
 * country when invoked, not when it was created.
 */
package com.elronor.wego_login.activity.feedback

internal class LoginTroubleFeedbackActivitySubmitLoginFeedback1(
  private val activity: `LoginTroubleFeedbackActivity`,
  private val description: `String`,
  private val phoneNumber: `String`,
  private val mailBox: `String`,
) : (String) -> Unit {
  override fun invoke(it: String) {
    activity.mvpPresenter.submitLoginFeedback(
      description,
      phoneNumber,
      mailBox,
      it,
      activity.selectedLoginMethod.value,
      activity._countryInfo
    )
  }
}
