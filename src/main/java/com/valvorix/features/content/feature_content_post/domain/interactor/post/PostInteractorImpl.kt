/*
 * Loads a post from the repository and turns it into the flat list of feed items that a post
 * screen shows, wrapped in ContentData. getPostContent drives the flow: it fetches the post and
 * passes a successful response to createReloadData, which builds the items. It then fills in the
 * ids, the user's data and the comment pagination map, and emits once. createReloadData lays the
 * items out from top to bottom, sending comment threads to flattenComments and text blocks to
 * loadAd. The flow runs on the background dispatcher, and the only shared state is a lazily
 * created id that every tags item reuses.
 */
package com.valvorix.features.content.feature_content_post.domain.interactor.post

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.Result2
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
import com.valvorix.core.core_network.models.PostResponse
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.domain.model.TagsModel
import com.valvorix.features.content.feature_content_post.domain.models.PostAuthorsModel
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.domain.models.PostHeaderModel
import com.valvorix.features.content.feature_content_post.domain.models.PostTitleModel
import com.valvorix.features.content.feature_content_post.domain.repository.PostRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PostInteractorImpl(
    private val embedInteractor: EmbedInteractor,
    private val postRepository: PostRepository,
    private val userDataLocalSource: UserDataLocalSource,
    private val adsManager: AdsManager,
    private val matchWidgetCreator: MatchWidgetCreator,
    private val dispatcherProvider: CoroutineDispatchers,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
) : PostInteractor {

    /**
     * Created on first use and kept for the life of this instance, so every TagsModel built here
     * carries the same id across reloads.
     */
    private val uuid by lazy { generateUuid() }

    /**
     * Each collection fetches from the repository again and emits exactly one ContentData, which
     * holds either an error state or the built post.
     */
    override fun getPostContent(id: String, preferredLanguagesString: String?, tagId: String?): Flow<ContentData> = flow {

        val result = postRepository.getPost(id, preferredLanguagesString, tagId)

        // A success without post data gives a null item list and no error, so it still takes the
        // success path below.
        val (error, items) = when (result) {
            is Result2.Success -> null to createReloadData(result.data)
            is Result2.Error -> result.error to listOf(ErrorItem())
        }

        // On failure the screen gets a single ErrorItem and an empty pagination map, and nothing
        // further is computed.
        if (error != null) {
            emit(ContentData(error = error, items = items, commentsPagination = emptyMap()))
            return@flow
        }

        // The id from the response; empty when post data is
        // missing.
        val postId = (result as? Result2.Success<PostResponse>)?.data?.postData?.postId.orEmpty()
        val localUserData = getLocalUserData()
        val userAvatar = getUserAvatar()
        // Past the early return the result can only be a success, so these reads of its data
        // follow the success branch.
        val shareUrl = result.getOrThrow().postData?.shareLink.orEmpty()
        val embeddedItems = embedInteractor.embed(items)
        val commentsPagination = result.getOrThrow().commentThreads?.commentsResponsesPaginationMap.orEmpty()
        val postLang = result.getOrThrow().postData?.lang.orEmpty()
        // The first author's id is used as the category; when there are no authors it is empty.
        val category = result.getOrThrow().postData?.authors?.firstOrNull()?.id.orEmpty()

        // These arguments are positional and must match the order of ContentData's constructor;
        // the error slot is null here.
        emit(ContentData(postId, localUserData, userAvatar, shareUrl, null, embeddedItems, commentsPagination, postLang, category))

    }.flowOn(dispatcherProvider.background)

    private suspend fun createReloadData(response: PostResponse): List<ListItem>? {
        // Missing post data gives no list at all rather than an empty one.
        val postData = response.postData ?: return null
        val dataFeed = mutableListOf<ListItem>()
        // An empty post shows only the placeholder, and the title, body, comments and everything
        // else below are skipped.
        if (postData.isEmptyPost) {
            dataFeed += EmptyItem()
        } else {
            dataFeed += with(postData) {
                PostTitleModel(
                    title, specialLabel
                )
            }
            dataFeed += with(postData) {
                PostHeaderModel(
                    postId, commentsCount, url
                )
            }
            // The text of each text block is used as an ad slot id, and the block is replaced by
            // what loadAd returns. A null result drops the block, and other body items pass
            // through unchanged.
            dataFeed += postData.body.mapNotNull { item ->
                if (item is StructuredBodyItem.TextBlock) {
                    loadAd(item.text)
                } else {
                    item
                }
            }
            // The main image goes after the body and before the footer body, and is added only
            // when a URL is present.
            if (postData.imageUrl.isNotEmpty()) {
                dataFeed += with(postData) {
                    StructuredBodyItem.ImageBlock(
                        imageUrl, caption = imageCaption
                    )
                }
            }
            dataFeed += postData.footerBody.mapNotNull { item ->
                if (item is StructuredBodyItem.TextBlock) {
                    loadAd(item.text)
                } else {
                    item
                }
            }
            // Match widgets go between the footer body and the authors block.
            dataFeed += matchWidgetCreator.mapMatches(response.matches)
            dataFeed += with(postData) {
                PostAuthorsModel(
                    authors, blogId, blogName, timestamp, blogImage
                )
            }
            if (postData.tags.isNotEmpty()) {
                dataFeed += with(postData) {
                    // Added only when the post has tags, using the id shared by the whole
                    // instance.
                    TagsModel(uuid, tags)
                }
            }
            // The footer is built not loading.
            dataFeed += with(postData) {
                PostFooterModel(
                    postId = postId,
                    selfPost = isSelfPost,
                    commentsCount = commentsCount,
                    voteRatingModel = voteRatingModel,
                    loading = false,
                    url = url
                )
            }

            // Comments follow the post footer. The header and the flattened threads appear only
            // when there are parent comments, while the feed footer appears whenever the page
            // reports more threads, even if no parent comments are shown.
            response.commentThreads?.let { commentThreads ->
                if (commentThreads.parentComments.isNotEmpty()) {
                    dataFeed += CommentsHeaderItem()
                    val list = flattenComments(commentThreads)
                    dataFeed += list
                }
                if (commentThreads.hasMore) {
                    dataFeed += FeedFooterItem()
                }
            }
        }
        return dataFeed
    }

    /**
     * Example: for parent "p1" with hasMore true and remainingCount 5, this returns a model for
     * "p1" carrying 5. Missing pagination or hasMore false gives null.
     */
    private fun createCommentItem(parentId: String, commentsPagination: CommentsPagination?): CommentResponsesPaginationModel? =
        if (commentsPagination != null && commentsPagination.hasMore) {
            CommentResponsesPaginationModel(parentId, commentsPagination.remainingCount)
        } else null

    /**
     * Builds each parent in source order, followed by its loaded responses and then its item for
     * further responses. A parent with no entry in the responses map appears alone, and its
     * pagination is not checked.
     */
    private fun flattenComments(commentThreads: CommentThreadsPage): List<ListItem> =
        mutableListOf<ListItem>().apply {
            commentThreads.parentComments.forEach { parentComment ->
                add(parentComment)
                // The containsKey check is what keeps the non-null assertion on the next line from
                // failing.
                if (commentThreads.commentResponses.containsKey(parentComment.id)) {
                    addAll(commentThreads.commentResponses[parentComment.id]!!)
                    val paginationModel = commentThreads.commentsResponsesPaginationMap[parentComment.id]
                    createCommentItem(parentComment.id, paginationModel)?.let {
                        add(it)
                    }

                }
            }
        }

    /**
     * The exact slot id "0_UA_Postscript_News" returns the result of getAdsConfig. Any other slot
     * records an ad as shown for the post page type and returns that result.
     */
    private suspend fun loadAd(slotId: String): ListItem? =
        if (slotId == "0_UA_Postscript_News") {
            adsManager.getAdsConfig()
        } else {
            adsManager.markAdShown(
                AdManagerRequestModel(
                    pageTypeValue = AdPageType.POST
                )
            )
        }

    /**
     * A failed or empty user-info lookup gives an empty avatar string rather than an error.
     */
    private suspend fun getUserAvatar(): String {
        val userInfo = getCurrentUserInfoInteractor.execute().getOrNull()
        return userInfo?.image ?: ""
    }

    /**
     * The stored user id is what goes into ContentData as its local user data.
     */
    private suspend fun getLocalUserData(): String = userDataLocalSource.getUserId()

    private fun generateUuid(): String = UUID.randomUUID().toString()

}
