/*
 * Kotlin extensions that ask for runtime permissions in two ways. One goes through an
 * ActivityResultLauncher for RequestMultiplePermissions, whose result either runs the granted
 * callback or shows a tips dialog that can lead to the app's settings page. The other goes through
 * XXPermissions, with a logging callback as the default. getPermissionLauncher must be called
 * while the activity can still register for results, and multiCheckPermission launches that
 * launcher when any permission is missing.
 */
package com.elronor.wego_component.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.R
import com.elronor.wego_component.dialogX.custom.TipsDialog
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.AppUtils

private const val TAG = "XXPermissionsExt"

/**
 * Default callback for both requestPermission overloads; it only logs the outcome.
 */
val onPermissionCallback = object : OnPermissionCallback{
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        LogUtil.d(TAG,"onGranted --> permissions : $permissions ; allGranted : $allGranted")
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        LogUtil.d(TAG,"onDenied --> permissions : $permissions ; doNotAskAgain : $doNotAskAgain")
    }
}

private fun handlePermissionResult(
    request: (() -> Unit)?,
    activity: FragmentActivity,
    result: Map<String, Boolean>
) {
    // Every entry must be granted, e.g. 2 of 3 granted gives successCount 2, which is not equal to
    // size 3, so the dialog is shown instead of running request. An empty result map counts as all
    // granted.
    val successCount = result.filter {
        it.value
    }.count()
    if (successCount == result.size) {
        //已授权
        request?.invoke()
    } else {
        val tips = activity.getString(R.string.ask_again)
        val buttonText = activity.getString(R.string.confirm)
        // A mutable box shared with TipsDialog; its value is read only on dismiss, so the settings
        // page opens after the dialog has closed and only if the flag is true then.
        val gotoSettingPage = Ref.BooleanRef()
        CustomDialog.build(
            TipsDialog(
                0,
                content = tips, okButton = buttonText, title = "",
                gotoSettingPage = gotoSettingPage,
                customResId = R.layout.dialog_layout_tips
            )
        )
            .setDialogLifecycleCallback(object: DialogLifecycleCallback<CustomDialog>(){
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    if(gotoSettingPage.element){
                        AppUtils.launchAppDetailsSettings()
                    }
                }
            })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(activity)

    }
}

/**
 * 申请权限
 * @param request 全部权限已授予时的回调
 */
fun FragmentActivity.getPermissionLauncher(
    request: (() -> Unit)? = null
): ActivityResultLauncher<Array<String>> = this.registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions()
) {
    // this is the activity the launcher was registered on, which supplies the strings and hosts
    // the dialog.
    handlePermissionResult(request, this, it)
}

/**
 * 检测是否单点击了禁止申请按钮
 * @return Boolean
 */
fun <T : Fragment> T.isDoNotAskAgainPermissions(
    vararg permissions: String
): Boolean {
    // A fragment with no attached activity reports false without asking XXPermissions.
    val activity: FragmentActivity = this.activity ?: return false
    return XXPermissions.isDoNotAskAgainPermissions(
        activity,
        permissions
    )
}

/**
 * 多权限检测
 *
 * @param needPermission Array<String>
 * @param rightAction Callback Invoke if has right
 * @param noRightAction Callback?
 */
fun FragmentActivity.multiCheckPermission(
    needPermission: Array<String>,
    multiLauncher: ActivityResultLauncher<Array<String>>,
    rightAction: () -> Unit,
    noRightAction: (() -> Unit)? = null
) {
    // Counts the permissions already granted, e.g. CAMERA granted and RECORD_AUDIO not gives 1 of
    // 2, so the launcher asks for the whole array, including the granted one.
    val result = needPermission.count {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
    if (result == needPermission.size) {
        rightAction.invoke()
    } else {
        multiLauncher.launch(needPermission)
        // noRightAction runs as soon as launch returns, before the user has answered, because
        // launch does not wait for the result.
        noRightAction?.invoke()
    }
}

/**
 * 请求权限
 */
fun <T : Context> T.requestPermission(
    permissions: Array<String>,
    callback: OnPermissionCallback = onPermissionCallback
) {
    XXPermissions.with(this)
        .permission(permissions)
        .request(callback)
}

/**
 * 启动设置中的权限申请界面
 */
fun <T : Fragment> T.startPermissionActivity(vararg permissions: String) {
    XXPermissions.startPermissionActivity(
        this,
        permissions
    )
}


/**
 * 请求权限
 */
fun <T : Fragment> T.requestPermission(
    permissions: Array<String>,
    callback: OnPermissionCallback = onPermissionCallback
) {
    // Fragment version of the Context request above, so XXPermissions requests through the
    // fragment.
    XXPermissions.with(this)
        .permission(permissions)
        .request(callback)
}
