/*
 * List item holding a row of header indicators and a preventCapture flag, which has no default
 * here.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem

data class TableHeaderIndicatorsItemUIModel(
    override val id: String,
    val indicators: List<IndicatorItemUIModel>,
    val preventCapture: Boolean,
) : ListItem(id = id) {

    /**
     * Each indicator defaults to the Number type and to inactive, so only its text must be given.
     */
    data class IndicatorItemUIModel(
        val text: String,
        val type: Type = Type.Number,
        val isActive: Boolean = false
    ) {

        enum class Type {
            Number,
            LastResults,
        }

    }
}
