/*
 * A plain class, not a data class, so equality goes by identity; only title is readable.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

class TableTitle(
    val title: String,
    private val name: String,
)
