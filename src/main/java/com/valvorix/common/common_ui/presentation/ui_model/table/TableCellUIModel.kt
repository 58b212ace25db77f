/*
 * Models a table cell as either a text value or a list of untyped entries.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import android.os.Bundle

sealed interface TableCellUIModel {
    data class TextValue(
        val value: String,
        val isActive: Boolean = false,
        val relatedTagId: String? = null,
        val clickable: Boolean = false,
        val clickConfig: Bundle? = null
    ) : TableCellUIModel

    /**
     * Entries are typed Any?, so nulls may appear in the list.
     */
    data class LastResults(
        val list: List<Any?>
    ) : TableCellUIModel
}
