/*
 * Binds the empty-state layout activity_local_music_list_empty: inflate builds it without a
 * parent, and bind checks three children but keeps only the DrawableTextView and the
 * ConstraintLayout root. A missing child ends in a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocalMusicEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DrawableTextView contentTextView;

    public LocalMusicEmptyBinding(ConstraintLayout root, DrawableTextView contentTextView) {
        this.root = root;
        this.contentTextView = contentTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static LocalMusicEmptyBinding bind(View rootView) {
        int id = R.id.music_empty_content_text_view;
        DrawableTextView textView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.music_empty_content_text_view);
        // The title image and title text views are looked up only to require them, so bind fails
        // if either is absent even though neither is stored.
        if (textView != null) {
            id = R.id.music_empty_title_image_view;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.music_empty_title_image_view)) != null) {
                id = R.id.music_empty_title_text_view;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.music_empty_title_text_view)) != null) {
                    // The cast requires the layout's root element to be a ConstraintLayout; any
                    // other root type throws ClassCastException.
                    return new LocalMusicEmptyBinding((ConstraintLayout) rootView, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LocalMusicEmptyBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root is not attached, and its layout_ attributes are not
        // resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_local_music_list_empty, null, false));
    }
}
