/*
 * Holds one country entry for the countries tab list; countryId is kept apart from the list item
 * id passed to ListItem.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

internal data class CountryUIModel(
    override val id: String,
    val countryId: String,
    val name: String,
    val iconUrl: String,
    val backgroundMainType: BackgroundMainType
) : ListItem(id)
