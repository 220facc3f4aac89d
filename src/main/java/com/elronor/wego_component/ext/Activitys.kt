/*
 * Activity helpers. They close the screen from a toolbar back button, fetch the decor view, read
 * Parcelable extras on old and new API levels, and upload picked files one by one. The upload runs
 * on an IO coroutine and joins the URLs of successful uploads with commas. It then hands that
 * string to the caller on the main thread.
 */
package com.elronor.wego_component.ext

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.ext.launchIo
import com.elronor.wego_framework.oss.FileOssFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.KeyboardUtils

fun AppCompatActivity.backBtn(appToolBar: AppToolBar) {
    appToolBar.setOnBackBtnListener {
        // The keyboard is hidden only if it is showing, then the activity
        // finishes.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(appToolBar)
        }
        finish()
    }
}

fun Activity.getDecorView(): FrameLayout? {
    // If the decor view is not a FrameLayout, the cast failure is logged and null is returned.
    return try {
        (this.window.decorView as FrameLayout)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}



@Suppress("UNCHECKED_CAST", "DEPRECATION")
inline fun <reified T : Parcelable> Intent?.getParcelableExtras(key: String): T? {
    return this?.run {
        // API 33 and up use the typed lookup. Older levels use the untyped call, whose result is
        // cast to T unchecked. A null Intent yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(key, T::class.java)
        } else {
            getParcelableExtra(key)
        }
    }
}


/**
 * 逐个上传文件，成功的结果以逗号拼接后在主线程回调
 */
fun AppCompatActivity.uploadSelectPic(files: List<String>, picResult: (String) -> Unit) {
    // Started in lifecycleScope through launchIo, so the uploads run off the main thread.
    lifecycleScope.launchIo {
        val builder = StringBuilder()
        // The builder is read after the loop, so a result counts only if its callback has run by
        // the time syncUploadFile returns.
        files.forEachIndexed { index, path ->
            FileOssFileManager.syncUploadFile(File("$path")) { responseCode, url ->
                if (responseCode == 200) {
                    // A comma goes before every URL except the first. Three successes give "a,b,c".
                    if (builder.isNotEmpty()) {
                        builder.append(",")
                    }
                    builder.append(url)
                } else {
                    // A failed file is logged and skipped, so the result can hold fewer URLs than
                    // files, or be empty if all fail.
                    LogUtil.d("uploadSelectPic", "syncUploadImage fail --> $path")
                }
            }
        }
        LogUtil.d("uploadSelectPic", "syncUploadImage result --> $builder")
        // The joined URLs are delivered on the main thread.
        withContext(Dispatchers.Main) { picResult.invoke(builder.toString()) }
    }
}
