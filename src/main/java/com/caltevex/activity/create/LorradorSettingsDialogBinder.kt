/*
 * Fills the game settings dialog. It shows the audio and music state icons from DemoCache and
 * shows the name of the current language. It wires two toggles and four option rows. The toggles
 * get the whole binding plus an index. The option rows share dialogRef and the dialog, and are
 * told apart by codes 1 to 4. The close icon uses its own listener with code 7.
 */
package com.caltevex.activity.create

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.qualerix.androidx.international.utils.LocaleUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.util.LanguageUtil
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_web.activity.DialogOptionClickListener
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import lorrador.binding.LorradorGameSettingsBinding

class LorradorSettingsDialogBinder(
    private val activity: FragmentActivity,
    private val dialogRef: Ref.ObjectRef<Any?>
) : OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_settings) {

    override fun onBind(dialog: CustomDialog, v: View) {
        with(LorradorGameSettingsBinding.bind(v)) {

            // SudMgp游戏音效
            audioStateImage.setImageResource(
                if (DemoCache.getLorraDorGameAudioState()) {
                    R.drawable.ic_lorrador_game_settings_open_state
                } else {
                    R.drawable.ic_lorrador_game_settings_close_state
                }
            )
            // SudMgp游戏背景音乐
            musicStateImage.setImageResource(
                if (DemoCache.getLorraDorGameMusicState()) {
                    R.drawable.ic_lorrador_game_settings_open_state
                } else {
                    R.drawable.ic_lorrador_game_settings_close_state
                }
            )
            // 切换语言
            currentLanguageText.apply {
                // An empty supported-language value falls back to the system language, so a code
                // is always looked up.
                val currentLanguage = LocaleUtils.getSupportLanguage(activity).run {
                    if (isEmpty()) {
                        LocaleUtils.getSystemLanguage()
                    } else {
                        this
                    }
                }
                val languageStr = LanguageUtil.getLanguageByLanguageCode(currentLanguage)
                // The label is hidden when LanguageUtil returns an empty name for the code. The
                // text is still assigned even then.
                visibility = if (languageStr.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = languageStr
            }

            // this is the LorradorGameSettingsBinding from with(), so each toggle listener can
            // reach every view in the dialog. Index 0 is given with the audio icon and 1 with the
            // music icon.
            audioStateImage.setOnClickListener(LorradorSettingsClickListener(this, 0))
            musicStateImage.setOnClickListener(LorradorSettingsClickListener(this, 1))
            // Language, feedback, account and logout all get the same dialogRef holder and the
            // same dialog, and differ only by their code, 1 to 4.
            languageText.setOnClickListener(
                DialogOptionClickListener(
                    dialogRef,
                    dialog,
                    1
                )
            )
            feedbackText.setOnClickListener(
                DialogOptionClickListener(
                    dialogRef,
                    dialog,
                    2
                )
            )
            accountText.setOnClickListener(
                DialogOptionClickListener(
                    dialogRef,
                    dialog,
                    3
                )
            )
            logoutText.setOnClickListener(
                DialogOptionClickListener(
                    dialogRef,
                    dialog,
                    4
                )
            )
            // Close uses DialogDismissClickListener, not the option listener, so it does not get
            // dialogRef.
            dialogCloseImage.setOnClickListener(DialogDismissClickListener(dialog, 7))
        }
    }
}
