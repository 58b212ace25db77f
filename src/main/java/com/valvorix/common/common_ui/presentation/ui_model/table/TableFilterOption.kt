/*
 * One selectable filter entry tagged with its filter type; toString returns only name, so
 * string-rendered lists show the label.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

data class TableFilterOption(
    val id: String,
    val name: String,
    val type: TableFiltersType,
    val payload: Any? = null,
) {
    override fun toString(): String {
        return name
    }
}
