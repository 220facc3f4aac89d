package com.elronor.wego_user.widget.medal

/**
 * Host of a MedalUserInfoView (the medal screen), told of the wear button.
 */
interface MedalUserInfoViewDelegate
