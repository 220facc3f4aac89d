package com.elronor.wego_user.widget.medal

/**
 * Host of a MedalSeatsView (the medal screen), which opens the seat dialogs.
 */
interface MedalSeatsViewDelegate
