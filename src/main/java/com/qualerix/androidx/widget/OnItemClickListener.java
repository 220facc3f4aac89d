package com.qualerix.androidx.widget;

/**
 * Callback told which item (for example a banner page) was clicked.
 */
public interface OnItemClickListener {

    public void onItemClick(int position);
}
