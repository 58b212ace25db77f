/*
 * List item for one filter control: its options, the selected value as a string, and an optional
 * untyped payload.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem

data class TableFiltersUIModel(
    override val id: String,
    val items: List<TableFilterOption>,
    val selectedItem: String,
    val payload: Any? = null,
) : ListItem(id) {
    /**
     * Recomputed from items on every access rather than stored.
     */
    val itemNames: List<String> get() = items.map { it.name }
}
