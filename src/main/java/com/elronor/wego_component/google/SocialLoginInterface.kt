/*
 * Social login contract: launch is required, while sign-out and activity-result handling default
 * to doing nothing.
 */
package com.elronor.wego_component.google

import android.content.Intent

interface SocialLoginInterface {
    fun launch()
    fun signOut() {}
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}
}
