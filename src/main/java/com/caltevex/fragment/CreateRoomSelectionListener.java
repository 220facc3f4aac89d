/*
 * Stores the list position a player taps into the create-room fragment's betsPosition field, with
 * one instance per list.
 */
package com.caltevex.fragment;

import com.caltevex.adapter.OnItemClickListener2;

public final class CreateRoomSelectionListener implements OnItemClickListener2 {
    // Selects which list this listener serves; every list stores the picked position.
    public final int kind;
    public final LorradorGameCreateRoomFragment fragment;

    public CreateRoomSelectionListener(LorradorGameCreateRoomFragment lorradorGameCreateRoomFragment, int i) {
        this.kind = i;
        this.fragment = lorradorGameCreateRoomFragment;
    }

    @Override
    public final void onItemClick(int i) {
        // Both branches write betsPosition, so with either kind a tap on position 2 leaves
        // betsPosition at 2.
        switch (this.kind) {
            case 0:
                this.fragment.betsPosition = i;
                return;
            default:
                this.fragment.betsPosition = i;
                return;
        }
    }
}
