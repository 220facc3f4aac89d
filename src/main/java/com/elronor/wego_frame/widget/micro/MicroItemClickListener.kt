package com.elronor.wego_frame.widget.micro

/**
 * Seat click listener that AudioMicroView hands to its seat adapter (the room detail fragment); no seat holder calls a member of it.
 */
interface MicroItemClickListener
