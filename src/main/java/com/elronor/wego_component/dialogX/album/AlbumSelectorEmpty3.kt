package com.elronor.wego_component.dialogX.album

/**
 * No-op function object, run on dismiss for any non-Invalid item type.
 */
object AlbumSelectorEmpty3 : () -> Unit {
    override fun invoke() {
    }
}
