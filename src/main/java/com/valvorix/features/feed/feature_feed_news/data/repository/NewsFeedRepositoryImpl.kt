/*
 * Fetches news feed pages from the network source, using the locale code from settings, and turns
 * each Result2 response into a FeedNewsState. The public entry points lead into two paths. reload
 * starts at page 1, may build a team tag and fills in sports categories. loadMore fetches a later
 * page with only news and the has-more flag. The sports list from the first successful reload that
 * returns one is kept in cachedItems, and later reloads reuse it. Once that list is cached,
 * filterless reloads take the plain feed request instead of the filtered one, so call order
 * decides which endpoint is hit.
 */
package com.valvorix.features.feed.feature_feed_news.data.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.feed.feature_feed_news.domain.model.FeedNewsState
import com.valvorix.features.feed.feature_feed_news.domain.repository.NewsFeedRepository

internal class NewsFeedRepositoryImpl(
    private val newsFeedNetworkSource: NewsFeedSource,
    private val settingsLocalSource: SettingsLocalSource
) : NewsFeedRepository {

    /**
     * Sports categories remembered across reloads; empty until a reload response carries a
     * non-empty sports list, and after that it is only reassigned to its own value, so it keeps
     * the first list it received.
     */
    private var cachedItems: List<Category> = emptyList()

    /**
     * Fresh first page for the chosen category; fromReload stays null because reload's default is
     * used.
     */
    override suspend fun reloadFeed(
        currentCategory: Category?,
        limitItemLoadedForPaging: Int,
        useCacheEnable: Boolean
    ) = reload(
        page = 1,
        limitItemLoadedForPaging = limitItemLoadedForPaging,
        isFiltered = true,
        currentCategory = currentCategory,
        useCache = useCacheEnable
    )

    /**
     * Next page of the category feed with no search text.
     */
    override suspend fun loadMoreForPage(
        page: Int,
        currentSearchCategory: Category?,
        useCacheEnable: Boolean,
        limitItemLoadedForPaging: Int,
        searchFiltered: Boolean
    ) = loadMore(page, null, limitItemLoadedForPaging, currentSearchCategory, useCacheEnable)

    /**
     * First page narrowed to one tag with caching off; teamId, filterName and imageFilterUrl are
     * carried through so reload can build the TagShortModel in the result.
     */
    override suspend fun reloadWithFilter(
        filter: String,
        filterCategory: TagCategory,
        filterName: String,
        imageFilterUrl: String,
        teamId: String,
        limitItemLoadedForPaging: Int
    ) = reload(
        page = 1,
        filter = filter,
        filterName = filterName,
        imageFilterUrl = imageFilterUrl,
        teamId = teamId,
        selectedFilterCategory = filterCategory,
        limitItemLoadedForPaging = limitItemLoadedForPaging,
        isFiltered = true,
        useCache = false
    )

    override suspend fun loadMoreByQuery(
        query: String,
        page: Int,
        limitItems: Int,
        useCacheEnabled: Boolean
    ): FeedNewsState {
        // Query-driven paging with no category restriction and caching turned off.
        return loadMore(
            page = page,
            query = query,
            limitItemLoadedForPaging = limitItems,
            currentCategory = null,
            useCache = false
        )
    }

    private suspend fun getReloadSource(
        currentCategory: Category?,
        useCache: Boolean,
        filter: String?,
        teamId: String?,
        selectedFilterCategory: TagCategory?,
        limitItemLoadedForPaging: Int,
        page: Int,
        isFiltered: Boolean,
        fromReload: Boolean?
    ): Result2<FeedResponse> {
        return when {
            // Branch order matters: a filterless call made before any sports list is cached, such
            // as the very first reloadFeed, goes to the filtered endpoint; once cachedItems holds
            // data the same call falls through to the else branch.
            filter == null && cachedItems.isEmpty() -> {
                newsFeedNetworkSource.loadFilteredNewsFeed(
                    singletonListOrNull(currentCategory),
                    settingsLocalSource.getLocaleCode(),
                    limitItemLoadedForPaging,
                    page,
                    isFiltered,
                    useCache,
                    fromReload,
                    fromReload,
                )
            }

            // Football team filters are loaded from a dedicated source
            filter != null && selectedFilterCategory == TagCategory.FOOTBALL_TEAM -> {
                // A missing teamId is sent as an empty string.
                newsFeedNetworkSource.loadNewsItem(
                    filter,
                    settingsLocalSource.getLocaleCode(),
                    limitItemLoadedForPaging,
                    teamId ?: ""
                )
            }

            else -> {
                // Reached for a filter of any category other than football team, or for no filter
                // once sports are cached.
                newsFeedNetworkSource.loadNewsFeed(
                    singletonListOrNull(currentCategory),
                    filter,
                    settingsLocalSource.getLocaleCode(),
                    limitItemLoadedForPaging,
                    page,
                    isFiltered,
                    useCache,
                    fromReload,
                    fromReload,
                )
            }
        }
    }


    /**
     * No category, or the default one, means no category restriction (null); any other category
     * becomes a one-element list holding its id.
     */
    private fun singletonListOrNull(category: Category?) = if (category != null && !category.isDefault()) {
        listOf(category.id)
    } else {
        null
    }

    private suspend fun loadMore(
        page: Int,
        query: String? = null,
        limitItemLoadedForPaging: Int,
        currentCategory: Category? = null,
        useCache: Boolean,
        fromReload: Boolean? = null
    ): FeedNewsState {
        val categoriesName = singletonListOrNull(currentCategory)
        val settings = settingsLocalSource.getLocaleCode()
        // Every page load passes isFiltered false and true for the last flag, whereas reload
        // passes its own values.
        return newsFeedNetworkSource.loadNewsFeed(
            categoriesName,
            query,
            settings,
            limitItemLoadedForPaging,
            page,
            false,
            useCache,
            fromReload,
            true,
        ).let { result: Result2<FeedResponse> ->
            when (result) {
                is Result2.Success -> {
                    // Only news and hasMore are set; a missing news list becomes empty, and the
                    // sports cache is neither read nor written here.
                    FeedNewsState(
                        hasMore = result.data.hasMore,
                        news = result.data.news.orEmpty()
                    )
                }

                is Result2.Error -> {
                    // A failure yields a state that holds only the error.
                    FeedNewsState(error = result.error)
                }
            }
        }
    }

    private companion object

    private suspend fun reload(
        page: Int,
        filter: String? = null,
        filterName: String? = null,
        imageFilterUrl: String? = null,
        teamId: String? = null,
        selectedFilterCategory: TagCategory? = null,
        limitItemLoadedForPaging: Int,
        isFiltered: Boolean,
        currentCategory: Category? = null,
        useCache: Boolean,
        fromReload: Boolean? = null,
    ): FeedNewsState {
        return getReloadSource(
            currentCategory = currentCategory,
            useCache = useCache,
            filter = filter,
            teamId = teamId,
            selectedFilterCategory = selectedFilterCategory,
            limitItemLoadedForPaging = limitItemLoadedForPaging,
            page = page,
            isFiltered = isFiltered,
            fromReload = fromReload
        ).let { result: Result2<FeedResponse> ->
            when (result) {
                is Result2.Success -> {
                    // Cached sports win over the response's list, so the sports shown stay the
                    // same after the first non-empty response.
                    FeedNewsState(
                        hasMore = result.data.hasMore,
                        news = result.data.news.orEmpty(),
                        sports = if (cachedItems.isNotEmpty()) {
                            cachedItems
                        } else {
                            result.data.sports.orEmpty()
                        },
                        tags = teamId?.let {
                            // A tag is built only when a teamId was given, which happens only
                            // through reloadWithFilter. Each lastFive entry becomes a MatchCircle
                            // with an empty match id, and only the final index is marked most
                            // recent: three results give indices 0, 1 and 2 with just 2 flagged,
                            // while an empty list gives no circles.
                            TagShortModel(
                                id = it,
                                name = filterName.orEmpty(),
                                logo = imageFilterUrl.orEmpty(),
                                tagCategory = selectedFilterCategory ?: TagCategory.ALL,
                                lastResults = result.data.lastFive.orEmpty().let { five ->
                                    five.mapIndexed { i, r -> MatchCircle(matchId = "", result = r, isMatchMostRecent = i == five.lastIndex) }
                                }
                            )
                        }
                    ).also { state ->
                        if (!result.data.sports.isNullOrEmpty()) {
                            // Stores the state's sports, which equal the old cache whenever one
                            // existed: with cache [A, B], a response carrying [C] still leaves [A,
                            // B], and a response without sports leaves the cache untouched.
                            cachedItems = state.sports
                        }
                    }
                }

                is Result2.Error -> {
                    // A failure yields a state that holds only the error, with no sports or tag.
                    FeedNewsState(error = result.error)
                }
            }
        }
    }
}
