/*
 * Base for MVP screens. onCreate locks the screen to portrait, injects ARouter fields and makes
 * the status bar transparent with content drawn beneath it. It then sets the subclass's view from
 * onBindView and runs initiate. onStart picks light or dark status bar icons from blackStatusBar.
 * The activity acts as delegate provider of _layoutStateView, and onBackPressed hides the soft
 * keyboard before the default back handling.
 */
package com.elronor.common_base.base.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lanvovo.core.mvp.base.AbstractMvpActivity
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.qualerix.androidx.international.utils.LocaleUtils
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.layoutstate.LayoutStateView
import app.layoutstate.LayoutStateViewDelegateProvider
import java.util.Locale

abstract class BaseMvpActivity<V : MvpView?, P : BasePresenter?> : AbstractMvpActivity<V, P>(), LayoutStateViewDelegateProvider, MvpView {
    /**
     * Must be assigned by onBindView or initiate; onCreate sets its delegateProvider right after
     * them and fails if it is still unset.
     */
    lateinit var _layoutStateView: LayoutStateView

    /** Log tag of the screen: its class's simple name. */
    val TAG: String = javaClass.simpleName

    /**
     * 初始化
     */
    abstract fun initiate(savedInstanceState: Bundle?)

    open fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return false
    }

    /**
     * Runs after ARouter injection and the status bar setup; the returned view goes straight to
     * setContentView.
     */
    abstract fun onBindView(inflater: LayoutInflater): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a recreation from saved state clears AppContextHolder, and this happens before the
        // superclass onCreate.
        if (savedInstanceState != null) {
            AppContextHolder.clear()
        }
        // The orientation is requested before super.onCreate. Only on API 26 is the theme checked:
        // an opaque one still gets portrait, while a translucent or floating one has the
        // orientation in the Activity's private mActivityInfo reset to unspecified by reflection.
        // Errors from that reflection are only printed.
        if (Build.VERSION.SDK_INT == 26) {
            if (!isTranslucentOrFloating) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                // Android 8.0 透明或浮动主题：通过反射将 mActivityInfo 的方向改为未指定
                try {
                    val field = Activity::class.java.getDeclaredField("mActivityInfo")
                    field.isAccessible = true
                    val activityInfo = field[this] as ActivityInfo
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    field.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Injection follows super.onCreate and precedes onBindView and initiate, so injected
        // fields are ready for both.
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setStatusBar()
        setContentView(onBindView(layoutInflater))
        initiate(savedInstanceState)
        _layoutStateView.delegateProvider = this
    }

    /**
     * The layout flags let content extend under a transparent status bar. A transparent view
     * tagged TAG_STATUS_BAR, as tall as the status bar, is kept in the content frame. An existing
     * one is shown again and recolored, so repeated calls never add a second.
     */
    open fun setStatusBar() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var vis = window.decorView.systemUiVisibility
        vis = vis or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.decorView.systemUiVisibility = vis
        window.statusBarColor = Color.TRANSPARENT
        val rootView = window.findViewById<ViewGroup>(android.R.id.content)
        val fakeStatusBarView = rootView.findViewWithTag<View>(TAG_STATUS_BAR)
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.visibility == View.GONE) {
                fakeStatusBarView.visibility = View.VISIBLE
            }
            fakeStatusBarView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            val statusBarView = View(window.context)
            val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    BarUtils.getStatusBarHeight())
            statusBarView.setBackgroundColor(Color.TRANSPARENT)
            statusBarView.tag = TAG_STATUS_BAR
            rootView.addView(statusBarView, lp)
        }
    }

    /**
     * Read in every onStart: true sets the light status bar flag, which gives dark icons, and
     * false clears it.
     */
    open fun blackStatusBar(): Boolean {
        return true
    }

    /**
     * status bar font color
     */
    override fun onStart() {
        super.onStart()
        val mIsBlack = blackStatusBar()
        val window = window
        val decorView = window.decorView
        var vis = decorView.systemUiVisibility
        // Only the LIGHT_STATUS_BAR bit changes; clearing it ANDs vis with the flag's inverse, so
        // every other bit stays as it was.
        vis = if (mIsBlack) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
    }

    /**
     * toast
     */
    open fun toast(msg: String?) {
        ToastUtils.showShort(msg)
    }

    open fun toast(resId: Int) {
        ToastUtils.showShort(resId)
    }

    open fun dismissDialog() {
        dismissWaitDialog()
    }

    /**
     * Computed anew on each read. It fetches the hidden Window styleable array, obtains the
     * theme's values for it and passes them to ActivityInfo's hidden static
     * isTranslucentOrFloating. The TypedArray is recycled in finally, and any failure yields
     * false.
     */
    val isTranslucentOrFloating: Boolean
        get() {
            var result = false
            try {
                val styleableClass = Class.forName("com.android.internal.R\$styleable")
                val windowStyleable = styleableClass.getField("Window")[null]
                val obtainStyledAttributes = obtainStyledAttributes(windowStyleable as IntArray)
                try {
                    val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                    m.isAccessible = true
                    result = m.invoke(null, obtainStyledAttributes) as Boolean
                    m.isAccessible = false
                } finally {
                    obtainStyledAttributes.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    /**
     * On API 26 with a translucent or floating theme, every request is dropped; elsewhere it goes
     * to the superclass.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun layoutStateViewDelegateProviderView(): View? {
        return window.decorView
    }

    override fun layoutStateViewDelegateProviderFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun layoutStateViewDelegateReload() {}
    override fun updateLocale(): Locale? {
        return LocaleUtils.getLocale(this)
    }

    /**
     * Hiding the keyboard needs a view. The focused one is used if there is one. Otherwise a
     * zero-size EditText tagged keyboardTagView at decor index 0 is used, created once and then
     * reused, and it takes focus first. Any exception, including one from the default back
     * handling, is caught and printed.
     */
    public override fun onBackPressed() {
        try {
            window?.let {
                //当前的 Window 获取当前获得了焦点的 View
                var view = it.currentFocus
                if (view == null) {
                    //获取 DecorView 中标记为 keyboardTagView 的 View
                    val decorView: View = it.decorView
                    view = decorView.findViewWithTag("keyboardTagView")
                    if (view == null) {
                        //keyboardTagView 不存在就创建一个
                        view = EditText(it.context)
                        view.setTag("keyboardTagView")
                        (decorView as ViewGroup).addView(view, 0, 0)
                    }
                    view.requestFocus()
                }
                KeyboardUtils.hideSoftInput(view)
            }
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"
    }
}
