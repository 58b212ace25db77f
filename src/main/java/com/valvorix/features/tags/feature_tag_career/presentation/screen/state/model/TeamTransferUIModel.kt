/*
 * Holds one transfer entry whose date, price, and type with period are already formatted as
 * strings. It also carries the team ids, a background type and a selected flag.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class TeamTransferUIModel(
    id: String,
    val teamName: String,
    val icon: String,
    val date: String,
    val price: String,
    val typeWithPeriod: String,
    val teamId: String,
    val teamTagId: String,
    val backgroundMainType: BackgroundMainType,
    val selected: Boolean
) : ListItem(id)
