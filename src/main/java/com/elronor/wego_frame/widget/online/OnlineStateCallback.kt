package com.elronor.wego_frame.widget.online

/**
 * Host of the online user sheet's honour header (RoomOnlineUserHeaderView): the sheet itself,
 * which the header casts back to open a user's card.
 */
interface OnlineStateCallback
