package com.caltevex.dialog

import androidx.fragment.app.Fragment

/**
 * The dialog argument is not stored, and position is never read.
 */
private class RoomSettingPageFactory(dialog: LorradorGameRoomSettingDialog) : Function1<Int, Fragment> {
    // No dialog instance is ever bound to this factory, so creating a page always fails.
    override fun invoke(position: Int): Fragment = throw NullPointerException()
}
