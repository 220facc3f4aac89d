/*
 * Item-child click listener for BaseQuickAdapter. It holds the recycler view, activity, picture
 * adapter, QiNiuDelegate and a position fixed at construction, and on each click passes them on to
 * RecyclerViewKt.showCompatDeleteLocalImageDialog.
 */
package com.elronor.wego_component.ext;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elronor.wego_component.adapter.SelectPicAdapter;

public final class RecyclerChildClickListener implements OnItemChildClickListener {
    public final AppCompatActivity activity;
    public final SelectPicAdapter adapter;
    /**
     * Fixed when the listener is created and passed along separately from the index of the clicked
     * item.
     */
    public final int position;
    public final QiNiuDelegate qiNiuDelegate;
    public final RecyclerView recyclerView;

    public RecyclerChildClickListener(RecyclerView recyclerView, AppCompatActivity activity, SelectPicAdapter adapter, QiNiuDelegate qiNiuDelegate, int position) {
        this.recyclerView = recyclerView;
        this.qiNiuDelegate = qiNiuDelegate;
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Passes both the captured adapter and the adapter that raised the click, and both the
        // stored position and the clicked index i, leaving the choice between them to the callee.
        RecyclerViewKt.showCompatDeleteLocalImageDialog(this.recyclerView, this.qiNiuDelegate, this.activity, this.adapter, this.position, baseQuickAdapter, view, i);
    }
}
