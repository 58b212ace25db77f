/*
 * Describes a list row holding an id and an untyped list of selector items.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches

import com.valvorix.common.common_models.domain.ListItem

class MatchesSelectorUIModel(
    override val id: String,
    val selectorItems: List<Any>,
) : ListItem(id = id)
