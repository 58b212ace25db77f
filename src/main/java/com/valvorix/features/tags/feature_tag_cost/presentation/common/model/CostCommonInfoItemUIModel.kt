/*
 * Holds one titled value with a description; the blocked flag, analytics key and additional info
 * have defaults, so callers may omit them.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

internal data class CostCommonInfoItemUIModel(
    val title: String,
    val value: String,
    val description: String,
    val blockedData: Boolean = false,
    val analyticsKey: String = "",
    val additionalInfo: String = "",
    val showAdditionalInfo: Boolean = false
)
