/*
 * Holds a row's view binding so onBindViewHolder can tell the layout by its binding class and
 * reach its views.
 */
package app.wallet;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RechargeViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public RechargeViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
