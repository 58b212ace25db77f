/*
 * Declares what the best posts component takes from the app and what it offers, and builds it. The
 * Builder holds one BestPostsBlComponent, and build() wraps it with a BestPostsModule in Impl.
 * Each getBestPostsInteractor call makes a new repository from the result handler and the network
 * source, then a new interactor with the app type holder.
 */
package com.valvorix.common.common_bl.best_posts.di

import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.BannerSource

/** What the best posts component takes from the app. */
interface BestPostsBlComponent {
    fun getResultHandler(): ResultHandler
    fun getAppTypeHolder(): AppTypeHolder
    /**
     * The best posts network source has the BannerSource type.
     */
    fun getBestPostsNetworkSource(): BannerSource
}

interface BestPostsComponent {
    fun getBestPostsInteractor(): GetBestPostsInteractor
}

/** Builds the best posts component through BestPostsModule. */
internal object DaggerBestPostsComponent {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: BestPostsBlComponent? = null

        fun dependencies(dependencies: BestPostsBlComponent) = apply { this.dependencies = dependencies }

        // Throws IllegalStateException when dependencies() was never called; the result is a
        // BestPostsComponentHolder.
        fun build(): BestPostsComponentHolder = Impl(BestPostsModule(), checkNotNull(dependencies) { "BestPostsBlComponent must be set" })
    }

    private class Impl(private val module: BestPostsModule, private val deps: BestPostsBlComponent) : BestPostsComponentHolder() {
        override fun getBestPostsInteractor() = module.provideGetBestPostsInteractor(
            deps.getAppTypeHolder(),
            module.provideBestPostsRepository(deps.getResultHandler(), deps.getBestPostsNetworkSource()),
        )
    }
}
