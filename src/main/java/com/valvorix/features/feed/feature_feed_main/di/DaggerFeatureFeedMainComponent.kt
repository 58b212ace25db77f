/*
 * Injects MainFeedSportsFragment from FeatureFeedMainDependencies. The Builder takes those
 * dependencies, and build pairs them with a new FeatureFeedMainModule; inject then sets four
 * fragment fields. The view model factory's arguments are Providers that read deps or call module
 * methods only on get, and interactor() and reducer() assemble a fresh chain of objects each time
 * they are called.
 */
package com.valvorix.features.feed.feature_feed_main.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.features.feed.feature_feed_main.presentation.screen.MainFeedSportsFragment
import com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model.MainFeedSportsViewModelFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The main sports feed's component, written out by hand in the shape Dagger generates for
 * FeatureFeedMainComponent (FeatureFeedMainModule's bindings are unscoped: a new instance each time).
 */
internal class DaggerFeatureFeedMainComponent private constructor(
    private val module: FeatureFeedMainModule,
    private val deps: FeatureFeedMainDependencies,
) : FeatureFeedMainComponent() {

    /**
     * Builds two UI mappers and the ads mapper, then combines them; each call makes new instances.
     */
    private fun reducer() = module.provideFeedScreenMappers(
        module.provideBestPostsUIMapper(deps.resourceManager),
        module.provideMatchShortTeaserUIMapper(deps.resourceManager),
        module.provideAdsMapper(),
    )

    /**
     * Each call builds a new repository from four sources, then builds the interactor around it,
     * the saved sports source and the ads repository.
     */
    private fun interactor() = module.provideMainFeedSportsInteractor(
        module.provideMainFeedRepository(deps.userPostsSource, deps.listSource, deps.settingsLocalSource, deps.userDataLocalSource),
        deps.savedSportsLocalSource,
        deps.adsRepository,
    )

    /**
     * Each get constructs a new factory; inject below is what limits it to one per fragment.
     */
    private val viewModelFactory = Provider<ViewModelProvider.Factory> {
        MainFeedSportsViewModelFactory(
            mainFeedInteractor = Provider { interactor() },
            getBestPostsInteractor = Provider { deps.getBestPostsInteractor },
            getUnreadDiscussionsCountInteractor = Provider { deps.getUnreadDiscussionsCountInteractor },
            userDataLocalSource = Provider { deps.userDataLocalSource },
            mainFeedStateReducer = Provider { reducer() },
            commentAddedNotificationInteractor = Provider { deps.commentCountNotificator },
            dispatcherProvider = Provider { deps.coroutineDispatchers },
            mainFeedAnalyticsInteractor = Provider { module.provideFeedAnalytics(deps.analyticsTracker) },
            complaintsInteractor = Provider { deps.complaintsInteractor },
            appNavigator = Provider { deps.navigationRouter },
            eventMediator = Provider { deps.eventMediator },
            checkShouldRateUsBannerShowInteractor = Provider { deps.rateUsEligibilityUseCase },
            setRateUsReuestedInteractor = Provider { deps.rateUsDismissUseCase },
            setRateUsBannerClosedInteractor = Provider { deps.rateUsCounterUseCase },
            rateUsAnalyticsTracker = Provider { deps.rateUsAnalyticsTracker },
            getTeaserAdInteractor = Provider { deps.getTeaserAdInteractor },
            checkShouldShowTopBarSubscriptionButtonInteractor = Provider { deps.checkShouldShowTopBarSubscriptionButtonInteractor },
            getPopularShortTeaserMatchesInteractor = Provider { deps.matchesFetchUseCase },
            getBookmakersWidgetAdInteractor = Provider { deps.getBookmakersWidgetAdInteractor },
            addReactionsToContentInteractor = Provider { deps.addReactionsToContentInteractor },
            permanentlyBanUserInteractor = Provider { deps.permanentlyBanUserInteractor },
            temporaryBanUserInteractor = Provider { deps.temporaryBanUserInteractor },
            deleteUserPostInteractor = Provider { deps.deleteUserPostInteractor },
            getCurrentUserInfoInteractor = Provider { deps.getCurrentUserInfoInteractor },
            authorizedStatusInteractor = Provider { deps.authNotificationController },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            appTypeHolder = Provider { deps.appTypeHolder },
        )
    }

    override fun inject(fragment: MainFeedSportsFragment) {
        // DoubleCheck.lazy builds the factory on the fragment's first get and returns that same
        // one afterwards; each inject call makes a new lazy, so fragments do not share a factory.
        fragment.viewModelFactory = DoubleCheck.lazy(viewModelFactory)
        // Set directly, so deps is asked for the review launcher during inject, unlike the three
        // lazy fields.
        fragment.inAppRateUsUIController = deps.reviewFlowLauncher
        fragment.adsDelegatesProvider = DoubleCheck.lazy(Provider { deps.adsDelegateFactory })
        // Like the ads field, deps is read on the first get and the result is kept.
        fragment.screensCounter = DoubleCheck.lazy(Provider { deps.screensCounter })
    }

    class Builder internal constructor() {
        private var featureFeedMainDependencies: FeatureFeedMainDependencies? = null

        fun featureFeedMainDependencies(dependencies: FeatureFeedMainDependencies): Builder = apply {
            // A null argument throws a NullPointerException here rather than at build.
            this.featureFeedMainDependencies = Preconditions.checkNotNull(dependencies)
        }

        fun build(): FeatureFeedMainComponent {
            // Throws an IllegalStateException if featureFeedMainDependencies was never called, so
            // the !! on the next line is reached only with a value.
            Preconditions.checkBuilderRequirement(featureFeedMainDependencies, FeatureFeedMainDependencies::class.java)
            return DaggerFeatureFeedMainComponent(FeatureFeedMainModule(), featureFeedMainDependencies!!)
        }
    }

    companion object {
        /**
         * Callers get a Builder here, set the dependencies, then call build.
         */
        fun builder(): Builder = Builder()
    }
}
