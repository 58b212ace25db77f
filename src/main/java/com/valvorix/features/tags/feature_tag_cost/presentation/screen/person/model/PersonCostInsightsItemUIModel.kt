/*
 * Holds one insight card: its title, subtitle parts, value with unit, footer text and analytics
 * key. The footer action text and element type are optional.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model

data class PersonCostInsightsItemUIModel(
    val title: String,
    val subtitle: List<PersonCostSubtitle>,
    val value: String,
    val unit: String,
    val blockedData: Boolean,
    val footerText: String,
    val footerActionText: String = "",
    val type: PersonCostInsightTextElementType? = null,
    val analyticsKey: String,
)
