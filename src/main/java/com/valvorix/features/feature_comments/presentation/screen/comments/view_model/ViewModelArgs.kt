/*
 * Immutable screen arguments, built by the factory from the argument bundle and passed as the view
 * model's config.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.SortType

internal data class ViewModelArgs(
    val contentId: String,
    val contentType: ContentType,
    val sortType: SortType,
)
