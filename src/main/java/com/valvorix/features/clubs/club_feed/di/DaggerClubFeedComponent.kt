/*
 * Builds the club home's object graph. The Builder takes the outside dependencies, build() pairs
 * them with a new ClubFeedModule, and each inject() fills in one fragment's fields. Each screen's
 * view model factory sits behind its own Provider, whose lambda constructs a new factory on every
 * get(). The container fragment receives a factory at once. The header, main, news and posts
 * fragments instead receive a DoubleCheck.lazy that constructs the factory on first use and
 * returns that same one afterwards. Because a new lazy is made on each inject() call, each
 * fragment instance ends up with its own factory.
 */
package com.valvorix.features.clubs.club_feed.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.container.ClubFeedContainerFragment
import com.valvorix.features.clubs.club_feed.presentation.container.view_model.ClubFeedContainerViewModelFactory
import com.valvorix.features.clubs.club_feed.presentation.header.ClubFeedHeaderFragment
import com.valvorix.features.clubs.club_feed.presentation.header.view_model.ClubFeedHeaderViewModelFactory
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.clubs.club_feed.presentation.main.view_model.ClubFeedMainViewModelFactory
import com.valvorix.features.clubs.club_feed.presentation.news.ClubFeedNewsFragment
import com.valvorix.features.clubs.club_feed.presentation.news.view_model.ClubFeedNewsViewModelFactory
import com.valvorix.features.clubs.club_feed.presentation.posts.ClubFeedPostsFragment
import com.valvorix.features.clubs.club_feed.presentation.posts.view_model.ClubFeedPostsViewModelFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The club home's component, written out by hand in the shape Dagger generates for
 * ClubFeedComponent: ClubFeedModule's bindings are unscoped (a new instance per request), the rest
 * comes from ClubFeedDependencies.
 */
