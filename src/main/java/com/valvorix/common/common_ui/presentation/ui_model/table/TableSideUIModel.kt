/*
 * Pairs a TableCategory value with a name; data class equality covers both.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.table.TableCategory

data class TableSideUIModel(
    val sides: TableCategory,
    val name: String
)
