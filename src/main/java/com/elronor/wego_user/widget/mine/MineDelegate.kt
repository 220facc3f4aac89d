package com.elronor.wego_user.widget.mine

/**
 * Host of the Me-tab widgets (the profile screen).
 */
interface MineDelegate
