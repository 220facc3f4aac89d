/*
 * Fills the game settings dialog when it is bound. It shows open or closed icons for the audio and
 * music states read from DemoCache, and it shows the current language name. It then attaches click
 * listeners to the views. The audio and music toggles use LorradorSettingsClickListener with the
 * binding. The language, feedback, account and logout rows pass refHolder and the dialog to
 * DialogOptionClickListener with ids 5 to 8. The close icon gets its own dismiss listener with id
 * 14.
 */
package com.caltevex.activity.ludo

import android.view.View

import androidx.fragment.app.FragmentActivity

import lorrador.binding.LorradorGameSettingsBinding

import com.qualerix.androidx.international.utils.LocaleUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.util.LanguageUtil
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_wallet.fragment.DialogDismissClickListener as DialogCloseClickListener
import com.elronor.wego_web.activity.DialogOptionClickListener
import com.caltevex.activity.create.LorradorSettingsClickListener
import com.calvenor.android.R

import kotlin.jvm.internal.Ref

class GameSettingsDialogBinder(
    activity: GameLudoHomeActivity,
    val refHolder: Ref.ObjectRef<Any?>,
) : OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_settings) {

    /**
     * Kept as a FragmentActivity, though the constructor accepts only a GameLudoHomeActivity.
     */
    val activity: FragmentActivity = activity

    override fun onBind(dialog: CustomDialog, view: View) {
        val b = LorradorGameSettingsBinding.bind(view)

        b.audioStateImage.setImageResource(
            if (DemoCache.getLorraDorGameAudioState()) R.drawable.ic_lorrador_game_settings_open_state
            else R.drawable.ic_lorrador_game_settings_close_state
        )

        // Music uses the same two drawables as audio: a true state shows the open icon and a false
        // state shows the closed one.
        val musicResId = if (DemoCache.getLorraDorGameMusicState())
            R.drawable.ic_lorrador_game_settings_open_state
        else
            R.drawable.ic_lorrador_game_settings_close_state
        b.musicStateImage.setImageResource(musicResId)

        // Falls back to the default language code when none is set for the activity
        val lang = LocaleUtils.getSupportLanguage(activity).ifEmpty {
            LocaleUtils.getDefaultLanguage()
        }.let { LanguageUtil.getLanguageByLanguageCode(it) }

        // If the code maps to an empty name, the label is hidden rather than shown blank.
        b.currentLanguageText.visibility = if (lang.isEmpty()) View.GONE else View.VISIBLE
        b.currentLanguageText.text = lang

        // Ids 2 and 3 tell the shared listener class which toggle was tapped, and each listener
        // receives the whole binding.
        b.audioStateImage.setOnClickListener(
            LorradorSettingsClickListener(b, 2)
        )
        b.musicStateImage.setOnClickListener(
            LorradorSettingsClickListener(b, 3)
        )

        // The four option rows share one refHolder and one dialog and differ only by id.
        b.languageText.setOnClickListener(
            DialogOptionClickListener(refHolder, dialog, 5)
        )
        b.feedbackText.setOnClickListener(
            DialogOptionClickListener(refHolder, dialog, 6)
        )
        b.accountText.setOnClickListener(
            DialogOptionClickListener(refHolder, dialog, 7)
        )
        b.logoutText.setOnClickListener(
            DialogOptionClickListener(refHolder, dialog, 8)
        )

        // This listener is imported as DialogCloseClickListener because this package has its own
        // DialogDismissClickListener, which takes a flag, a dialog and an id.
        b.dialogCloseImage.setOnClickListener(
            DialogCloseClickListener(dialog, 14)
        )
    }
}
