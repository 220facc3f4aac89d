package com.elronor.wego_frame.widget.micro

/**
 * Seat click listener that AudioMicroView hands to its seat adapter (the room detail fragment); no seat holder in the tree calls a member yet.
 */
interface MicroItemClickListener
