package com.elronor.wego_frame.widget.online

/**
 * Host of the online user sheet's member list (RoomOnlineUserContentView): the sheet itself,
 * which the list casts back to load the next page and to open a user's card.
 */
interface OnlineDataCallback
