/*
 * No-op function object, run on dismiss when the item type is Invalid.
 */
package com.elronor.wego_component.dialogX.album

object AlbumSelectorEmpty1 : () -> Unit {
    override fun invoke() {
    }
}
