package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetTagCustomTabContentQuery
import com.valvorix.core.core_network.NewsByIdQuery
import com.valvorix.core.core_network.PostsByIdQuery
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchWidgetMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.TagsMapper
import com.valvorix.core.core_network.models.NewsResponse
import com.valvorix.core.core_network.models.PostResponse
import com.valvorix.core.core_network.source.MatchEventsSource

internal class ContentDetailNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val newsMapper: NewsMapper,
    private val localeMapper: LanguageMapper,
    private val postsMapper: PostMapper,
    private val commentsMapper: CommentsMapper,
    private val matchWidgetMapper: MatchWidgetMapper,
    private val tagCustomTabContentMapper: TagsMapper,
) : MatchEventsSource {

    /**
     * Requests the post with commentsCount and repliesCount fixed at 3; commentId and the resolved
     * locale, either of which may be null, are wrapped with Optional.c.
     */
    override suspend fun loadPost(postId: String, locale: String, contentId: String, commentId: String?): Result2<PostResponse> = try {
        val data = apolloClient.query(
            PostsByIdQuery(
                postId = postId,
                locale = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)),
                commentsCount = 3,
                repliesCount = 3,
                commentId = Optional.presentIfNotNull(commentId),
            ),
        ).execute().data
        // A null response still yields Success: every field reaches the mappers as null, with no
        // next page and an empty end cursor. Post and comments are keyed on contentId, not postId.
        Result2.Success(
            PostResponse(
                posts = postsMapper.mapPostDetail(postDetailedInfo = data?.postQueries?.get?.postContentFragment, id = contentId),
                comments = commentsMapper.mapComments(
                    comments = data?.postQueries?.get?.topLevelComments?.commentsFeedFragment,
                    hasNextPage = data?.postQueries?.get?.topLevelComments?.commentsFeedFragment?.paginationInfo?.paginationByCursorFragment?.hasNextPage
                        ?: false,
                    postId = contentId,
                    endCursor = data?.postQueries?.get?.topLevelComments?.commentsFeedFragment?.paginationInfo?.paginationByCursorFragment?.endCursor
                        ?: "",
                ),
                matchWidget = matchWidgetMapper.mapMatchWidgets(data?.postQueries?.get?.matches),
            ),
        )
    } catch (e: Exception) {
        // Any exception from the request or from the mappers becomes Failure.
        Result2.Failure(e)
    }

    override suspend fun loadNews(eventId: String, locale: String, newsId: String, commentId: String?): Result2<NewsResponse> =
        try {
            // The query is keyed by eventId; newsId only tags the mapped comments.
            val data = apolloClient.query(
                NewsByIdQuery(newsId = eventId, locale = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)), commentsCount = 3, repliesCount = 3, commentId = Optional.presentIfNotNull(commentId))
            )
                .execute().data

            Result2.Success(
                NewsResponse(
                    newsDetails = newsMapper.mapNewsDetails(
                        newsDetailedInfo = data?.newsQueries?.get?.newsContentFragment
                    ),
                    comments = commentsMapper.mapComments(
                        comments = data?.newsQueries?.get?.topLevelComments?.commentsFeedFragment,
                        hasNextPage = data?.newsQueries?.get?.topLevelComments?.commentsFeedFragment?.paginationInfo?.paginationByCursorFragment?.hasNextPage ?: false,
                        postId = newsId,
                        endCursor = data?.newsQueries?.get?.topLevelComments?.commentsFeedFragment?.paginationInfo?.paginationByCursorFragment?.endCursor ?: ""
                    ),
                    matchWidgetList = matchWidgetMapper.mapMatchWidgetsList(data?.newsQueries?.get?.matches)
                )
            )
        } catch (e: Exception) {
            Result2.Failure(e)
        }

    /**
     * There is no try/catch here. Request errors and an absent SEO text both reach the caller, the
     * latter as EmptyServerDataException. The locale goes through toLanguage and is not wrapped as
     * optional.
     */
    override suspend fun loadTagCustomTabContent(tagId: String, tabHru: String, locale: String) =
        tagCustomTabContentMapper.mapTags(
            apolloClient.query(
                GetTagCustomTabContentQuery(
                    id = tagId,
                    hru = tabHru,
                    locale = localeMapper.toLanguage(locale),
                ),
            ).execute().data?.tagQueries?.getCustomTab?.seo?.text
                ?: throw EmptyServerDataException(query = "GetTagCustomTabContentQuery"),
        )
}
