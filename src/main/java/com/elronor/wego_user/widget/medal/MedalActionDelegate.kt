package com.elronor.wego_user.widget.medal

/**
 * Host of the medal actions (the profile screen).
 */
interface MedalActionDelegate
