package com.valvorix.features.tags.feature_tags_header.presentation.model

import com.valvorix.common.common_models.domain.tags.TagCategory

/** The header screen's arguments: the tag it shows and the object (team, person, tournament) behind it. */
data class TagHeaderModel(
    val tagId: String,
    val tagCategory: TagCategory,
    val tagObjectName: String,
    val tagObjectLogo: String,
    val tagObjectId: String,
)
