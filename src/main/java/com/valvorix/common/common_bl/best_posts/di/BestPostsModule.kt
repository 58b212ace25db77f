/*
 * Dagger module that binds the best-posts domain interfaces to their data implementations. The
 * repository is built from a ResultHandler and a BannerSource, and the interactor is built from
 * that repository plus an AppTypeHolder, so requesting the interactor also resolves the
 * repository.
 */
package com.valvorix.common.common_bl.best_posts.di

import com.valvorix.common.common_bl.best_posts.data.BestPostsRepositoryImpl
import com.valvorix.common.common_bl.best_posts.data.GetBestPostsInteractorImpl
import com.valvorix.common.common_bl.best_posts.domen.BestPostsRepository
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.BannerSource
import dagger.Module
import dagger.Provides

@Module
class BestPostsModule {

    /**
     * Has no scope annotation, so each injection of BestPostsRepository builds a new
     * BestPostsRepositoryImpl.
     */
    @Provides
    fun provideBestPostsRepository(
        resultHandler: ResultHandler,
        bestPostsNetworkSource: BannerSource,
    ): BestPostsRepository = BestPostsRepositoryImpl(
        resultHandler = resultHandler,
        bestPostsNetworkSource = bestPostsNetworkSource,
    )

    /**
     * The arguments are passed by position: repository first, then appTypeHolder.
     */
    @Provides
    fun provideGetBestPostsInteractor(
        appTypeHolder: AppTypeHolder,
        repository: BestPostsRepository,
    ): GetBestPostsInteractor = GetBestPostsInteractorImpl(repository, appTypeHolder)

}
