/*
 * Models a feed news teaser that is both a ListItem, to which it passes its id, and a DomainModel.
 */
package com.valvorix.common.common_models.domain.news

import com.valvorix.common.common_models.domain.DomainModel
import com.valvorix.common.common_models.domain.ListItem

/** A news teaser in a feed; date is in ms. */
data class NewsItem(
    override val id: String,
    val title: String,
    val commentsCount: Int,
    val date: Long,
    val sportImageSource: String = "",
    val sportName: String = "",
    val isMain: Boolean = false,
    val isMainSection: Boolean = false,
    val label: String = "",
    val isFeatured: Boolean = false,
    val link: String = "",
) : ListItem(id), DomainModel {
    /**
     * time, specialLabel and image return date, label and sportImageSource, so copy() changes both
     * names of each at once.
     */
    val time: Long get() = date
    val specialLabel: String get() = label
    val image: String get() = sportImageSource
}
