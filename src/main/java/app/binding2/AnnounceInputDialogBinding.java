/*
 * Holds typed references to the announcement input dialog's editable field, counter text and save
 * text. inflate builds the dialog layout with no parent and passes it to bind, which finds each
 * required child by id and stops at the first one missing. Otherwise bind wraps the
 * ConstraintLayout root and three children in a new instance whose getRoot returns that root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class AnnounceInputDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatEditText announcementInput;

    public final AppCompatTextView noticeCountText;

    public final AppCompatTextView saveAnnouncementText;

    public AnnounceInputDialogBinding(ConstraintLayout root,
            AppCompatEditText announcementInput, AppCompatTextView noticeCountText,
            AppCompatTextView saveAnnouncementText) {
        this.root = root;
        this.announcementInput = announcementInput;
        this.noticeCountText = noticeCountText;
        this.saveAnnouncementText = saveAnnouncementText;
    }

    /**
     * Checks four ids in a fixed order, and only the first missing one is reported, even if later
     * ones are absent too.
     */
    public static AnnounceInputDialogBinding bind(View view) {
        int id;
        missingId: {
            // The title must exist for binding to succeed, but no field keeps it.
            id = R.id.announcement_title_text_view;
            AppCompatTextView announcementTitleTextView = ViewBindings.findChildViewById(view, id);
            if (announcementTitleTextView == null) {
                break missingId;
            }

            id = R.id.input_announcement_edit_text;
            AppCompatEditText announcementInput = ViewBindings.findChildViewById(view, id);
            if (announcementInput == null) {
                break missingId;
            }

            id = R.id.room_notice_content_count_text_view;
            AppCompatTextView noticeCountText = ViewBindings.findChildViewById(view, id);
            if (noticeCountText == null) {
                break missingId;
            }

            id = R.id.save_input_announcement_text_view;
            AppCompatTextView saveAnnouncementText = ViewBindings.findChildViewById(view, id);
            if (saveAnnouncementText == null) {
                break missingId;
            }

            return new AnnounceInputDialogBinding((ConstraintLayout) view, announcementInput,
                    noticeCountText, saveAnnouncementText);
        }
        // Reached only by a break, with id still set to the lookup that failed: for example,
        // input_announcement_edit_text when the edit text is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AnnounceInputDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_layout_announce_input, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
