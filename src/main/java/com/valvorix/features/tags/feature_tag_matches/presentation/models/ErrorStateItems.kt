package com.valvorix.features.tags.feature_tag_matches.presentation.models

import com.valvorix.common.common_models.domain.ListItem

/** The loader row shown while a tag's matches are reloaded. */
object ErrorStateItems : ListItem("tag_matches_loader_item")
