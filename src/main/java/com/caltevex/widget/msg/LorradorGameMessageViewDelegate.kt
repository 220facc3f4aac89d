package com.caltevex.widget.msg

/**
 * Type of [LorradorGameMessageView]'s delegate. The game screen is the delegate; a tap on a
 * message casts it back to that screen to show the sender's card, so no member is declared here.
 */
interface LorradorGameMessageViewDelegate
