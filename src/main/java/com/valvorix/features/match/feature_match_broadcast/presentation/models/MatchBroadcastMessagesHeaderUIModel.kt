/*
 * Header row of the broadcast list, carrying the selected view type, the sort selector and whether
 * the type switcher is visible.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel

data class MatchBroadcastMessagesHeaderUIModel(
    override val id: String,
    val selectedType: BroadcastSwitcherType,
    val sortSelectorModel: SelectorUIModel,
    val showTypeSwitcher: Boolean,
) : ListItem(id = id)
