package com.elronor.wego_frame.dialog.effects

/**
 * Host of the sound effects sheet. The sheet holds it weakly and calls nothing on it.
 */
interface SoundEffectsDialogDelegate
