/*
 * Adds three Fragment helpers: a back-press callback bound to the fragment, a Parcelable read from
 * a possibly null Bundle that works on old and new API levels, and picture uploads forwarded to
 * the host activity.
 */
package com.elronor.wego_component.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * 添加返回键监听
 * @param onBackPressed [@kotlin.ExtensionFunctionType] Function1<OnBackPressedCallback, Unit>
 */
fun <T : Fragment> T.addCallback(onBackPressed: OnBackPressedCallback.() -> Unit) {
    // requireActivity throws if the fragment is not attached. Passing this as the lifecycle owner
    // removes the callback when the fragment is destroyed.
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(this, onBackPressed = { onBackPressed() })
}

/**
 * 一个兼容的nullable parcelable提取。
 */
inline fun <reified T: Parcelable> Bundle?.getParcelableExtras(key: String): T? {
    if (this == null) return null

    // API 33 and up use the typed overload. Older versions fall back to the deprecated untyped
    // call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getParcelable(key, T::class.java)
    else
        @Suppress("DEPRECATION")
        this.getParcelable(key)
}

/**
 * 通过[Fragment]的宿主[AppCompatActivity]上传选择的图片
 */
fun Fragment.uploadSelectPic(files: List<String>, picResult: (String) -> Unit) {
    (requireActivity() as AppCompatActivity).uploadSelectPic(files, picResult)
}
