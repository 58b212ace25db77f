/*
 * Factory methods that wire the posts feature. The repository is built from the network source,
 * the settings and user local sources and the result handler, and each use case wraps that
 * repository.
 */
package com.valvorix.common.common_bl.posts.di

import com.valvorix.common.common_bl.posts.data.PostsRepositoryImpl
import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor
import com.valvorix.common.common_bl.posts.domain.PostsFetcherImpl
import com.valvorix.common.common_bl.posts.domain.PostsPageFetcherImpl
import com.valvorix.common.common_bl.posts.domain.PostsRepository
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

class PostsModule {
    /**
     * Popular posts go through PostsFetcherImpl, while plain tag posts use PostsPageFetcherImpl.
     * Each call constructs a new instance.
     */
    fun providePopularPostsUseCase(
        repository: PostsRepository
    ): GetTagPopularPostsInteractor = PostsFetcherImpl(repository)

    fun provideTagPostsUseCase(
        repository: PostsRepository
    ): GetTagPostsInteractor = PostsPageFetcherImpl(repository)

    /**
     * Named arguments bind each parameter to its matching constructor field. This keeps the two
     * local sources from being swapped if either parameter list is reordered.
     */
    fun providePostsRepository(
        postsFeedNetworkSource: UserPostsSource,
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
        resultHandler: ResultHandler,
    ): PostsRepository = PostsRepositoryImpl(
        postsFeedNetworkSource = postsFeedNetworkSource,
        settingsLocalSource = settingsLocalSource,
        userDataLocalSource = userDataLocalSource,
        resultHandler = resultHandler
    )
}
