/*
 * Builds feed screen states for one sports category from two network sources: reloadFeedData loads
 * the first screen through the list source, and loadMorePosts pages further posts through the
 * posts source. Both read the locale code and user data from local settings on each call, and wrap
 * any Result2.Error into a FeedState that carries only that error. The one piece of shared state,
 * cachedItems, starts empty and is filled by the first reload whose response has a non-empty
 * sports list; from then on it decides which list-source call is used and which sports list is
 * shown.
 */
package com.valvorix.features.feed.feature_feed_main.data.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.source.ListSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_main.domain.models.FeedState
import com.valvorix.features.feed.feature_feed_main.domain.repository.MainFeedRepository

class MainFeedSportsRepositoryImpl(
    private val mainFeedNetworkSource: ListSource,
    private val postsFeedNetworkSource: UserPostsSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
) : MainFeedRepository {

    private var cachedItems: List<Category> = listOf()

    /**
     * A default category gives null, meaning no category filter; any other category gives a
     * one-element list holding its id.
     */
    private fun buildInitialList(category: Category): List<String>? {
        return if (category.isDefault()) null else listOf(category.id)
    }

    private suspend fun getCleanLoadSource(
        category: Category,
        forceUpdate: Boolean
    ): Result2<FeedResponse> {
        // Until a reload has cached a non-empty sports list, loadPaginatedListPage is used; after
        // that, loadPaginatedList. Both get the same arguments.
        return if (cachedItems.isNotEmpty()) {
            mainFeedNetworkSource.loadPaginatedList(
                initialList = buildInitialList(category),
                loadRegion = settingsLocalSource.getLocaleCode(),
                maxPaginatedItemsAmount = PAGINATION_LIMIT,
                maxNewsAmount = 20,
                forceUpdate = forceUpdate,
                userToken = userDataLocalSource.getUserToken(),
            )
        } else {
            mainFeedNetworkSource.loadPaginatedListPage(
                initialList = buildInitialList(category),
                loadRegion = settingsLocalSource.getLocaleCode(),
                maxPaginatedItemsAmount = PAGINATION_LIMIT,
                maxNewsAmount = 20,
                forceUpdate = forceUpdate,
                userToken = userDataLocalSource.getUserToken(),
            )
        }
    }

    override suspend fun reloadFeedData(category: Category, forceUpdate: Boolean): FeedState {
        return when (val result = getCleanLoadSource(category, forceUpdate = forceUpdate)) {
            is Result2.Success -> {
                val mainPost = result.data.mainPost
                // A null news list becomes empty, and any entry that is not a ListItem is dropped.
                val news = result.data.news.orEmpty().filterIsInstance<ListItem>()
                val posts = result.data.posts ?: emptyList()
                // Once cachedItems is set it wins over the response, so the shown sports list
                // stays the first non-empty one received.
                val sports = if (cachedItems.isNotEmpty()) cachedItems else result.data.sports.orEmpty()
                // isLoading carries hasNextPage, telling the caller whether another page can be
                // requested.
                val feedState =
                    FeedState(
                        posts = posts,
                        isLoading = result.data.hasNextPage,
                        mainPost = mainPost,
                        news = news,
                        sports = sports,
                    )
                // Only a non-empty response list writes the cache, so a reload with null or empty
                // sports keeps the previous list.
                if (!result.data.sports.isNullOrEmpty()) {
                    cachedItems = feedState.sports
                }
                feedState
            }

            is Result2.Error -> {
                // The other FeedState fields keep their defaults.
                FeedState(error = result.error)
            }
        }
    }

    override suspend fun loadMorePosts(
        offset: Int,
        category: Category,
        forceUpdate: Boolean,
    ): FeedState {
        val ids = buildInitialList(category)
        // Without ids only the common feed is requested, with ids only the filtered one
        val nullForUser: Boolean? = if (ids.isNullOrEmpty()) true else null
        // Exactly one flag is true and the other null. Example: default category gives null ids,
        // so isMain is true and isMainInSection is null. A real category sets isMainInSection to
        // true and isMain to null.
        val nullForTeams: Boolean? = if (!ids.isNullOrEmpty()) true else null
        // offset is passed unchanged as the page number, with POST_LIMIT posts per page.
        return when (
            val result = postsFeedNetworkSource.loadPostsFeed(
                sports = ids,
                tagId = null,
                language = settingsLocalSource.getLocaleCode(),
                pageSize = POST_LIMIT,
                pageNumber = offset,
                allowEmpty = false,
                isMain = nullForUser,
                isMainInSection = nullForTeams,
                userId = userDataLocalSource.getUserId(),
                blogId = null,
            )
        ) {
            is Result2.Success -> {
                // Only posts and hasNextPage are read here, so this state has no main post, news
                // or sports.
                val posts = result.data.posts ?: emptyList()
                FeedState(
                    posts = posts,
                    isLoading = result.data.hasNextPage,
                )
            }

            is Result2.Error -> {
                FeedState(error = result.error)
            }
        }
    }

    companion object {
        /**
         * POST_LIMIT is the page size for loadMorePosts, and PAGINATION_LIMIT caps paginated items
         * on the first load.
         */
        private const val POST_LIMIT = 20
        private const val PAGINATION_LIMIT = 10
    }
}
