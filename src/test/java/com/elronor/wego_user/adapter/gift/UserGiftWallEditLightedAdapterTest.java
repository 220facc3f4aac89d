/*
 * Loads a gift list that has a null slot into the lighted-wall adapter, then swaps its backing
 * data in place to check the order-changed flag. Swapping back makes the flag false again, so it
 * compares the current order against the starting one, not whether any swap happened.
 */
package com.elronor.wego_user.adapter.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elronor.wego_core.gift.bean.UserGiftWallsGift;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gift wall edit: the lighted row reports a changed order only after a drag moved its gifts. */
@RunWith(RobolectricTestRunner.class)
public class UserGiftWallEditLightedAdapterTest {
    private static UserGiftWallsGift gift(int giftId) {
        // Gifts differ only in id and sender name; every other field is fixed.
        return new UserGiftWallsGift(0, giftId, "", 0L, "", "sender" + giftId, 1, false, null,
                UserGiftWallsGift.USER_GIFT_WALLS_NORMAL);
    }

    @Test
    public void orderChangesOnlyWhenGiftsMove() {
        UserGiftWallEditLightedAdapter adapter = new UserGiftWallEditLightedAdapter();
        // The list includes a null entry, so moving a gift into that slot counts as a change too.
        adapter.setList(new ArrayList<UserGiftWallsGift>(Arrays.asList(gift(5), gift(7), null)));
        assertFalse(adapter.hasOrderChanged());

        adapter.toggleEditMode();
        assertFalse(adapter.hasOrderChanged());

        // Swaps getData() in place, as a drag would, without notifying the adapter.
        Collections.swap(adapter.getData(), 0, 1);
        assertTrue(adapter.hasOrderChanged());
        // Swapping back restores the first order.
        Collections.swap(adapter.getData(), 0, 1);
        assertFalse(adapter.hasOrderChanged());

        // Gift 7 and the null slot trade places: the order differs again.
        Collections.swap(adapter.getData(), 1, 2);
        assertTrue(adapter.hasOrderChanged());
    }
}
