/*
 * Describes one staff member as a list row. Age and jersey number are stored as display strings,
 * and the nationalities list can hold several.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem

data class StaffUIModel(
    override val id: String,
    val name: String,
    val image: String,
    val role: String,
    val age: String,
    val jerseyNumber: String,
    val nationalities: List<String>
) : ListItem(id)
