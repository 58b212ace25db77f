package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model

import com.valvorix.common.common_models.domain.ListItem

/**
 * The top countries row: each entry is drawn as one round country button.
 */
internal data class TopCountriesWidgetUIModel(
    override val id: String,
    val countries: List<CountryUIModel>
) : ListItem(id)
