/*
 * Builds the posts hub's object graph from a FeedPostDeps and injects PostsContainerFragment and
 * PostsFeedFragment. Each private field is a Provider whose get builds its object anew from
 * FeedPostModule and the dependencies. The view model factories receive these Providers, so
 * interactors, mappers and repositories are made only when a factory asks for them. The fragments
 * get their values as DoubleCheck lazies, which resolve once per injection and then return the
 * same object.
 */
package com.valvorix.features.feed.feature_feed_post.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.container.PostsContainerInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed.PostsFeedInteractor
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerFragmentInjector
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.view_model.PostsContainerViewModelFactory_Factory
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.PostsFeedFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.PostsFeedFragmentInjector
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model.PostsFeedViewModelFactory
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.FeedPostScreenStateMapper
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The posts hub's component, written out by hand in the shape Dagger generates for
 * PostsFeedComponent (FeedPostModule's bindings are unscoped: a new instance for each request).
 */
internal class DaggerPostsFeedComponent private constructor(
    private val module: FeedPostModule,
    private val deps: FeedPostDeps,
) : PostsFeedComponent() {

    /**
     * Makes a new analytics interactor on each get; both view model factories share this Provider
     * but not an instance.
     */
    private val analytics = Provider<AnalyticsInteractor> { module.provideAnalyticsInteractor(deps.analyticsTracker) }
    /**
     * Each get builds a fresh state mapper, along with a new best posts UI mapper and a new feed
     * mapper.
     */
    private val stateMapper = Provider<FeedPostScreenStateMapper> {
        PostsFeedStateFactory.provideState(
            module,
            module.provideBestPostsUIMapper(deps.resourceManager),
            PostsFeedMapperFactory.provideMapper(module, deps.resourceManager),
        )
    }
    /**
     * Each interactor comes with its own new post repository over the user posts source and the
     * local settings.
     */
    private val postsFeedInteractor = Provider<PostsFeedInteractor> {
        module.providePostsFeedInteractor(
            PostRepositoryFactory.provideRepository(
                module, deps.userPostsSource, deps.settingsLocalSource, deps.userDataLocalSource,
            ),
            deps.adsRepository,
            deps.savedSportsLocalSource,
        )
    }
    /**
     * Likewise, each container interactor gets its own content repository over the session source.
     */
    private val containerInteractor = Provider<PostsContainerInteractor> {
        module.provideContainerInteractor(
            ContentRepositoryFactory.provideRepository(module, deps.sessionSource, deps.settingsLocalSource),
            deps.savedSportsLocalSource,
            deps.coroutineDispatchers,
        )
    }

    /**
     * Dependencies taken straight from deps are wrapped in Providers that read the deps property
     * on each get, so the host's getters decide whether the same object comes back.
     */
    private val feedViewModelFactory = Provider<ViewModelProvider.Factory> {
        PostsFeedViewModelFactory(
            postFeedInteractor = postsFeedInteractor,
            commentAddedNotificationInteractor = Provider { deps.commentCountNotificator },
            stateReducer = stateMapper,
            analyticsInteractor = analytics,
            userDataLocalSource = Provider { deps.userDataLocalSource },
            complaintsInteractor = Provider { deps.complaintsInteractor },
            dispatcherProvider = Provider { deps.coroutineDispatchers },
            appNavigator = Provider { deps.navigationRouter },
            eventMediator = Provider { deps.eventMediator },
            voteInteractor = Provider { deps.voteInteractor },
            checkShouldShowTopBarSubscriptionButtonInteractor =
                Provider { deps.checkShouldShowTopBarSubscriptionButtonInteractor },
            addReactionsToContentInteractor = Provider { deps.addReactionsToContentInteractor },
            permanentlyBanUserInteractor = Provider { deps.permanentlyBanUserInteractor },
            temporaryBanUserInteractor = Provider { deps.temporaryBanUserInteractor },
            deleteUserPostInteractor = Provider { deps.deleteUserPostInteractor },
            getCurrentUserInfoInteractor = Provider { deps.getCurrentUserInfoInteractor },
            authorizedStatusInteractor = Provider { deps.authNotificationController },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
        )
    }

    private val containerViewModelFactory = Provider<ViewModelProvider.Factory> {
        // the arguments in the order of PostsContainerViewModelFactory's constructor
        PostsContainerViewModelFactory_Factory.newInstance(
            containerInteractor,
            Provider { module.provideContainerMapper() },
            analytics,
            Provider { deps.getUnreadDiscussionsCountInteractor },
            Provider { deps.getCurrentUserInfoInteractor },
            Provider { deps.checkShouldShowTopBarSubscriptionButtonInteractor },
            Provider { deps.userDataLocalSource },
            Provider { deps.eventMediator },
            Provider { deps.mainDispatchers },
            Provider { deps.navigationRouter },
        )
    }

    /**
     * Each call wraps new lazies, so a fragment injected twice, or a second fragment, gets its own
     * view model factory, built on first get.
     */
    override fun injectContainer(fragment: PostsContainerFragment) {
        PostsContainerFragmentInjector.injectRouter(fragment, DoubleCheck.lazy(Provider { deps.screensCounter }))
        PostsContainerFragmentInjector.injectViewModelFactory(fragment, DoubleCheck.lazy(containerViewModelFactory))
    }

    /**
     * As the calls show, the view model factory goes in through injectAnalytics, the screens
     * counter through injectViewModelFactory and the ads delegate factory through injectRouter.
     */
    override fun injectFeed(fragment: PostsFeedFragment) {
        // the injector's methods are named apart from the fields that they fill
        PostsFeedFragmentInjector.injectAnalytics(fragment, DoubleCheck.lazy(feedViewModelFactory))
        PostsFeedFragmentInjector.injectViewModelFactory(fragment, DoubleCheck.lazy(Provider { deps.screensCounter }))
        PostsFeedFragmentInjector.injectRouter(fragment, DoubleCheck.lazy(Provider { deps.adsDelegateFactory }))
    }

    class Builder internal constructor() {
        private var feedPostDeps: FeedPostDeps? = null

        /**
         * A null argument is rejected here with a NullPointerException rather than at build.
         */
        fun feedPostDeps(feedPostDeps: FeedPostDeps): Builder = apply {
            this.feedPostDeps = Preconditions.checkNotNull(feedPostDeps)
        }

        fun build(): PostsFeedComponent {
            // Throws an IllegalStateException naming FeedPostDeps if feedPostDeps was never set,
            // so the !! below cannot fail.
            Preconditions.checkBuilderRequirement(feedPostDeps, FeedPostDeps::class.java)
            // Each build makes its own FeedPostModule instance.
            return DaggerPostsFeedComponent(FeedPostModule(), feedPostDeps!!)
        }
    }

    companion object {
        /**
         * Returns a fresh Builder on each call, so settings do not carry over between builds.
         */
        fun builder(): Builder = Builder()
    }
}
