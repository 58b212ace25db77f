/*
 * Holds one filter option: id, display text, filter type and optional untyped payload.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches

data class MatchesFilterItem(
    val id: String,
    val text: String,
    val type: MatchesFilterType,
    val payload: Any? = null
)
