package com.caltevex.widget.msg

/** The host of a [LorradorGameInputMsgView] (the game details screen), which sends the typed text. */
interface LorradorGameInputMsgViewDelegate
