/*
 * Factory that builds a new GoogleLogin or FacebookLogin bound to the given Context on every call.
 */
package com.elronor.wego_component.google

import android.content.Context

class SocialLoginModule {
    fun providesGoogleTest(context: Context): GoogleLogin {
        return GoogleLogin(context)
    }

    fun providesFacebook(context: Context): FacebookLogin {
        return FacebookLogin(context)
    }
}
