/*
 * Base class for list items whose isSelectable is always false.
 */
package com.valvorix.common.common_models.domain

abstract class NonSelectableItem(id: String = "") : ListItem(id) {
    override val isSelectable get() = false
}
