/*
 * Marker interface with no methods; the click listener casts its instances to
 * BaseRoomDetailFragment.
 */
package com.elronor.wego_frame.dialog.user;

public interface UserCardHost {
}
