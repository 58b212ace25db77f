/*
 * Builds the news feed's object graph from a FeedNewsDependencies instance and a fresh
 * FeedNewsModule, then fills the news feed fragment's fields. Objects from the module sit behind
 * DoubleCheck providers, each created on its first get. repository is shared by the news feed
 * interactor and the first-page-ids interactor, and bestPostsMapper feeds the reducer. Objects
 * from the host are wrapped in plain Providers that read deps on every call. Builder insists on
 * dependencies before build.
 */
package com.valvorix.features.feed.feature_feed_news.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.features.feed.feature_feed_news.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.GetFirstNewsPageIdsInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.NewsFeedInteractor
import com.valvorix.features.feed.feature_feed_news.domain.repository.NewsFeedRepository
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedFragment
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedViewModel
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenReducer
import com.valvorix.features.feed.feature_feed_news.presentation.screen.update_indicator.UpdateIndicator
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The news feed's component, written out by hand in the shape Dagger generates for FeedNewsComponent
 * (FeedNewsModule's bindings are scoped: one instance each per component).
 */
internal class DaggerFeedNewsComponent private constructor(
    module: FeedNewsModule,
    private val deps: FeedNewsDependencies,
) : FeedNewsComponent() {

    private val analytics = DoubleCheck.provider(Provider<AnalyticsInteractor> { module.provideAnalyticsInteractor(deps.analyticsTracker) })
    private val bestPostsMapper = DoubleCheck.provider(Provider<BestPostsUIMapper> { module.provideAllBestPostsUIMapper(deps.resourceManager) })
    /**
     * The reducer gets the mapper through its scoped provider, so both share one mapper instance.
     */
    private val reducer = DoubleCheck.provider(Provider<NewsScreenReducer> { module.provideNewsFeedState(bestPostsMapper.get()) })
    private val repository = DoubleCheck.provider(Provider<NewsFeedRepository> {
        module.provideNewsFeedRepository(deps.newsFeedSource, deps.settingsLocalSource)
    })
    private val interactor = DoubleCheck.provider(Provider<NewsFeedInteractor> {
        // repository.get() here and in firstPageIds returns the same cached repository.
        module.provideNewsFeedInteractor(repository.get(), deps.savedSportsLocalSource, deps.adsManager)
    })
    private val firstPageIds = DoubleCheck.provider(Provider<GetFirstNewsPageIdsInteractor> {
        module.provideGetFirstNewsPageIdsInteractor(repository.get(), deps.resultHandler)
    })
    private val updateIndicator = DoubleCheck.provider(Provider<UpdateIndicator> { module.provideUpdateIndicator(deps.resourceManager) })

    /**
     * Not wrapped in DoubleCheck, so each get builds a new Factory, though the scoped providers it
     * receives still hand out shared instances.
     */
    private val viewModelFactory = Provider<ViewModelProvider.Factory> {
        NewsFeedViewModel.Factory(
            newsFeedInteractor = interactor,
            commentAddedNotificationInteractor = Provider { deps.commentCountNotificator },
            userDataLocalSource = Provider { deps.userDataLocalSource },
            newsStateReducer = reducer,
            analyticsInteractor = analytics,
            dispatcherProvider = Provider { deps.coroutineDispatchers },
            appNavigator = Provider { deps.navigationRouter },
            getBestPostsInteractor = Provider { deps.getBestPostsInteractor },
            getCurrentUserIdInteractor = Provider { deps.getCurrentUserIdInteractor },
            getUnreadDiscussionsCountInteractor = Provider { deps.getUnreadDiscussionsCountInteractor },
            getFirstNewsPageIdsInteractor = firstPageIds,
            checkShouldShowTopBarSubscriptionButtonInteractor =
                Provider { deps.checkShouldShowTopBarSubscriptionButtonInteractor },
            getCurrentUserInfoInteractor = Provider { deps.getCurrentUserInfoInteractor },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            eventMediator = Provider { deps.eventMediator },
        )
    }

    override fun inject(fragment: NewsFeedFragment) {
        // DoubleCheck.lazy defers building the factory until the fragment first asks for it, then
        // keeps that one.
        fragment.viewModelFactory = DoubleCheck.lazy(viewModelFactory)
        fragment.adsDelegatesProvider = DoubleCheck.lazy(Provider { deps.adsDelegateFactory })
        // The update indicator is created at injection time, unlike the two lazily injected fields
        // above.
        fragment.updateIndicator = updateIndicator.get()
    }

    class Builder internal constructor() {
        private var dependencies: FeedNewsDependencies? = null

        fun dependencies(dependencies: FeedNewsDependencies): Builder = apply {
            // checkNotNull rejects a null argument at this call rather than later at build.
            this.dependencies = Preconditions.checkNotNull(dependencies)
        }

        internal fun build(): FeedNewsComponent {
            // Throws IllegalStateException when dependencies was never set, so the !! below cannot
            // fail.
            Preconditions.checkBuilderRequirement(dependencies, FeedNewsDependencies::class.java)
            // Each build makes a new module and component, so scoped instances are not shared
            // between components.
            return DaggerFeedNewsComponent(FeedNewsModule(), dependencies!!)
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
