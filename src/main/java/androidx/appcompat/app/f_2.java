/*
 * Cursor adapter for a dialog's checkable list. The constructor resolves the label and checked
 * column names from the params into indexes once. Each bound row then takes its text and its check
 * state in the list view from those columns, and new rows are inflated from the controller's
 * layout.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

public final class f_2 extends CursorAdapter {
    public final i_2 e;
    public final int b;
    public final AlertController$RecycleListView c;
    public final int a;
    public final l_2 d;

    public f_2(i_2 params,
               Context context, Cursor cursor, AlertController$RecycleListView recycleListView,
               l_2 controller) {
        // The false argument turns off automatic requery, so the adapter does not requery the
        // cursor on its own when the data changes.
        super(context, cursor, false);
        this.e = params;
        this.c = recycleListView;
        this.d = controller;
        Cursor adapterCursor = getCursor();
        // getColumnIndexOrThrow throws IllegalArgumentException if either column is missing, so
        // construction fails rather than binding from a wrong index.
        this.a = adapterCursor.getColumnIndexOrThrow(this.e.K);
        this.b = adapterCursor.getColumnIndexOrThrow(this.e.L);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.a));
        int position = cursor.getPosition();
        // Only a stored value of exactly 1 counts as checked; 0 or 2 both leave the row unchecked.
        boolean isChecked = cursor.getInt(this.b) == 1;
        // Check state is set both ways, so a recycled row never keeps the state of its earlier
        // position.
        this.c.setItemChecked(position, isChecked);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is inflated without being attached, because the list view adds it to the parent
        // itself.
        return this.e.b.inflate(this.d.L, parent, false);
    }
}
