/*
 * Title row data extending NonSelectableItem, with a new random UUID id per instance;
 * hasMultipleAuthors is true only from two authors up.
 */
package com.valvorix.features.content.feature_content_news.domain.models

import com.valvorix.common.common_models.domain.NonSelectableItem
import java.util.UUID

data class NewsTitleModel(
    val title: String,
    val authors: List<*>,
    val specialLabel: String,
    val dateTime: Long,
) : NonSelectableItem(UUID.randomUUID().toString()) {

    fun hasMultipleAuthors(): Boolean = authors.size > 1
}
