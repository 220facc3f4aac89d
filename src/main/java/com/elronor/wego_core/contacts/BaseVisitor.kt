/*
 * Carries a list item type fixed at construction that subclasses cannot override.
 */
package com.elronor.wego_core.contacts

import com.chad.library.adapter.base.entity.MultiItemEntity

open class BaseVisitor : MultiItemEntity {
    final override val itemType: Int

    constructor(itemType: Int) {
        this.itemType = itemType
    }
}
