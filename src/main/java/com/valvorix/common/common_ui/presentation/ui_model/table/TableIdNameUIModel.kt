/*
 * The id is private, and as a plain class, instances compare by reference.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

class TableIdNameUIModel(
    private val id: String,
    val name: String
)
