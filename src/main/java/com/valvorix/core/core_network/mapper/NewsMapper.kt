/*
 * Turns news GraphQL fragments into domain NewsItem and NewsDetails models. Every method treats
 * publicationTime as seconds and multiplies it by 1000 to get milliseconds, and a value that is
 * not an Int becomes 0. Author, body, tag and source mapping for details is handed to the injected
 * mappers. Missing text fields become empty strings and missing flags become false.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.DomainModel
import com.valvorix.common.common_models.domain.extensions.toImageUrl
import com.valvorix.common.common_models.domain.news.NewsDetails
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.news.NewsSourceItem
import com.valvorix.core.core_network.extensions.filterBettingOdds
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.NewsContentFragment
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment

class NewsMapper(
    private val tagsMapper: TagMapper,
    private val usersMapper: UserMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
) {
    /**
     * Builds the same fields as mapNewsContentFeed but omits sportName, so NewsItem's default
     * applies, and returns the concrete NewsItem type. The date is computed the same way in both:
     * a publicationTime of 60 becomes 60000 ms.
     */
    fun mapNews(news: NewsContentFeedFragment): NewsItem {
        return NewsItem(
            id = news.id,
            title = news.titleAlias.defaultValue ?: "",
            commentsCount = news.commentsCount,
            date = ((news.publicationTime as? Int)?.toLong() ?: 0L) * 1000,
            sportImageSource = news.mainPhoto?.webp.toImageUrl(),
            isMain = news.isMain ?: false,
            isMainSection = news.isMainSection ?: false,
            label = news.label ?: "",
            link = news.link ?: "",
        )
    }

    /**
     * Identical to mapNews except that sportName is set to an empty string and the declared return
     * type is the broader DomainModel.
     */
    fun mapNewsContentFeed(newsContentFeedFragment: NewsContentFeedFragment): DomainModel = NewsItem(
        id = newsContentFeedFragment.id,
        title = newsContentFeedFragment.titleAlias.defaultValue ?: "",
        commentsCount = newsContentFeedFragment.commentsCount,
        date = ((newsContentFeedFragment.publicationTime as? Int)?.toLong() ?: 0L) * 1000,
        isMain = newsContentFeedFragment.isMain ?: false,
        isMainSection = newsContentFeedFragment.isMainSection ?: false,
        label = newsContentFeedFragment.label ?: "",
        link = newsContentFeedFragment.link ?: "",
        sportImageSource = newsContentFeedFragment.mainPhoto?.webp.toImageUrl(),
        sportName = "",
    )

    /**
     * A null input list gives null, not an empty list. With shouldShowSource set, sportName is the
     * default name of the item's first sport, or empty if there are no sports. isFeatured is
     * copied onto every item.
     */
    fun mapNewsList(
        newsList: List<NewsMainFeedFragment.Item>?,
        shouldShowSource: Boolean = false,
        isFeatured: Boolean = false,
    ): List<NewsItem>? {
        return newsList?.map {
            NewsItem(
                id = it.id,
                title = it.title.defaultValue ?: "",
                commentsCount = it.commentsCount,
                date = ((it.publicationTime as? Int)?.toLong() ?: 0L) * 1000,
                sportName = if (shouldShowSource) it.sports.firstOrNull()?.name?.defaultValue ?: "" else "",
                isMain = it.isMain ?: false,
                isMainSection = it.isMainSection ?: false,
                label = it.label ?: "",
                isFeatured = isFeatured,
                sportImageSource = it.mainPhoto?.webp.toImageUrl(),
                link = it.link ?: "",
            )
        }
    }

    /**
     * Returns null only when the fragment itself is null.
     */
    fun mapNewsDetails(newsByIdFragment: NewsContentFragment?): NewsDetails? {
        return newsByIdFragment?.let {
            // Unlike the list mappers, the image URL is the raw webp value cast to String, or
            // empty if the cast fails. The description and body have betting odds filtered out
            // before they are mapped. sourceData exists only when the source has a name, with an
            // empty URL if none is given. imageRatio is width divided by height, where a missing
            // width counts as 0 and a missing height as 1, so 1200 by 800 gives 1.5.
            NewsDetails(
                id = it.id,
                articleTitle = it.title.defaultValue ?: "",
                // The first listed author wins; the single author field is the fallback
                author = if (!it.displayAuthor.isNullOrEmpty()) {
                    usersMapper.mapUser(it.displayAuthor?.firstOrNull()?.authorFullInfoFragment)
                } else {
                    // Reached when displayAuthor is null or empty.
                    usersMapper.mapUser(it.author.authorFullInfoFragment)
                },
                articleImageUrl = it.mainPhoto?.webp as? String ?: "",
                sourceData = it.source?.name?.let { name ->
                    NewsSourceItem(name, it.source?.url?.toString() ?: "")
                },
                readingTime = it.commentsCount,
                date = ((it.publicationTime as? Int) ?: 0).toLong() * 1000,
                structuredDescription = structuredBodyMapper.mapBody(
                    it.structuredDescription.localizedSbFragment.filterBettingOdds(),
                ),
                structuredBody = structuredBodyMapper.mapBody(
                    it.structuredBody.localizedSBFragment.filterBettingOdds(),
                ),
                tags = tagsMapper.toTags(it.tags),
                label = it.label ?: "",
                url = it.url,
                link = it.link ?: "",
                imageRatio = (it.mainPhoto?.meta?.width ?: 0).toFloat() / (it.mainPhoto?.meta?.height ?: 1),
            )
        }
    }
}
