/*
 * A selector option whose id and printed text both come only from its title.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import com.valvorix.common.common_models.domain.ListItem

/**
 * Items with equal titles share one id, whatever their payload.
 */
data class SelectorItemUIModel(
    val title: String,
    val payload: Any
) : ListItem(id = "selector_${title}_item_id") {
    /**
     * Replaces the data-class toString, so only the title is printed.
     */
    override fun toString(): String {
        return title
    }
}
