/*
 * Pages through one blog's posts. Each collection of the returned flow loads one page of PAGE_SIZE
 * posts and emits exactly one BlogResponseModel. The page number is stored on the instance, so it
 * persists between calls and between collections.
 */
package com.valvorix.features.feature_blog.domain.interactor.blogs

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_blog.domain.repository.BlogRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlogInteractorImpl(
    private val repository: BlogRepository,
    private val mainSettings: SettingsLocalSource,
    private val userSettings: UserDataLocalSource,
) : BlogInteractor {

    /**
     * Advances only after a successful page. For example, a reload loads page 1 and moves on to 2,
     * and an error leaves the counter where it was so the same page is retried.
     */
    private var page = FIRST_PAGE

    override fun getBlogPosts(blogId: String, reload: Boolean): Flow<BlogResponseModel> = flow {
        if (reload) page = FIRST_PAGE
        // Blog info is fetched only on reload; any non-Success result becomes null while the posts
        // still load.
        val blogInfo = if (reload) (repository.loadBlogInfo(blogId) as? Result2.Success)?.data else null
        val posts = repository.loadPosts(
            blogId = blogId,
            userId = userSettings.getUserId(),
            count = PAGE_SIZE,
            page = page,
            filter = mainSettings.getLocaleCode(),
        )
        // A null posts list on success yields an empty page rather than an error.
        when (posts) {
            is Result2.Success -> {
                page++
                emit(
                    BlogResponseModel(
                        data = posts.data.posts.orEmpty().map { PostFeedModel(id = it.id, post = it, rating = it.votes) },
                        hasMore = posts.data.hasMore,
                        blogInfoModel = blogInfo,
                    ),
                )
            }
            is Result2.Error -> emit(BlogResponseModel(error = posts.error, blogInfoModel = blogInfo))
        }
    }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