internal class DaggerClubFeedComponent private constructor(
    private val module: ClubFeedModule,
    private val deps: ClubFeedDependencies,
) : ClubFeedComponent() {

    /**
     * The factories receive this provider itself, and every get() on it asks the module for a new
     * interactor.
     */
    private val analytics = Provider<ClubFeedInteractor> { module.provideClubFeedInteractor(deps.analyticsTracker) }
    /**
     * Used only when building the posts screen's mappers below.
     */
    private val postsFeedMapper = Provider { module.providePostsFeedUIMapper(deps.resourceManager) }

    /**
     * The container's factory gets plain providers over the dependencies plus the shared analytics
     * provider; unlike the other four, it is not typed as ViewModelProvider.Factory here.
     */
    private val containerFactory = Provider {
        ClubFeedContainerViewModelFactory(
            navigator = Provider { deps.navigationRouter },
            getUnreadDiscussionsCountInteractor = Provider { deps.getUnreadDiscussionsCountInteractor },
            checkShouldShowTopBarSubscriptionButtonInteractor = Provider { deps.checkShouldShowTopBarSubscriptionButtonInteractor },
            getCurrentUserIdInteractor = Provider { deps.getCurrentUserIdInteractor },
            clubFeedAnalyticsTracker = analytics,
            eventMediator = Provider { deps.eventMediator },
            screensCounter = Provider { deps.screensCounter },
        )
    }

    /**
     * Of the five factories, only the header's takes the short teaser match and teaser ad
     * interactors.
     */
    private val headerFactory = Provider<ViewModelProvider.Factory> {
        ClubFeedHeaderViewModelFactory(
            stateReducer = Provider {
                // Each get() builds a new match teaser mapper from the resource manager and wraps
                // it in a new header state mapper.
                module.provideHeaderStateMapper(module.provideMatchShortTeaserUIMapper(deps.resourceManager))
            },
            appNavigator = Provider { deps.navigationRouter },
            getTeamShortTeaserMatchesInteractor = Provider { deps.getTeamShortTeaserMatchesInteractor },
            analyticsTracker = analytics,
            getTeaserAdInteractor = Provider { deps.getTeaserAdInteractor },
            eventMediator = Provider { deps.eventMediator },
        )
    }

    private val mainFactory = Provider<ViewModelProvider.Factory> {
        // Of the five factories, only this one takes the bookmakers widget ad, the main feed
        // interactor and the rate-us use cases.
        ClubFeedMainViewModelFactory(
            stateReducer = Provider { module.provideMainStateMapper() },
            getTagMainFeedInteractor = Provider { deps.getTagMainFeedInteractor },
            analyticsTracker = analytics,
            complaintsInteractor = Provider { deps.complaintsInteractor },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            getBookmakersWidgetAdInteractor = Provider { deps.getBookmakersWidgetAdInteractor },
            appNavigator = Provider { deps.navigationRouter },
            eventMediator = Provider { deps.eventMediator },
            adsManager = Provider { deps.adsManager },
            screensCounter = Provider { deps.screensCounter },
            checkShouldRateUsBannerShowInteractor = Provider { deps.rateUsEligibilityUseCase },
            setRateUsReuestedInteractor = Provider { deps.rateUsDismissUseCase },
            setRateUsBannerClosedInteractor = Provider { deps.rateUsCounterUseCase },
            rateUsAnalyticsTracker = Provider { deps.rateUsAnalyticsTracker },
            addReactionsToContentInteractor = Provider { deps.addReactionsToContentInteractor },
            permanentlyBanUserInteractor = Provider { deps.permanentlyBanUserInteractor },
            temporaryBanUserInteractor = Provider { deps.temporaryBanUserInteractor },
            deleteUserPostInteractor = Provider { deps.deleteUserPostInteractor },
            getCurrentUserInfoInteractor = Provider { deps.getCurrentUserInfoInteractor },
            authorizedStatusInteractor = Provider { deps.authNotificationController },
        )
    }

    private val newsFactory = Provider<ViewModelProvider.Factory> {
        // On each get(), the news state mapper wraps a newly built news UI mapper.
        ClubFeedNewsViewModelFactory(
            stateReducer = Provider { module.provideNewsStateMapper(module.provideNewsUIMapper()) },
            getFootballNewsInteractor = Provider { deps.footballNewsInteractor },
            analyticsTracker = analytics,
            appNavigator = Provider { deps.navigationRouter },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            adsManager = Provider { deps.adsManager },
            eventMediator = Provider { deps.eventMediator },
            screensCounter = Provider { deps.screensCounter },
        )
    }

    /**
     * Posts need both the latest and the popular posts interactors, plus the same ban, delete and
     * reaction interactors as the main screen.
     */
    private val postsFactory = Provider<ViewModelProvider.Factory> {
        ClubFeedPostsViewModelFactory(
            stateReducer = Provider {
                // postsFeedMapper.get() runs twice here, so the posts UI mapper and the posts
                // state mapper each receive a separately built feed mapper.
                module.providePostsStateMapper(module.providePostsUIMapper(postsFeedMapper.get()), postsFeedMapper.get())
            },
            getTagPostsInteractor = Provider { deps.getTagPostsInteractor },
            getTagPopularPostsInteractor = Provider { deps.getTagPopularPostsInteractor },
            appNavigator = Provider { deps.navigationRouter },
            analyticsTracker = analytics,
            complaintsInteractor = Provider { deps.complaintsInteractor },
            adsManager = Provider { deps.adsManager },
            screensCounter = Provider { deps.screensCounter },
            eventMediator = Provider { deps.eventMediator },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            addReactionsToContentInteractor = Provider { deps.addReactionsToContentInteractor },
            permanentlyBanUserInteractor = Provider { deps.permanentlyBanUserInteractor },
            temporaryBanUserInteractor = Provider { deps.temporaryBanUserInteractor },
            deleteUserPostInteractor = Provider { deps.deleteUserPostInteractor },
            getCurrentUserInfoInteractor = Provider { deps.getCurrentUserInfoInteractor },
            authorizedStatusInteractor = Provider { deps.authNotificationController },
        )
    }

    /**
     * Reads adsDelegateFactory from the dependencies whenever get() runs; each of the three feed
     * fragments wraps it in its own lazy.
     */
    private val adsDelegates = Provider { deps.adsDelegateFactory }

    override fun inject(fragment: ClubFeedContainerFragment) {
        fragment.appTypeHolder = deps.appTypeHolder
        // Not lazy: get() constructs the container's factory during injection itself.
        fragment.viewModelFactory = containerFactory.get()
    }

    override fun inject(fragment: ClubFeedMainFragment) {
        fragment.viewModelFactory = DoubleCheck.lazy(mainFactory)
        fragment.adsDelegatesProvider = DoubleCheck.lazy(adsDelegates)
        fragment.inAppRateUsUIController = deps.reviewFlowLauncher
        // Built right away, with a new ads UI mapper inside, rather than through a provider.
        fragment.itemsMapper = module.provideMainFeedUIMapper(module.provideAdsUIMapper())
    }

    override fun inject(fragment: ClubFeedHeaderFragment) {
        fragment.viewModelFactory = DoubleCheck.lazy(headerFactory)
    }

    /**
     * News gets ads delegates but, unlike the main screen, no items mapper and no rate-us
     * controller.
     */
    override fun inject(fragment: ClubFeedNewsFragment) {
        fragment.viewModelFactory = DoubleCheck.lazy(newsFactory)
        fragment.adsDelegatesProvider = DoubleCheck.lazy(adsDelegates)
    }

    override fun inject(fragment: ClubFeedPostsFragment) {
        fragment.viewModelFactory = DoubleCheck.lazy(postsFactory)
        fragment.adsDelegatesProvider = DoubleCheck.lazy(adsDelegates)
    }

    class Builder internal constructor() {
        /**
         * Stays null until clubFeedDependencies() is called; build() checks it.
         */
        private var dependencies: ClubFeedDependencies? = null

        fun clubFeedDependencies(dependencies: ClubFeedDependencies): Builder = apply {
            // A null argument is rejected here with an exception, instead of surfacing later in
            // build().
            this.dependencies = Preconditions.checkNotNull(dependencies)
        }

        internal fun build(): ClubFeedComponent {
            // Throws IllegalStateException naming ClubFeedDependencies when clubFeedDependencies()
            // was never called, so the !! on the next line is reached only with a value.
            Preconditions.checkBuilderRequirement(dependencies, ClubFeedDependencies::class.java)
            return DaggerClubFeedComponent(ClubFeedModule(), dependencies!!)
        }
    }

    companion object {
        /**
         * The only entry point, because the component's constructor is private and Builder's
         * constructor is internal.
         */
        fun builder(): Builder = Builder()
    }
}
