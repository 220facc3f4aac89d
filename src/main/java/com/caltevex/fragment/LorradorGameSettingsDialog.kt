/*
 * Binds the game settings dialog layout: stored audio and music flags become open or closed icons,
 * the current language's display name is shown, and every option gets a click listener built with
 * its own numeric code. The four option listeners share typeRef and the dialog. The caller also
 * gives the same typeRef to the dialog's dismiss callback, so that one object is the state passed
 * between an option and the dismissal.
 */
package com.caltevex.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.qualerix.androidx.international.utils.LocaleUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.util.LanguageUtil
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_web.activity.DialogOptionClickListener
import com.caltevex.activity.create.LorradorSettingsClickListener
import com.caltevex.activity.settle.DialogDismissClickListener
import com.caltevex.dialog.LorradorFuncType
import com.calvenor.android.R
import lorrador.binding.LorradorGameSettingsBinding
import kotlin.jvm.internal.Ref

/**
 * typeRef is a mutable holder owned by the caller, who keeps a reference of its own.
 */
class LorradorGameSettingsDialog(
    val activity: FragmentActivity,
    val typeRef: Ref.ObjectRef<Any?>
) : OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_settings) {

    override fun onBind(dialog: CustomDialog, v: View) {
        LorradorGameSettingsBinding.bind(v).run {

            // A true flag shows the open icon and a false flag shows the closed one.
            audioStateImage.setImageResource(
                if (DemoCache.getLorraDorGameAudioState())
                    R.drawable.ic_lorrador_game_settings_open_state
                else R.drawable.ic_lorrador_game_settings_close_state
            )

            // The test is negated but the branches are swapped too, so music uses the same
            // true-to-open mapping as audio.
            val muteSegment =
                if (!DemoCache.getLorraDorGameMusicState())
                    R.drawable.ic_lorrador_game_settings_close_state
                else R.drawable.ic_lorrador_game_settings_open_state

            musicStateImage.setImageResource(muteSegment)

            // Falls back to the default language code when no supported language is returned.
            val defaultLanguage = LocaleUtils.getSupportLanguage(activity)
                .ifEmpty { LocaleUtils.getDefaultLanguageCode() }
            val match = LanguageUtil.getLanguageByLanguageCode(defaultLanguage)

            // The label is hidden when the lookup returns an empty name, but its text is set
            // either way.
            currentLanguageText.isVisible = match.length > 0
            currentLanguageText.text = match

            // Inside run, this is the binding, so these two listeners receive the views rather
            // than the dialog.
            audioStateImage.setOnClickListener(
                LorradorSettingsClickListener(
                    this,
                    4
                )
            )

            musicStateImage.setOnClickListener(
                LorradorSettingsClickListener(
                    this,
                    5
                )
            )

            // The four options differ only in their code, 12 to 15, and all write through the same
            // typeRef and dialog.
            languageText.setOnClickListener(
                DialogOptionClickListener(
                    typeRef,
                    dialog,
                    12
                )
            )

            feedbackText.setOnClickListener(
                DialogOptionClickListener(
                    typeRef,
                    dialog,
                    13
                )
            )

            accountText.setOnClickListener(
                DialogOptionClickListener(
                    typeRef,
                    dialog,
                    14
                )
            )

            logoutText.setOnClickListener(
                DialogOptionClickListener(
                    typeRef,
                    dialog,
                    15
                )
            )

            // Only this close button has its own dismiss listener; the other options are handed
            // the dialog.
            dialogCloseImage.setOnClickListener(DialogDismissClickListener(dialog, 7))
        }
    }
}
