/*
 * Holds an id and a List<Any>, so the components list accepts elements of any type.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchTeamsInfoWidgetComponentsUIModel(
    override val id: String,
    val components: List<Any>,
) : ListItem(id)
