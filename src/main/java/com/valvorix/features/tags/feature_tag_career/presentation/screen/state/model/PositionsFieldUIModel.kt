/*
 * Holds every position styled for the field as a single list row with one background type.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class PositionsFieldUIModel(
    val positions: List<PositionFieldItemUIModel>,
    val background: BackgroundMainType
) : ListItem(id = PositionsFieldUIModel::class.simpleName.toString())
