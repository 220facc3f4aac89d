/*
 * Abstract RecyclerView whose subclasses must also handle adapter item clicks. Its only
 * constructor is the two-argument form used by layout inflation.
 */
package com.elronor.wego_user.widget.mine;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class MineItemRecyclerView extends RecyclerView implements OnItemClickListener {
    protected MineItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
