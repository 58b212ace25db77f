package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model

import com.valvorix.common.common_models.domain.ListItem

/**
 * countries is typed as Any, so renderers must check each element's type.
 */
internal data class TopCountriesWidgetUIModel(
    override val id: String,
    val countries: List<Any>
) : ListItem(id)
