/*
 * Builds the posts feed for either a sport category or a tag, turning repository results into list
 * items with error, empty, tag-header and native-ad entries. reloadData resets paging and ad
 * counters, picks the tag or sport path, and turns any thrown exception into a single error item.
 * loadMoreItems continues from the shared page counter and uses the tag id stored by the last
 * reload to choose between tag and sport paging. These mutable fields are shared by every returned
 * flow, so a reload needs to be collected before loadMoreItems is called.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.extensions.isSupportedTagCategory
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_post.domain.model.PostsFeedResult
import com.valvorix.features.feed.feature_feed_post.domain.repository.PostsFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PostsFeedInteractorImpl(
    private val postsFeedRepository: PostsFeedRepository,
    private val adsManager: AdsManager,
    private val savedSportsLocalSource: SavedSportsLocalSource,
) : PostsFeedInteractor {

    /**
     * Last sport passed in or restored from saved settings; it goes into ad requests and into
     * every emitted model.
     */
    private var selectedSport: Category? = null
    /**
     * Passed as skip and incremented only after an error-free load, so a reload followed by one
     * successful load-more sends skip = 1, then 2, then 3.
     */
    private var page = 1
    /**
     * Non-null means the feed shows a tag, and loadMoreItems sends it as lastPostId instead of
     * paging by sport.
     */
    private var currentTagId: String? = null
    /**
     * Insert position returned by the ads manager, used as the first ad position of the next
     * load-more page.
     */
    private var nativeAdsCount = 0

    private suspend fun addNativeAdsIfAdsEnabled(isLoadMore: Boolean, list: List<ListItem>): List<ListItem> {
        // A fresh list starts ads at position 3, while later pages resume from the position the
        // previous call returned.
        val count = if (isLoadMore) nativeAdsCount else 3
        val r = adsManager.addNativeToPostsIfAdsEnabled(
            firstInsertPosition = count,
            items = list,
            request = AdManagerRequestModel(
                pageTypeValue = AdPageType.POST,
                sportNameValue = selectedSport?.id.takeIf { it?.isNotEmpty() == true },
            ),
        )
        // A null second value keeps the previous position.
        r.second?.let { nativeAdsCount = it }
        return r.first
    }

    private suspend fun createReloadSportNewsData(list: List<ListItem>, error: Throwable?): List<ListItem> {
        val data = mutableListOf<ListItem>()
        // An error wins even if posts arrived: the list then holds only an ErrorItem.
        error?.let { data.add(ErrorItem()) } ?: run {
            if (list.isEmpty()) {
                data.add(EmptyItem())
            } else {
                data.addAll(
                    elements = addNativeAdsIfAdsEnabled(isLoadMore = false, list = list),
                )
            }
        }
        return data
    }

    private fun createTagFeedList(
        tag: TagShortModel?,
        list: List<ListItem>,
        error: Throwable?,
        hasName: Boolean,
    ): List<ListItem> {
        val postsList = mutableListOf<ListItem>()
        when {
            error != null -> {
                postsList.add(ErrorItem())
            }

            list.isEmpty() -> {
                postsList.add(EmptyItem())
            }

            // The tag is put above the posts only when a name was supplied and the tag is not a
            // football team; a null tag adds just the posts.
            hasName && tag?.tagCategory != TagCategory.FOOTBALL_TEAM -> {
                tag?.let { postsList.add(it) }
                postsList.addAll(list)
            }

            else -> {
                postsList.addAll(list)
            }
        }
        return postsList
    }

    /**
     * A given sport is persisted only when it differs from the current one, while null restores
     * the saved sport.
     */
    private suspend fun getSportAndSaveIfNeed(sport: Category?): Category? {
        sport?.let {
            if (it != selectedSport) {
                savedSportsLocalSource.setPostsFeedSavedSport(it)
            }
            selectedSport = it
        } ?: run {
            selectedSport = savedSportsLocalSource.getPostsFeedSavedSport()
        }
        return selectedSport
    }

    private fun reloadSportPosts(sport: Category?, postsType: PostsFeedFilter) = flow {
        // Clearing the tag id makes later load-more calls page by sport.
        currentTagId = null
        val postsFeedResult = postsFeedRepository.reloadData(
            category = getSportAndSaveIfNeed(sport = sport),
            take = 20,
            filter = postsType,
        )
        // Leaving page unchanged on error makes the next request ask for the same page again.
        if (postsFeedResult.error == null)
            page++

        val list = createReloadSportNewsData(
            list = postsFeedResult.posts,
            error = postsFeedResult.error,
        )
        val sports = postsFeedResult.sports
        // Prefers the matching object from the fresh sports list, falling back to the local
        // selection when the id is absent.
        val selectedSport = sports.find { it.id == selectedSport?.id } ?: selectedSport

        emit(
            value = FeedDataModel(
                hasMore = postsFeedResult.loading,
                error = postsFeedResult.error,
                data = list,
                sports = sports,
                selectedSport = selectedSport,
            )
        )
    }

    private fun reloadTagPosts(
        tagId: String,
        tagCategory: TagCategory,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String,
        postsType: PostsFeedFilter,
    ) = flow {
        // Set before searching, so load-more stays on tag paging even if the search fails.
        currentTagId = tagId
        val postsFeedResult = postsFeedRepository.search(
            teamId = tagId,
            tagCategory = tagCategory,
            tagName = tagObjectName,
            tagLogoUrl = tagObjectLogo,
            tagPopularity = tagObjectId,
            take = 20,
            filter = postsType,
        )
        if (postsFeedResult.error == null)
            page++

        val postsFeedList = createTagFeedList(
            tag = postsFeedResult.tags?.takeIf { !it.tagCategory.isSupportedTagCategory() },
            list = postsFeedResult.posts,
            error = postsFeedResult.error,
            hasName = tagObjectName.isNotEmpty(),
        )
        emit(
            value = FeedDataModel(
                hasMore = postsFeedResult.loading,
                error = postsFeedResult.error,
                data = postsFeedList,
                selectedSport = selectedSport,
            )
        )
    }

    /**
     * Unlike reloadData, no catch wraps this flow, and results get no error or empty items, only
     * ads.
     */
    override fun loadMoreItems(feedType: PostsFeedFilter) = flow {
        val r = currentTagId?.let {
            postsFeedRepository.loadMoreFromId(skip = page, lastPostId = it, take = 20, filter = feedType)
        } ?: run {
            postsFeedRepository.loadMore(
                filter = feedType,
                skip = page,
                take = 20,
                category = getSportAndSaveIfNeed(sport = selectedSport),
            )
        }

        if (r.error == null)
            page++

        emit(
            value = FeedDataModel(
                hasMore = r.loading,
                error = r.error,
                data = addNativeAdsIfAdsEnabled(isLoadMore = true, list = r.posts),
                selectedSport = selectedSport,
            )
        )
    }

    override fun reloadData(
        sport: Category?,
        tagId: String?,
        tagCategory: TagCategory?,
        tagObjectName: String?,
        tagObjectLogo: String?,
        tagObjectId: String?,
        filter: PostsFeedFilter,
    ): Flow<FeedDataModel> {
        // These resets run when reloadData is called, before the returned flow is collected.
        page = 1
        nativeAdsCount = 0

        // A non-null tagId selects the tag feed; a missing category becomes CUSTOM and missing
        // strings become empty, so an absent name suppresses the tag header.
        val reloadDataFlow = tagId?.let {
            reloadTagPosts(
                tagId = it,
                tagCategory = tagCategory ?: TagCategory.CUSTOM,
                tagObjectName = tagObjectName ?: "",
                tagObjectLogo = tagObjectLogo ?: "",
                tagObjectId = tagObjectId ?: "",
                postsType = filter,
            )
        } ?: run {
            reloadSportPosts(
                sport = sport,
                postsType = filter,
            )
        }
        // Any exception from either path is logged and replaced by one model with hasMore false
        // and a lone ErrorItem.
        return reloadDataFlow.catch { e ->
            Logger.logError(e)
            emit(
                value = FeedDataModel(
                    hasMore = false,
                    error = e,
                    data = listOf(ErrorItem()),
                    selectedSport = selectedSport,
                )
            )
        }
    }
}
