/*
 * Turns one fetched news article into a Flow of ContentData whose items are the screen rows, built
 * on the background dispatcher. getNews fetches through the repository; a failure emits the error
 * with a single ErrorItem and stops. On success, createReloadData builds the rows in screen order:
 * title, header, description, image, body, match widgets, source, tags, footer and comments. Those
 * rows go through the embed interactor, and the result is emitted with the user id, avatar, URL
 * and reply-pagination map. Each collection writes currentNewsId, which loadNewsAds reads later
 * when it builds ad requests.
 */
package com.valvorix.features.content.feature_content_news.domain.interactor.news

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.models.NewsResponse
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.domain.model.TagsModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsFooterModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel
import com.valvorix.features.content.feature_content_news.domain.repository.NewsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.UUID

/**
 * Holds a news id between calls, so it is meant to serve one screen's flows; running two getNews
 * flows at once lets the second overwrite the id the first uses for ads.
 */
class NewsInteractorImpl(
    private val embedInteractor: EmbedInteractor,
    private val newsRepository: NewsRepository,
    private val userDataLocalSource: UserDataLocalSource,
    private val adsManager: AdsManager,
    private val matchWidgetCreator: MatchWidgetCreator,
    private val dispatcherProvider: CoroutineDispatchers,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
) : NewsInteractor {

    /**
     * Made once per instance on first use and reused as the tags row id, so every reload of the
     * same screen gives the tags row the same id.
     */
    private val sessionId by lazy { generateSessionId() }
    /**
     * Written at the start of each getNews collection, before any ad request is made, so
     * loadNewsAds sees the id of the article being built.
     */
    private var currentNewsId: String? = null

    /**
     * The flow is cold: each collection fetches again and emits exactly one ContentData.
     */
    override fun getNews(newsId: String, langCode: String?, superTagFilter: String?): Flow<ContentData> {
        return flow {
            currentNewsId = newsId
            val networkResult = newsRepository.getNews(newsId, langCode, superTagFilter)
            // The error branch already carries its single ErrorItem row, so the failure emission
            // needs no further building.
            val (error, newsItems) = when (networkResult) {
                is Result2.Error -> networkResult.error to listOf(ErrorItem())
                is Result2.Success -> null to createReloadData(networkResult.data)
            }
            if (error != null) {
                emit(
                    ContentData(
                        error = error,
                        items = newsItems,
                        commentsPagination = emptyMap(),
                    ),
                )
                // Stops here so the user, avatar and embed work below runs only for a successful
                // response.
                return@flow
            }
            // Shadows the parameter with the id from the response body, or an empty string when
            // the response has no news object.
            val newsId = (networkResult as? Result2.Success)?.data?.news?.id.orEmpty()
            val settings = loadUserSettings()
            val avatar = getUserAvatar()
            // When the response has no news object, createReloadData returned null and that null
            // is what is passed here.
            val entityItems = embedInteractor.embed(newsItems)
            val commentsResponsesPaginationMap = (networkResult as? Result2.Success)?.data?.comments?.commentsResponsesPaginationMap
            // Reached only on Success because the error branch returned above, so getOrThrow does
            // not raise here.
            val newsUrl = networkResult.getOrThrow().news?.url.orEmpty()
            emit(
                ContentData(
                    id = newsId,
                    items = entityItems,
                    commentsPagination = commentsResponsesPaginationMap.orEmpty(),
                    userId = settings,
                    avatar = avatar,
                    url = newsUrl,
                ),
            )
        }.flowOn(dispatcherProvider.background)
    }

    /**
     * A text block holding exactly the fixed marker gets the ads config. Any other text asks the
     * manager for a NEWS-page ad keyed by the current id, or by null when the id is empty.
     */
    private suspend fun loadNewsAds(adData: String): ListItem? {
        return if (adData == "0_UA_Postscript_News") {
            adsManager.getAdsConfig()
        } else {
            adsManager.markAdShown(
                AdManagerRequestModel(
                    pageTypeValue = AdPageType.NEWS,
                    sportNameValue = currentNewsId?.takeIf { it.isNotEmpty() },
                )
            )
        }
    }

    /**
     * Returns null only when the response has no news object. Otherwise the list always holds at
     * least one row.
     */
    private suspend fun createReloadData(feedResponse: NewsResponse): List<ListItem>? {
        val news = feedResponse.news ?: return null
        val result = mutableListOf<ListItem>()

        // With no description and no body, the whole article collapses to one EmptyItem and image,
        // tags, comments and footer are skipped.
        if (news.structuredDescription.isEmpty() && news.structuredBody.isEmpty()) {
            result.add(EmptyItem())
        } else {
            result.add(
                NewsTitleModel(
                    title = news.articleTitle,
                    authors = news.author?.let { listOf(it) }.orEmpty(),
                    specialLabel = news.label,
                    dateTime = news.date,
                ),
            )
            result.add(NewsHeaderModel(id = news.id, url = news.url.orEmpty(), commentsCount = news.readingTime))

            // Every TextBlock is replaced by the ad result, and null results are dropped by
            // mapNotNull. Other block types pass through unchanged.
            result.addAll(news.structuredDescription.mapNotNull { bodyItem ->
                if (bodyItem is StructuredBodyItem.TextBlock) {
                    loadNewsAds(bodyItem.text)
                } else {
                    bodyItem
                }
            })

            // The lead image sits between description and body.
            if (news.articleImageUrl.isNotEmpty()) {
                result.add(StructuredBodyItem.ImageBlock(url = news.articleImageUrl, aspectRatio = news.imageRatio))
            }

            result.addAll(news.structuredBody.mapNotNull { bodyItem ->
                if (bodyItem is StructuredBodyItem.TextBlock) {
                    loadNewsAds(bodyItem.text)
                } else {
                    bodyItem
                }
            })

            val matchItems = matchWidgetCreator.mapMatches(feedResponse.item)
            if (matchItems.isNotEmpty()) {
                result.addAll(matchItems)
            }

            news.sourceData?.let { result.add(it) }

            if (news.tags.isNotEmpty()) {
                // Uses sessionId instead of the news id, so the tags row id stays fixed for this
                // instance.
                result.add(TagsModel(id = sessionId, tags = news.tags))
            }

            result.add(NewsFooterModel(newsId = news.id, newsUrl = news.url.orEmpty(), commentsCount = news.readingTime))

            val comments = feedResponse.comments
            // Comment rows appear only when there is at least one parent comment. The trailing
            // FeedFooterItem marks that more parent comments exist.
            if (comments != null) {
                if (comments.parentComments.isNotEmpty()) {
                    result.add(CommentsHeaderItem())
                    result.addAll(collectComments(comments))
                    if (comments.hasMore) {
                        result.add(FeedFooterItem())
                    }
                }
            }
        }

        return result
    }

    /**
     * Remaining replies are total minus loaded, so total 12 and loaded 5 gives 7. A missing model
     * or hasMore false yields null.
     */
    private fun buildCommentSection(parentId: String, paginationModel: CommentsPagination?): CommentResponsesPaginationModel? {
        return if (paginationModel?.hasMore == true) {
            CommentResponsesPaginationModel(parentId, paginationModel.totalCount - paginationModel.loadedCount)
        } else {
            null
        }
    }

    /**
     * Orders each parent, then its replies, then an optional "more replies" row. A parent with no
     * key in commentResponses gets no pagination row, even if the map has one.
     */
    private fun collectComments(parent: CommentThreadsPage): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            parent.parentComments.forEach { comment ->
                add(comment)
                if (parent.commentResponses.containsKey(comment.id)) {
                    val responses = parent.commentResponses[comment.id]
                    // The key was just checked with containsKey, so a null here would only come
                    // from a stored null value.
                    addAll(responses!!)
                    val paginationModel = parent.commentsResponsesPaginationMap[comment.id]
                    val commentResponses = buildCommentSection(comment.id, paginationModel)
                    if (commentResponses != null) {
                        add(commentResponses)
                    }
                }
            }
        }
    }

    /**
     * Falls back to an empty string when user info fails or has no image.
     */
    private suspend fun getUserAvatar() = getCurrentUserInfoInteractor.execute().getOrNull()?.image.orEmpty()

    /**
     * This value becomes ContentData.userId.
     */
    private suspend fun loadUserSettings() = userDataLocalSource.getUserId()

    /**
     * A random UUID, so it is unique per interactor instance rather than per article.
     */
    private fun generateSessionId(): String = UUID.randomUUID().toString()

}
