/*
 * RecyclerView adapter over a list whose items fall into several view types. A subclass calls
 * addItemType for each type to pair a layout with a RecyclerViewHolder class, and getViewType maps
 * an item to one of those types. onCreateViewHolder inflates the layout, wraps it in a
 * BaseViewHolder and builds the binder by reflection. onBindViewHolder passes the item, its
 * position and whether the list is scrolling to that binder's convert.
 */
package com.elronor.wego_netease.uikit.recyclerview.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_netease.uikit.recyclerview.holder.BaseViewHolder;
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows come in view types: each type has a layout and a RecyclerViewHolder class that
 * binds it (made with this adapter as its one constructor argument). A subclass names an item's type
 * and its key.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected final RecyclerView recyclerView;
    protected List<T> mData;
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    /**
     * Written by the scroll listener and read at each bind, so binders can skip heavy work during
     * a fling.
     */
    private boolean scrolling;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        // A null list becomes an empty one; otherwise the caller's list object is kept as the
        // backing data, so changes made through either reference show in the adapter.
        this.mData = data == null ? new ArrayList<>() : data;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    // Both dragging and settling count as scrolling; only the idle state clears
                    // the flag.
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    /**
     * Registering a type again replaces its layout and holder class.
     */
    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    /** The view type of an item; one that addItemType registered. */
    protected abstract int getViewType(T item);

    /** A key that tells one item from another. */
    protected abstract String getItemKey(T item);

    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing, whereas getItemViewType and
        // onBindViewHolder index mData directly.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void remove(int position) {
        // The remove and the notify use the same index, so RecyclerView animates the row that
        // actually left.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type must have been registered through addItemType, because both the layout and
        // the holder class are looked up by it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        Class<? extends RecyclerViewHolder> holderClass = holderClasses.get(viewType);
        try {
            // getConstructor needs a public constructor whose single parameter is declared exactly
            // as BaseMultiItemFetchLoadAdapter; one declared with a subclass type is not found.
            holder.setBinder(holderClass.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this));
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor is rethrown unchecked with the class in the
            // message, since onCreateViewHolder cannot declare checked exceptions.
            throw new IllegalStateException("cannot make " + holderClass, e);
        }
        // The holder created is always a plain BaseViewHolder, so this cast holds only when K is
        // BaseViewHolder itself.
        return (K) holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull K holder, int position) {
        ((RecyclerViewHolder<?, K, T>) holder.getBinder()).convert(holder, mData.get(position), position, scrolling);
    }
}
