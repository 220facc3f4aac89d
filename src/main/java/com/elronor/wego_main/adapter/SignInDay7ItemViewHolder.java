/*
 * Holds the inflated item binding so that SignInDay7PrizeAdapter can reach the item's views while
 * binding, without looking each view up again.
 */
package com.elronor.wego_main.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_component.databinding.DialogUserSignInDay7ItemBinding;

public final class SignInDay7ItemViewHolder extends RecyclerView.ViewHolder {
    public final DialogUserSignInDay7ItemBinding binding;

    public SignInDay7ItemViewHolder(DialogUserSignInDay7ItemBinding dialogUserSignInDay7ItemBinding) {
        super(dialogUserSignInDay7ItemBinding.getRoot());
        this.binding = dialogUserSignInDay7ItemBinding;
    }
}
