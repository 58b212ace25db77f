/*
 * List item marking that a countries search found nothing; it carries only its id.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model

import com.valvorix.common.common_models.domain.ListItem

internal data class EmptySearchResultInCountriesUIModel(
    override val id: String
) : ListItem(id)
