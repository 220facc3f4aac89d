/*
 * Gives typed access to the children of one layout resource through final fields instead of
 * repeated findViewById calls. inflate builds the view tree with no parent and passes it to bind.
 * bind looks up thirteen child IDs in a fixed order and casts each one to its widget type. It
 * passes eight of them, plus the root, to the constructor. bind either returns a fully populated
 * instance or throws, so a binding never holds a null view.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameSettingsBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableTextView accountText;

    @NonNull
    public final AppCompatImageView audioStateImage;

    @NonNull
    public final DrawableTextView currentLanguageText;

    @NonNull
    public final AppCompatImageView dialogCloseImage;

    @NonNull
    public final DrawableTextView feedbackText;

    @NonNull
    public final DrawableTextView languageText;

    @NonNull
    public final DrawableTextView logoutText;

    /**
     * This view is found under lorrador_music_state_image_view, and the constructor takes it as
     * its third argument, right after audioStateImage, not in field order.
     */
    @NonNull
    public final AppCompatImageView musicStateImage;

    /**
     * Arguments are positional, and their order differs from the field declaration order because
     * the two state images come second and third. Swapping two arguments of the same type still
     * compiles but wires the wrong view to a field.
     */
    public LorradorGameSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView audioStateImage, @NonNull AppCompatImageView musicStateImage, @NonNull DrawableTextView accountText, @NonNull DrawableTextView currentLanguageText, @NonNull AppCompatImageView dialogCloseImage, @NonNull DrawableTextView feedbackText, @NonNull DrawableTextView languageText, @NonNull DrawableTextView logoutText) {
        this.rootView = rootView;
        this.accountText = accountText;
        this.audioStateImage = audioStateImage;
        this.currentLanguageText = currentLanguageText;
        this.dialogCloseImage = dialogCloseImage;
        this.feedbackText = feedbackText;
        this.languageText = languageText;
        this.logoutText = logoutText;
        this.musicStateImage = musicStateImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns a detached tree, and
     * LayoutInflater creates no LayoutParams for its root. The caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static LorradorGameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_settings, null, false));
    }

    @NonNull
    public static LorradorGameSettingsBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When a lookup returns null, control leaves the
        // labeled block with id still set to that ID, which the message below names.
        int id;
        // Each lookup runs only after the previous one succeeded, so the error names the first
        // missing view in this order. For example, with both the feedback and logout views absent,
        // the message names lorrador_settings_feedback_text_view.
        missingId:
        {
            // bind requires this view, the two title views and the settings title and version
            // views below, although the binding exposes no field for any of them.
            id = R.id.lorrador_audio_settings_text_view;
            // findChildViewById yields null when no view under rootView has the ID. If a view
            // exists but has another type, the cast throws ClassCastException instead.
            DrawableTextView audioSettingsTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
            if (audioSettingsTextView != null) {
                id = R.id.lorrador_audio_state_image_view;
                AppCompatImageView audioStateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (audioStateImage != null) {
                    id = R.id.lorrador_audio_title_text_view;
                    AppCompatTextView audioTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (audioTitleTextView != null) {
                        id = R.id.lorrador_music_state_image_view;
                        AppCompatImageView musicStateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (musicStateImage != null) {
                            id = R.id.lorrador_music_title_text_view;
                            AppCompatTextView musicTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (musicTitleTextView != null) {
                                id = R.id.lorrador_settings_account_text_view;
                                DrawableTextView accountText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                if (accountText != null) {
                                    id = R.id.lorrador_settings_current_language_text_view;
                                    DrawableTextView currentLanguageText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (currentLanguageText != null) {
                                        id = R.id.lorrador_settings_dialog_close_image_view;
                                        AppCompatImageView dialogCloseImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (dialogCloseImage != null) {
                                            id = R.id.lorrador_settings_feedback_text_view;
                                            DrawableTextView feedbackText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (feedbackText != null) {
                                                id = R.id.lorrador_settings_language_text_view;
                                                DrawableTextView languageText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (languageText != null) {
                                                    id = R.id.lorrador_settings_logout_text_view;
                                                    DrawableTextView logoutText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (logoutText != null) {
                                                        id = R.id.lorrador_settings_title_text_view;
                                                        AppCompatTextView settingsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (settingsTitleTextView != null) {
                                                            id = R.id.lorrador_settings_version_text_view;
                                                            AppCompatTextView settingsVersionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            // When the version view is null, control falls off
                                                            // the end of the labeled block just as a break
                                                            // would, so the throw reports
                                                            // lorrador_settings_version_text_view.
                                                            if (settingsVersionTextView != null) {
                                                                // The cast succeeds only when the layout root is a
                                                                // ConstraintLayout; any other root throws
                                                                // ClassCastException even though every child was
                                                                // found.
                                                                return new LorradorGameSettingsBinding((ConstraintLayout) rootView, audioStateImage, musicStateImage, accountText, currentLanguageText, dialogCloseImage, feedbackText, languageText, logoutText);
                                                            }
                                                        } else
                                                            break missingId;
                                                    } else
                                                        break missingId;
                                                } else
                                                    break missingId;
                                            } else
                                                break missingId;
                                        } else
                                            break missingId;
                                    } else
                                        break missingId;
                                } else
                                    break missingId;
                            } else
                                break missingId;
                        } else
                            break missingId;
                    } else
                        break missingId;
                } else
                    break missingId;
            } else
                break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message,
        // and it throws Resources.NotFoundException for an ID its resources do not know.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract, so callers never receive
        // a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
