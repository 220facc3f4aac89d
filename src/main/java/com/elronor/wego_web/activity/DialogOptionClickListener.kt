package com.elronor.wego_web.activity

/**
 * The settings and game-menu dialogs name [MenuClickListener] so: it stores the picked option in
 * the shared holder and dismisses the dialog.
 */
typealias DialogOptionClickListener = MenuClickListener
