package com.valvorix.common.common_models.domain

/**
 * Base for items that report isSelectable as false.
 */
abstract class NonSelectableItem(itemId: String = "") : ListItem(itemId) {
    override val isSelectable get() = false
}
