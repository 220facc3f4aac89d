/*
 * Decides whether the app for the currently selected share platform is missing from the device,
 * and shows a toast when it is. The platform is read from PlatformShareHelper.holder, so callers
 * must set it first; ShareSheetDialog does this for WhatsApp and Facebook before notifying its
 * delegate.
 */
package com.elronor.wego_component.share.checker

import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.ToastUtils
import com.qualerix.androidx.international.share.PlatformShareHelper
import com.qualerix.androidx.international.share.PlatformName
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.R

/**
 * Returns true when the selected platform's app is missing. For example, with WhatsApp selected
 * and com.whatsapp absent, a toast appears and the result is true.
 */
fun appNotInstalledCheck(context: Context) : Boolean {
    // The when has no else branch, so it must cover every PlatformName; a new platform value needs
    // its own branch here or this will not compile.
    return when(PlatformShareHelper.holder.platformName) {
        PlatformName.Facebook -> isFacebookAppNotInstalled(context)
        PlatformName.WhatsApp -> isWhatsAppNotInstalled(context)
        PlatformName.Line -> isLineAppNotInstalled(context)
    }
}


/**
 * All three checks look up the package by name. Only NameNotFoundException counts as missing: the
 * localized not-installed text is passed to ToastUtils.showShort, then true is returned. Other exceptions
 * propagate.
 */
private fun isFacebookAppNotInstalled(context: Context) : Boolean {
    return try {
        context.packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES)
        false
    } catch (e: PackageManager.NameNotFoundException) {
        ToastUtils.showShort(AppContextHolder.getString(R.string.is_not_installed_on_your_device, "Facebook"))
        true
    }
}

private fun isLineAppNotInstalled(context: Context) : Boolean {
    return try {
        context.packageManager.getPackageInfo("jp.naver.line.android", PackageManager.GET_ACTIVITIES)
        false
    } catch (e: PackageManager.NameNotFoundException) {
        ToastUtils.showShort(AppContextHolder.getString(R.string.is_not_installed_on_your_device, "Line"))
        true
    }
}

private fun isWhatsAppNotInstalled(context: Context) : Boolean {
    return try {
        context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        false
    } catch (e: PackageManager.NameNotFoundException) {
        ToastUtils.showShort(AppContextHolder.getString(R.string.is_not_installed_on_your_device, "WhatsApp"))
        true
    }
}
