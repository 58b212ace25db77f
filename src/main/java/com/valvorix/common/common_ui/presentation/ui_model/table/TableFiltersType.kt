/*
 * Lists the kinds of filter a table can be narrowed by.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

enum class TableFiltersType {
    BY_SEASON,
    BY_TOURNAMENT,
    BY_STAGE,
    BY_SIDE,
    BY_GROUP,
    BY_ROUND,
}
