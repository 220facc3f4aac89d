/*
 * Callback that receives the adapter position of a clicked item.
 */
package com.caltevex.adapter;

public interface OnItemClickListener2 {
    void onItemClick(int i);
}
