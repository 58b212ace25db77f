package com.valvorix.common.common_models.domain

/**
 * hasItemId is false for the default empty id; hashCode combines the id with the concrete class.
 * itemId starts as the id and may be renamed (ViewRenderItems suffixes duplicates).
 */
abstract class ListItem(id: String = "") {
    // Both read the constructor argument: a subclass's `override val id` is not set yet here.
    open val id: String = id
    var itemId: String = id
    open val isSelectable get() = true
    val hasItemId get() = itemId.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        return other is ListItem && other.javaClass == javaClass && other.itemId == itemId
    }

    override fun hashCode(): Int {
        return (itemId + javaClass).hashCode()
    }
}
