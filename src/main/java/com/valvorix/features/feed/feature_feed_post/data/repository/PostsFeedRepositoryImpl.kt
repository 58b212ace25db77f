/*
 * Builds post-feed pages from a network source and turns its Result2 replies into PostsFeedResult
 * values. Reloads and searches always request page 1 through getPostsSource, which picks an
 * endpoint by filter, tag and cache state, while loadMore fetches later pages from a smaller set
 * of endpoints. The one piece of shared state is cachedPosts: only reloadData writes it, and both
 * getPostsSource's routing and the sports list in reload's result read it. So whether a reloadData
 * has returned sports yet changes which endpoint later reloads and searches use.
 */
package com.valvorix.features.feed.feature_feed_post.data.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_post.domain.model.PostsFeedResult
import com.valvorix.features.feed.feature_feed_post.domain.repository.PostsFeedRepository

internal class PostsFeedRepositoryImpl(
    private val postsFeedNetworkSource: UserPostsSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
) : PostsFeedRepository {

    // Sports list from the last reload that returned a non-empty one; reused by later reloads.
    private var cachedPosts: List<Category> = emptyList()

    /**
     * Main-feed reload with no tag and allowEmpty set to true. It is the only caller that writes
     * to the sports cache.
     */
    override suspend fun reloadData(category: Category?, take: Int, filter: PostsFeedFilter?): PostsFeedResult {
        val result = reload(
            filter = filter,
            category = category,
            teamId = null,
            tagCategory = null,
            tagName = null,
            tagLogoUrl = null,
            tagPopularity = null,
            take = take,
            loadNewsOnly = true,
        )
        // An empty sports list leaves the earlier cache in place. Once filled, the cache keeps a
        // non-empty list for the life of this instance.
        if (result.sports.isNotEmpty()) cachedPosts = result.sports
        return result
    }

    override suspend fun loadMore(filter: PostsFeedFilter?, skip: Int, take: Int, category: Category?): PostsFeedResult =
        loadMore(filter = filter, take = take, skip = skip, teamId = null, category = category)

    /**
     * lastPostId goes into the teamId slot, so the network source receives it as tagId. No
     * category is applied.
     */
    override suspend fun loadMoreFromId(skip: Int, lastPostId: String?, take: Int, filter: PostsFeedFilter?): PostsFeedResult =
        loadMore(filter = filter, take = take, skip = skip, teamId = lastPostId, category = null)

    /**
     * Tag-scoped reload with allowEmpty false and no category. The tag fields come back as the
     * result's tags, and the sports cache is not updated.
     */
    override suspend fun search(
        teamId: String?,
        tagCategory: TagCategory?,
        tagName: String?,
        tagLogoUrl: String?,
        tagPopularity: String?,
        take: Int,
        filter: PostsFeedFilter?,
    ): PostsFeedResult = reload(
        filter = filter,
        category = null,
        teamId = teamId,
        tagCategory = tagCategory,
        tagName = tagName,
        tagLogoUrl = tagLogoUrl,
        tagPopularity = tagPopularity,
        take = take,
        loadNewsOnly = false,
    )

    /**
     * A null or default category gives null, meaning no sport filter. Any other category gives a
     * one-item list of its id, such as listOf("5") for a category with id "5".
     */
    private fun toSingleList(category: Category?) = category?.takeIf { !it.isDefault() }?.let { listOf(it.id) }

    private suspend fun getPostsSource(
        filteredCategories: List<String>?,
        teamId: String?,
        tagCategory: TagCategory?,
        tagLogoUrl: String?,
        settings: String?,
        take: Int,
        skip: Int,
        loadNewsOnly: Boolean,
        filter: PostsFeedFilter?,
    ) = when {
        // The filter is checked before any tag or cache condition, so POPULAR and EDITORIAL take
        // priority even when a teamId is set.
        filter == PostsFeedFilter.POPULAR ->
            postsFeedNetworkSource.loadPostsFeedPopular(
                sports = filteredCategories,
                language = settings,
                pageSize = take,
                pageNumber = skip,
                tagId = teamId,
                allowEmpty = loadNewsOnly,
                userId = userDataLocalSource.getUserId(),
            )

        filter == PostsFeedFilter.EDITORIAL ->
            postsFeedNetworkSource.loadPostsFeedEditorial(
                sports = filteredCategories,
                blogId = null,
                pageSize = take,
                pageNumber = skip,
                tagId = teamId,
                allowEmpty = loadNewsOnly,
                userId = userDataLocalSource.getUserId(),
            )

        // This branch applies only until the cache holds sports. After that, an untagged reload
        // falls through to the plain loadPostsFeed call in else.
        teamId == null && cachedPosts.isEmpty() ->
            postsFeedNetworkSource.loadPostFeedWithSports(
                sports = filteredCategories,
                tagId = null,
                language = settings,
                pageSize = take,
                pageNumber = skip,
                allowEmpty = loadNewsOnly,
                userId = userDataLocalSource.getUserId(),
            )

        // Whatever arrives as tagLogoUrl is sent as the endpoint's teamId, or as an empty string
        // when it is null.
        teamId != null && tagCategory == TagCategory.FOOTBALL_TEAM ->
            postsFeedNetworkSource.loadFootballTagPostsFeed(
                tagId = teamId,
                teamId = tagLogoUrl.orEmpty(),
                language = settings,
                pageSize = take,
                pageNumber = skip,
                userId = userDataLocalSource.getUserId(),
            )

        else -> postsFeedNetworkSource.loadPostsFeed(
            sports = filteredCategories,
            tagId = teamId,
            language = settings,
            pageSize = take,
            pageNumber = skip,
            allowEmpty = loadNewsOnly,
            isMain = null,
            isMainInSection = null,
            userId = userDataLocalSource.getUserId(),
            blogId = null,
        )
    }

    /**
     * Paging path: skip is passed straight through as pageNumber and allowEmpty is always false.
     * It has no cached-sports branch and no football-tag branch, unlike getPostsSource.
     */
    private suspend fun loadMore(
        filter: PostsFeedFilter?,
        take: Int,
        skip: Int,
        teamId: String?,
        category: Category?,
    ): PostsFeedResult {
        val categories = toSingleList(category)
        val source = when (filter) {
            PostsFeedFilter.POPULAR ->
                postsFeedNetworkSource.loadPostsFeedPopular(
                    sports = categories,
                    language = settingsLocalSource.getLocaleCode(),
                    pageSize = take,
                    pageNumber = skip,
                    tagId = teamId,
                    allowEmpty = false,
                    userId = userDataLocalSource.getUserId(),
                )
            PostsFeedFilter.EDITORIAL ->
                postsFeedNetworkSource.loadPostsFeedEditorial(
                    sports = categories,
                    blogId = null,
                    pageSize = take,
                    pageNumber = skip,
                    tagId = teamId,
                    allowEmpty = false,
                    userId = userDataLocalSource.getUserId(),
                )
            else ->
                postsFeedNetworkSource.loadPostsFeed(categories, teamId, settingsLocalSource.getLocaleCode(), take, skip, false, null, null, userDataLocalSource.getUserId(), null)
        }
        // hasNextPage becomes the loading flag, so a true value tells callers another page can be
        // requested. Null posts become an empty list, and sports and tags are left unset.
        return when (source) {
            is Result2.Success -> source.data.let {
                PostsFeedResult(loading = it.hasNextPage, posts = it.posts ?: emptyList())
            }
            is Result2.Error -> PostsFeedResult(error = source.error)
        }
    }

    private suspend fun reload(
        filter: PostsFeedFilter?,
        category: Category?,
        teamId: String?,
        tagCategory: TagCategory?,
        tagName: String?,
        tagLogoUrl: String?,
        tagPopularity: String?,
        take: Int,
        loadNewsOnly: Boolean,
    ): PostsFeedResult {
        val categories = toSingleList(category)
        // The page number is fixed at 1, so a reload always starts the feed over. Callers of
        // loadMore presumably continue from page 2.
        val source = getPostsSource(
            filteredCategories = categories,
            teamId = teamId,
            tagCategory = tagCategory,
            tagLogoUrl = tagPopularity,
            settings = settingsLocalSource.getLocaleCode(),
            take = take,
            skip = 1,
            loadNewsOnly = loadNewsOnly,
            filter = filter,
        )
        // An error reply carries only the source error, and the sports cache is left unchanged.
        return when (source) {
            is Result2.Success -> source.data.let {
                // Cached sports win over the server's list. If the cache is empty, the reply's
                // sports are used, or an empty list when those are null. Tags are built only when
                // teamId is non-null, and the category falls back to FOOTBALL_PERSON.
                PostsFeedResult(
                    loading = it.hasNextPage,
                    posts = it.posts ?: emptyList(),
                    sports = cachedPosts.ifEmpty { it.sports.orEmpty() },
                    tags = teamId?.let { id ->
                        TagShortModel(
                            id = id,
                            name = tagName.orEmpty(),
                            logo = tagLogoUrl.orEmpty(),
                            tagCategory = tagCategory ?: TagCategory.FOOTBALL_PERSON,
                        )
                    },
                )
            }
            is Result2.Error -> PostsFeedResult(error = source.error)
        }
    }

    private companion object
}
