/*
 * Holds a bill-list fragment so DateHeaderDecoration can reach its adapter and layout inflater.
 */
package com.elronor.wego_wallet.fragment.record;

public final class FragmentHolder {
    public final BaseBillListDetailsFragment fragment;

    public FragmentHolder(BaseBillListDetailsFragment baseBillListDetailsFragment) {
        this.fragment = baseBillListDetailsFragment;
    }
}
