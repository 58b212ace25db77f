/*
 * Carries the tag id, category and object id that parseArgs reads for TableViewModel.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.tags.TagCategory

internal data class ViewModelArgs(
    val tagId: String,
    val tagCategory: TagCategory,
    val tagObjectId: String
)
