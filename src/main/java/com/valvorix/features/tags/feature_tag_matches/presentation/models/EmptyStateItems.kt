package com.valvorix.features.tags.feature_tag_matches.presentation.models

import com.valvorix.common.common_models.domain.ListItem

/** The row shown when a tag has no matches for the chosen filters. */
object EmptyStateItems : ListItem("tag_matches_empty_item")
