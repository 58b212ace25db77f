/*
 * Pairs an id with a list of possibly null filter selectors, and leaves equality, hashing and
 * string form to ListItem.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem

public class PersonStatisticsSelectorListUIModel(override val id: String,
                                                 public val selectorItems: List<PersonStatisticsFilterSelectorUIModel?>) :
        ListItem(id)
