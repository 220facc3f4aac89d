package com.caltevex.adapter;

/**
 * Told the adapter position that became the selected item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
