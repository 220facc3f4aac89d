/*
 * Array adapter for a dialog's text list that, each time a row view is built, marks that row
 * checked in the list view when the params' boolean array flags its position.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public final class e_2 extends ArrayAdapter<CharSequence> {
    public final i_2 b;
    public final AlertController$RecycleListView a;

    public e_2(i_2 params, Context context, int resource,
               CharSequence[] array, AlertController$RecycleListView recycleListView) {
        super(context, resource, android.R.id.text1, array);
        this.b = params;
        this.a = recycleListView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        i_2 params = this.b;
        boolean[] checkedItems = params.E;
        // Only ever sets rows checked, never unchecked; a null array skips the step, and a
        // non-null array must have at least as many entries as there are items.
        if (checkedItems != null && checkedItems[position]) {
            this.a.setItemChecked(position, true);
        }
        return view;
    }
}
