/*
 * Shares either the app's H5 page or a given agency through the ISharedCore fetched from
 * CoreManager on each call. Both overloads branch on useShareSheet. The share-sheet path first
 * runs appNotInstalledCheck and stops if it returns true. The other path copies the built share
 * text to the clipboard and asks the attached view for a copy-success toast.
 */
package com.elronor.wego_component.web

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dylanc.longan.copyToClipboard
import com.lanvovo.core.event.CoreManager
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.share.checker.appNotInstalledCheck
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.share.core.ISharedCore

/**
 * 通用webview的presenter
 */
class CommonWebPresenter : BaseMvpPresenter<ICommonWebMvpView>() {
    /**
     * 分享APP的H5页面
     * @param context Activity
     * @param useShareSheet 是否使用分享面板（否则复制链接至粘贴板）
     */
    fun shareAppToOtherApp(
        context: FragmentActivity,
        useShareSheet: Boolean
    ) {
        if (useShareSheet) {
            // 检查APP是否安装
            if (appNotInstalledCheck(context)) {
                // Returning here skips the share call, and this presenter shows no toast on this
                // path.
                return
            }
            (CoreManager.getCore(ISharedCore::class.java) as ISharedCore).shareAppToHtml(context)
        } else {
            (CoreManager.getCore(ISharedCore::class.java) as ISharedCore).buildShareToHtml().copyToClipboard()
            // mvpView may be null when no view is attached; the copy still happens, but no toast
            // is shown.
            mvpView?.toast(R.string.message_view_copy_success)
        }
    }

    /**
     * 分享工会
     * @param context Activity
     * @param useShareSheet 是否使用分享面板（否则复制链接至粘贴板）
     * @param agency 工会
     */
    fun shareAppToOtherApp(
        context: FragmentActivity,
        useShareSheet: Boolean,
        agency: Agency
    ) {
        if (useShareSheet) {
            // 检查APP是否安装
            if (appNotInstalledCheck(context)) {
                return
            }
            (CoreManager.getCore(ISharedCore::class.java) as ISharedCore).shareAgent(context, agency) {
                // The callback value is resolved as a string resource and toasted directly on the
                // activity, not through mvpView.
                Toast.makeText(context, StringUtils.getString(it), Toast.LENGTH_SHORT).show()
            }
        } else {
            (CoreManager.getCore(ISharedCore::class.java) as ISharedCore).buildShareAgent(agency).copyToClipboard()
            // Same null rule as the app overload: the clipboard copy never depends on a view being
            // attached.
            mvpView?.toast(R.string.message_view_copy_success)
        }
    }
}
