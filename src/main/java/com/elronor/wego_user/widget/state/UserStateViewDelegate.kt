package com.elronor.wego_user.widget.state

/**
 * Told when the profile's follow or chat button is tapped.
 */
interface UserStateViewDelegate {
    fun onFollow()

    fun onChat()
}
