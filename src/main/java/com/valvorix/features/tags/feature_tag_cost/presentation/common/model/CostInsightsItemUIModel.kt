/*
 * Pairs a cost value and unit with a salary value and unit under a title, plus a blocked flag and
 * an analytics key.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

internal data class CostInsightsItemUIModel(
    val title: String,
    val costValue: String,
    val costUnit: String,
    val salaryValue: String,
    val salaryUnit: String,
    val blockedData: Boolean,
    val analyticsKey: String
)
