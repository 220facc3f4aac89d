/*
 * Shows a fixed list of app languages in a list screen without refresh or paging, marks the one in
 * use, and asks for confirmation before switching. Tapping an item whose code differs from the
 * current locale opens a confirm dialog bound with that code and action type 2.
 * onUpdateCurrentLanguageResult persists the chosen code, applies the locale, resets default
 * request headers, re-marks the selection and schedules an ActivityTaskRunnable.
 * markCurrentLanguage changes the shared languageList items in place, so it runs before the list
 * is set and again after a language change.
 */
package com.elronor.wego_setting.activity.setting

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.language.ArLocale
import app.language.CnLocale
import app.language.EnLocale
import app.language.EsLocale
import app.language.InLocale
import app.language.Language
import app.language.PtLocale
import app.language.TrLocale
import app.permissions.PermissionRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.international.utils.LocaleUtils
import com.qualerix.androidx.international.utils.PrefsConfig
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_frame.activity.ActionDialogBinder
import com.elronor.wego_framework.params.ParamsProvider
import com.elronor.wego_setting.activity.func.ActivityTaskRunnable
import com.calvenor.android.R
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_core.R as CoreR
import kotlin.LazyThreadSafetyMode
import mvp.BindPresenter
import java.util.LinkedList

@BindPresenter(UserSettingsPresenter::class)
@Route(path = "/settings/activity/language")
class UserLanguageActivity : Hilt_UserLanguageActivity<Language, IUserSettingsMvpView, UserSettingsPresenter>(), IUserSettingsMvpView, OnItemClickListener {

    /**
     * Sets the display order. Every entry starts unselected, and markCurrentLanguage sets the
     * flags. NONE means no synchronization, so this must only be read from one thread.
     */
    private val languageList by lazy(LazyThreadSafetyMode.NONE) {
        LinkedList<Language>().apply {
            add(Language(EnLocale.languageCode, "English", false))
            add(Language(ArLocale.languageCode, "العربية", false))
            add(Language(CnLocale.languageCode, "简体中文", false))
            add(Language(PtLocale.languageCode, "Português", false))
            add(Language(EsLocale.languageCode, "Español", false))
            add(Language(InLocale.languageCode, "Indonesia", false))
            add(Language(TrLocale.languageCode, "Türkçe", false))
            // Persian uses a literal code rather than a locale object's languageCode.
            add(Language("fa", "فارسی", false))
        }
    }

    /**
     * Refresh, load-more and auto refresh are all off because the list is fixed.
     */
    override fun autoRefreshRequested() = false

    override fun enableRefresh() = false

    override fun enableLoadMore() = false

    override fun bindAdapterLayoutResId() = R.layout.activity_user_language_list_item

    override fun setBarTitle() = getString(CoreR.string.menu_language)

    /**
     * Gives the rows a card shape: the first row gets a 13dp top margin and a top-rounded
     * background, the last row a bottom-rounded one, and middle rows a flat color. With one
     * language, position 0 takes the top branch, so it never gets the bottom shape.
     */
    override fun convert(holder: BaseViewHolder, item: Language) {
        item as Language
        // Rows without a binding position skip the background styling but still get their text and
        // check mark.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            if (holder.bindingAdapterPosition == TOP_POSITION) {
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = SizeUtils.dp2px(13f)
                }
                holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_top_semicircle)
            } else if (holder.bindingAdapterPosition == languageList.size - 1) {
                holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_bottom_semicircle)
            } else {
                holder.itemView.setBackgroundResource(R.color.color_ff081e17)
            }
        }
        holder.setText(R.id.tv_language, item.languageName)
        // The check icon is gone unless the item is selected.
        holder.setGone(R.id.iv_select_icon, !item.select)
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = _genericQuickAdapter.getItemOrNull(position) as Language?
        if (item != null) {
            val languageCode = item.languageCode
            // Tapping the language already in use, or one with a null or empty code, does nothing.
            if (!languageCode.isNullOrEmpty() && currentLocale.language != languageCode) {
                // The prompt embeds the raw code, such as "pt", not the display name.
                val content = StringUtils.getString(CoreR.string.setting_switch_language, item.languageCode)
                // The binder gets this activity, the chosen code and action type 2. The dialog is
                // not cancelable.
                CustomDialog.show(
                    ActionDialogBinder(
                        StringUtils.getString(ComponentR.string.tip_tips),
                        StringUtils.getString(ComponentR.string.cancel),
                        StringUtils.getString(ComponentR.string.confirm),
                        content,
                        ComponentR.layout.dialog_layout_custom_notice,
                        this,
                        languageCode,
                        2
                    ) as OnBindView<CustomDialog>
                ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false)
            }
        }
    }

    /**
     * The selection flags are refreshed before the list goes to the adapter.
     */
    override fun onRefreshRequested() {
        markCurrentLanguage()
        _genericQuickAdapter.setList(languageList)
    }

    /**
     * This is read once per activity instance, so later locale changes here are not reflected in
     * it.
     */
    private val currentLocale by lazy(LazyThreadSafetyMode.NONE) {
        LocaleUtils.getAppLocale(this)
    }

    fun markCurrentLanguage() {
        // Falls back to the default language when no supported language is found. If that code
        // matches no entry, no item is marked.
        var currentLanguage = LocaleUtils.getSupportLanguage(this)
        if (currentLanguage.isEmpty()) {
            currentLanguage = LocaleUtils.getDefaultLanguage()
        }
        languageList.forEach {
            it.select = it.languageCode == currentLanguage
        }
    }

    override fun onUpdateCurrentLanguageResult(languageCode: String) {
        val settingPreferences = applicationContext.getSharedPreferences(
            "internal_share_data",
            Context.MODE_PRIVATE
        )
        settingPreferences.edit().apply {
            putString("userLanguage", languageCode)
            // Writes asynchronously with apply when PrefsConfig.asyncHandle is set, and otherwise
            // synchronously with commit.
            if (PrefsConfig.asyncHandle != null) apply() else commit()
        }
        LocaleUtils.applyLocale(this, LocaleUtils.toLocale(languageCode))
        ParamsProvider.resetDefaultHeaders()
        PermissionRegistry.enabled = true
        markCurrentLanguage()
        // Rebinds every row so the check marks follow the new flags. The list contents do not
        // change.
        _genericQuickAdapter.notifyItemRangeChanged(0, languageList.size)
        DemoCache.resetSplashImageCount()
        // Posts ActivityTaskRunnable with action 1 to the UI thread after 200 ms.
        ThreadUtils.runOnUiThreadDelayed(ActivityTaskRunnable(this, 1), 200L)
    }

    companion object {
        /**
         * The adapter position that convert styles as the first row.
         */
        const val TOP_POSITION = 0
    }
}
