package com.valvorix.feature.feature_profile.presentation.screen.discussion.model

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ListItem

/** The row naming the post or news the discussion belongs to; time holds the content's label. */
data class ContentHeader(
    override val id: String,
    val text: String,
    val type: ContentType,
    val time: String,
) : ListItem(id)
