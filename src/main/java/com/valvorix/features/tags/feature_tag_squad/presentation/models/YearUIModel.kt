/*
 * Holds a year label. The private endDate still counts in equals and hashCode.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

data class YearUIModel(val year: String, private val endDate: String)
