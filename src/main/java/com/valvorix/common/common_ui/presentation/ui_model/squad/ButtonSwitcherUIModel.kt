/*
 * One switcher option with a label, a selection state and an arbitrary payload.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

data class ButtonSwitcherUIModel(
    val title: String,
    val selected: Boolean,
    val payload: Any,
)
