/*
 * Holds everything the person header renders and is filled by PersonHeaderStateReducer. The
 * defaults describe an idle header: no loading or error, both icons hidden, empty texts, no tags,
 * no payload and no content blocker.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state

import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem

data class TagsPersonHeaderState(
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val mainIcon: String = "",
    val relatedIcon: String = "",
    val showMainIcon: Boolean = false,
    val showRelatedIcon: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val tags: List<TagItem> = emptyList(),
    val payload: TagHeaderPayload? = null,
    val showContentBlocker: Boolean = false,
)
