/*
 * A title row in the tournaments list, carrying its text and its horizontal padding as an Int.
 */
package com.valvorix.features.feature_tournaments.presentation.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TournamentsTitleUIModel(
    override val id: String,
    val title: String,
    val renderType: BackgroundMainType?,
    val horizontalPadding: Int
): ListItem(id)
