/*
 * Turns a domain news item into a rounded feed card: it copies the display fields, splits the
 * comment count into text plus a flag, and renders the timestamp as relative text using strings
 * from the resource manager.
 */
package com.valvorix.common.common_ui.presentation.mapper.feed

import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.feed.NewsFeedItemUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class NewsFeedUIMapper(private val resourceManager: ResourceManager, private val dateTimeUtil: DateFormatter) {

    fun mapNews(news: NewsItem) = NewsFeedItemUIModel(
        id = news.id,
        title = news.title,
        commentsCount = news.commentsCount.toString(),
        hasComments = news.commentsCount > 0,
        time = dateTimeUtil.formatRelativeDateTime(resourceManager::getString, news.time),
        sportName = news.sportName,
        specialLabel = news.specialLabel,
        image = news.image,
        link = news.link,
        backgroundMainType = BackgroundMainType.ROUNDED
    )
}
