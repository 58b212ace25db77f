package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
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
     * Requests the post with its first 3 comments and 3 responses each, in the resolved locale when
     * there is one, the comments filtered by superTag when one is given.
     */
    override suspend fun loadPost(postId: String, locale: String, contentId: String, superTag: String?): Result2<PostResponse> = try {
        val data = apolloClient.query(
            PostsByIdQuery(
                id = postId,
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)),
                childrenCount = 3,
                commentsForLoad = 3,
                superTagForComments = Optional.presentIfNotNull(superTag),
            ),
        ).execute().dataOrNetworkError()
        val post = data?.postQueries?.get
        val pagination = post?.topLevelComments?.commentsFeedFragment?.paginationInfo?.paginationByCursorFragment
        // A request that does not reach the server throws into the catch below; an answer without
        // the post still yields Success with null fields, no next page and an empty end cursor.
        Result2.Success(
            PostResponse(
                postData = postsMapper.mapPostDetail(postDetailedInfo = post?.postContentFragment, currentUserId = contentId, lang = locale),
                commentThreads = commentsMapper.toCommentThread(
                    feed = post?.topLevelComments?.commentsFeedFragment,
                    hasMore = pagination?.hasNextPage ?: false,
                    pageCursor = "",
                    endCursor = pagination?.endCursor.orEmpty(),
                ),
                matches = matchWidgetMapper.mapMatchWidgets(post?.matches?.map { it.matchContentDataFragment }),
            ),
        )
    } catch (e: Exception) {
        // Any exception from the request or from the mappers becomes Error.
        Result2.Error(e)
    }

    override suspend fun loadNews(eventId: String, locale: String, newsId: String, superTag: String?): Result2<NewsResponse> =
        try {
            // The query is keyed by eventId; the comments are filtered by superTag when one is given.
            val news = apolloClient.query(
                NewsByIdQuery(
                    id = eventId,
                    language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)),
                    childrenCount = 3,
                    commentsForLoad = 3,
                    superTagForComments = Optional.presentIfNotNull(superTag),
                ),
            ).execute().dataOrNetworkError()?.newsQueries?.get
            val pagination = news?.topLevelComments?.commentsFeedFragment?.paginationInfo?.paginationByCursorFragment

            Result2.Success(
                NewsResponse(
                    news = newsMapper.mapNewsDetails(news?.newsContentFragment),
                    comments = commentsMapper.toCommentThread(
                        feed = news?.topLevelComments?.commentsFeedFragment,
                        hasMore = pagination?.hasNextPage ?: false,
                        pageCursor = "",
                        endCursor = pagination?.endCursor.orEmpty(),
                    ),
                    item = matchWidgetMapper.mapMatchWidgets(news?.matches?.map { it.matchContentDataFragment }),
                ),
            )
        } catch (e: Exception) {
            Result2.Error(e)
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
                    tagId = tagId,
                    tabHru = tabHru,
                    language = localeMapper.toLanguage(locale),
                ),
            ).execute().data?.tagQueries?.getCustomTab?.seo?.text
                ?: throw EmptyServerDataException(query = "GetTagCustomTabContentQuery"),
        )
}

/** The data of an answer, null when the answer has neither data nor errors; a failed request or an answer with only errors throws. */
private fun <D : Operation.Data> ApolloResponse<D>.dataOrNetworkError(): D? =
    exception?.let { throw it } ?: data
        ?: errors?.takeIf { it.isNotEmpty() }?.let { throw IllegalStateException(it.joinToString { e -> e.message }) }
