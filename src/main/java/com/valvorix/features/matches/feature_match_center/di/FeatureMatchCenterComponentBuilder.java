/*
 * Assembles the match center feature's object graph with Dagger's runtime helpers. Builder takes
 * the external FeatureMatchCenterDependencies, pairs it with a FeatureMatchCenterModule and
 * constructs FeatureMatchCenterComponentImpl. The constructor fills one provider field per binding
 * in three passes. Each dependency getter gets a small Provider wrapper, and the module factories
 * are chained from the repository through interactors, mappers and states to five view model
 * factories. The dependency getters are read only inside those wrappers' get(). Values are
 * therefore pulled later, when a fragment's injected Lazy is used or when injection builds the
 * calendar and snackbar helpers. Each inject(...) override fills one fragment type, so a component
 * must be built before any fragment is injected.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragmentMembersInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModelFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragmentMembersInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model.MatchesByCountryViewModelFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragmentMembersInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model.CountriesTabViewModelFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragmentInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModelFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragmentInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model.MatchCenterViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Holds no state and has one method, builder(), which is the only way to reach the private Builder
 * constructor.
 */
public abstract class FeatureMatchCenterComponentBuilder {
    /**
     * Returns a new Builder on every call, so separately built components share nothing unless the
     * caller reuses one Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every binding is a field that the constructor sets once and the private inject helpers read
     * afterwards. The module and dependencies are also kept, because calendarDialog(),
     * deviceCalendarView() and the snackbar calls use them directly at injection time rather than
     * through a stored provider.
     */
    private static final class FeatureMatchCenterComponentImpl extends FeatureMatchCenterComponent {
        private final FeatureMatchCenterComponentImpl self = this;

        private final FeatureMatchCenterModule featureMatchCenterModule;

        /**
         * Source of every external binding; each wrapper class below keeps the same reference.
         */
        private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

        /**
         * Passed to all five view model factories, so every screen routes through what
         * getNavigation() returns.
         */
        private dagger.internal.Provider navigationRouterProvider;

        /**
         * Pattern shared by every wrapper class in this component: it keeps the dependencies
         * reference and calls one getter on each get(). Nothing is cached and nothing is read
         * before the first get().
         */
        private static final class NavigationRouterProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            NavigationRouterProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.core_navigation_api.NavigationRouter get() {
                // checkNotNullFromComponent throws NullPointerException when getNavigation()
                // returns null. A missing router therefore surfaces when a consumer first resolves
                // it, not when build() runs.
                return Preconditions.checkNotNullFromComponent(this.featureMatchCenterDependencies.getNavigation());
            }
        }

        /**
         * Feeds only analyticsInteractorProvider; no view model takes the tracker directly.
         */
        private dagger.internal.Provider analyticsTrackerProvider;

        /**
         * Built by AnalyticsInteractorFactory from the module and the tracker provider. It goes to
         * the main, all-matches, live and matches-by-country view models, but not the countries
         * tab.
         */
        private dagger.internal.Provider analyticsInteractorProvider;

        private static final class AnalyticsTrackerProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            AnalyticsTrackerProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getAnalytics()
                );
            }
        }

        /**
         * Taken by the main and matches-by-country view models.
         */
        private dagger.internal.Provider getCurrentUserInfoInteractorProvider;

        /**
         * getUserUseCase() must supply the GetCurrentUserInfoInteractor; a null from it fails at
         * resolution.
         */
        private static final class GetCurrentUserInfoInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetCurrentUserInfoInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getUserUseCase()
                );
            }
        }

        /**
         * Consumed only by the main view model.
         */
        private dagger.internal.Provider userDataLocalSourceProvider;

        /**
         * getUserSettings() supplies the UserDataLocalSource.
         */
        private static final class UserDataLocalSourceProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            UserDataLocalSourceProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.core_settings.data.user.UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getUserSettings()
                );
            }
        }

        /**
         * Passed to all five view model factories, including the countries tab.
         */
        private dagger.internal.Provider eventMediatorProvider;

        private static final class EventMediatorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            EventMediatorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_utils.event_mediator.EventMediator get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getEventMediator()
                );
            }
        }

        /**
         * Taken by the main and matches-by-country view models.
         */
        private dagger.internal.Provider getUnreadDiscussionsCountInteractorProvider;

        /**
         * getDiscussionsUseCase() supplies GetUnreadDiscussionsCountInteractor.
         */
        private static final class GetUnreadDiscussionsCountInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetUnreadDiscussionsCountInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getDiscussionsUseCase()
                );
            }
        }

        /**
         * Created from the module alone and consumed only by the main view model.
         */
        private dagger.internal.Provider mainMatchCenterStateProvider;

        /**
         * Shared by the main, all-matches, live and matches-by-country view models.
         */
        private dagger.internal.Provider getFavoriteMatchesInfoInteractorProvider;

        /**
         * getMatchesDetailsUseCase() supplies GetFavoriteMatchesInfoInteractor.
         */
        private static final class GetFavoriteMatchesInfoInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetFavoriteMatchesInfoInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesDetailsUseCase()
                );
            }
        }

        /**
         * Only the main view model reads it.
         */
        private dagger.internal.Provider checkShouldShowTopBarSubscriptionProvider;

        private static final class CheckShouldShowTopBarSubscriptionButtonInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            CheckShouldShowTopBarSubscriptionButtonInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor get() {
                // The explicit cast runs after the null check. If getSubscriptionsUseCase() yields
                // an object of another type, get() throws ClassCastException at resolution time.
                return (com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor) Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getSubscriptionsUseCase()
                );
            }
        }

        /**
         * Main screen view model factory, handed lazily to MatchCenterMainFragment.
         */
        private dagger.internal.Provider matchCenterMainViewModelProvider;

        /**
         * Used in two places: as an argument to the matches-by-country view model, and directly by
         * MatchCenterMainFragment through DoubleCheck.lazy.
         */
        private dagger.internal.Provider screensCounterProvider;

        private static final class ScreensCounterProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            ScreensCounterProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_utils.screens_counter.ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getScreensCounter()
                );
            }
        }

        /**
         * This source and the next three providers feed only matchCenterRepositoryProvider; no
         * view model takes them directly.
         */
        private dagger.internal.Provider matchStateSourceProvider;

        /**
         * getNetworkSource() supplies MatchStateSource.
         */
        private static final class MatchStateSourceProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            MatchStateSourceProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.core_network.source.MatchStateSource get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getNetworkSource()
                );
            }
        }

        private dagger.internal.Provider resultHandlerProvider;

        private static final class ResultHandlerProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            ResultHandlerProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_utils.result_handler.ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getResultHandler()
                );
            }
        }

        /**
         * Third repository input, taken from getMainSettings().
         */
        private dagger.internal.Provider settingsLocalSourceProvider;

        private static final class SettingsLocalSourceProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            SettingsLocalSourceProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMainSettings()
                );
            }
        }

        private dagger.internal.Provider favoriteRepositoryProvider;

        /**
         * getDatabaseRepository() supplies FavoriteRepository, the fourth repository input.
         */
        private static final class FavoriteRepositoryProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            FavoriteRepositoryProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.core_database.domain.FavoriteRepository get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getDatabaseRepository()
                );
            }
        }

        /**
         * Backs four interactor factories: all-matches, its alt variant, match center and country.
         * Only the all-matches one is memoized here. This provider is not wrapped in DoubleCheck,
         * so whether they share one repository instance is left to MatchCenterRepositoryFactory.
         */
        private dagger.internal.Provider matchCenterRepositoryProvider;

        /**
         * Wrapped in DoubleCheck when set, so the all-matches and live view models of one
         * component receive the same interactor object.
         */
        private dagger.internal.Provider allMatchesInteractorProvider;

        /**
         * Feeds the teaser, match, matches-screen and countries-tab mappers.
         */
        private dagger.internal.Provider resourceManagerProvider;

        private static final class ResourceManagerProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            ResourceManagerProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_utils.resource_manager.ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getResourceManager()
                );
            }
        }

        /**
         * Start of the mapper chain. The teaser mapper feeds the match mapper, which in turn feeds
         * the calendar, aggregate, live and matches-screen mappers.
         */
        private dagger.internal.Provider teaserMapperProvider;

        private dagger.internal.Provider matchMapperProvider;

        private dagger.internal.Provider calendarMapperProvider;

        /**
         * Combines the match and calendar mappers for the all-matches state.
         */
        private dagger.internal.Provider matchMapperAggregateProvider;

        /**
         * Built from the module alone. Together with the aggregate, it makes up the two inputs of
         * allMatchesStateProvider.
         */
        private dagger.internal.Provider matchMapperProviderProvider;

        private dagger.internal.Provider allMatchesStateProvider;

        /**
         * Taken by the all-matches and matches-by-country view models; the live view model does
         * not use it.
         */
        private dagger.internal.Provider teaserAdInteractorProvider;

        private static final class GetTeaserAdInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetTeaserAdInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor get() {
                // getAdsConfigUseCase() supplies GetTeaserAdInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getAdsConfigUseCase()
                );
            }
        }

        private dagger.internal.Provider matchesUseCaseProvider;

        private static final class MatchesUseCaseProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            MatchesUseCaseProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor get() {
                // Supplies SaveFavoriteMatchesInfoInteractor, obtained from getMatchesFilterUseCase().
                // Shared by the all-matches, live and matches-by-country view models.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesFilterUseCase()
                );
            }
        }

        /**
         * Taken by the all-matches, live and matches-by-country view models.
         */
        private dagger.internal.Provider removeFavoriteMatchesInfoInteractorProvider;

        private static final class RemoveFavoriteMatchesInfoInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            RemoveFavoriteMatchesInfoInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor get() {
                // getMatchesCountUseCase() supplies RemoveFavoriteMatchesInfoInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesCountUseCase()
                );
            }
        }

        /**
         * Built on the same repository provider as allMatchesInteractorProvider but not memoized;
         * only the all-matches view model takes it.
         */
        private dagger.internal.Provider allMatchesAltInteractorProvider;

        /**
         * Also built on the repository provider and not memoized; only the all-matches view model
         * takes it.
         */
        private dagger.internal.Provider matchCenterInteractorProvider;

        /**
         * Taken by the all-matches, live and matches-by-country view models.
         */
        private dagger.internal.Provider contentSubscriptionManagerProvider;

        private static final class ContentSubscriptionManagerProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            ContentSubscriptionManagerProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager get() {
                // As with the subscription button wrapper, the cast fails with ClassCastException
                // when getContentSubscriptionsUseCase() returns an object of another type.
                return (com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager) Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getContentSubscriptionsUseCase()
                );
            }
        }

        private dagger.internal.Provider matchesSavedToDeviceCalendarInteractorProvider;

        private static final class GetMatchesSavedToDeviceCalendarInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetMatchesSavedToDeviceCalendarInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor get() {
                // Read from getMatchesUseCase(). Paired with the save interactor below in
                // every view model that takes either one.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesUseCase()
                );
            }
        }

        private dagger.internal.Provider saveMatchSavedToDeviceCalendarInteractorProvider;

        private static final class SaveMatchSavedToDeviceCalendarInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            SaveMatchSavedToDeviceCalendarInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor get() {
                // getMatchesRepository() supplies SaveMatchSavedToDeviceCalendarInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesRepository()
                );
            }
        }

        /**
         * The header and footer banner providers reach four view models, including the countries
         * tab. The plain banner provider reaches three, all except the countries tab.
         */
        private dagger.internal.Provider headerBannerAdInteractorProvider;

        private static final class GetHeaderBannerAdInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetHeaderBannerAdInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor get() {
                // getAdsRefreshUseCase() supplies GetHeaderBannerAdInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getAdsRefreshUseCase()
                );
            }
        }

        private dagger.internal.Provider footerBannerAdInteractorProvider;

        private static final class GetFooterBannerAdInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetFooterBannerAdInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor get() {
                // getAdsLoaderUseCase() supplies GetFooterBannerAdInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getAdsLoaderUseCase()
                );
            }
        }

        private dagger.internal.Provider bannerAdInteractorProvider;

        private static final class GetBannerAdInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetBannerAdInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor get() {
                // getAdsUseCase() supplies GetBannerAdInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getAdsUseCase()
                );
            }
        }

        /**
         * Consumed only by the all-matches view model.
         */
        private dagger.internal.Provider increaseMatchCenterAllSessionCountInteractorProvider;

        private static final class IncreaseMatchCenterAllSessionCountInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            IncreaseMatchCenterAllSessionCountInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.IncreaseMatchCenterAllSessionCountInteractor get() {
                // getMatchesSettingsUseCase() supplies
                // IncreaseMatchCenterAllSessionCountInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesSettingsUseCase()
                );
            }
        }

        /**
         * Consumed only by the all-matches view model.
         */
        private dagger.internal.Provider checkFavoritesBannerProvider;

        private static final class CheckShouldShowFavoritesBannerMatchCenterAllInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            CheckShouldShowFavoritesBannerMatchCenterAllInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.matches.domain.CheckShouldShowFavoritesBannerMatchCenterAllInteractor get() {
                // getMatchesSortUseCase() supplies
                // CheckShouldShowFavoritesBannerMatchCenterAllInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getMatchesSortUseCase()
                );
            }
        }

        /**
         * An InstanceFactory provider that returns the one AllMatchesViewModelFactory object built
         * in initSecond on every get().
         */
        private dagger.internal.Provider allMatchesViewModelProvider;

        /**
         * The live mapper reuses matchMapperProvider, and liveStateProvider wraps the live mapper
         * for the live view model.
         */
        private dagger.internal.Provider liveMapperProvider;

        private dagger.internal.Provider liveStateProvider;

        /**
         * Returns the single LiveMatchesViewModelFactory object built in initSecond.
         */
        private dagger.internal.Provider liveViewModelProvider;

        /**
         * Built on the shared repository provider; only the matches-by-country view model takes
         * it.
         */
        private dagger.internal.Provider countryInteractorProvider;

        /**
         * Needs both the match mapper and the resource manager. The countries-matches state below
         * wraps it.
         */
        private dagger.internal.Provider matchesScreenMapperProvider;

        private dagger.internal.Provider countriesMatchesStateProvider;

        /**
         * Only the matches-by-country view model takes it.
         */
        private dagger.internal.Provider currentUserIdProvider;

        private static final class GetCurrentUserIdInteractorProvider implements dagger.internal.Provider {
            private final com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetCurrentUserIdInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor get() {
                // getUserDomainUseCase() supplies GetCurrentUserIdInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getUserDomainUseCase()
                );
            }
        }

        /**
         * Returns the single MatchesByCountryViewModelFactory object built in initSecond.
         */
        private dagger.internal.Provider countriesMatchesViewModelProvider;

        /**
         * The countries-tab mapper uses the resource manager, and the state below wraps the
         * mapper.
         */
        private dagger.internal.Provider countriesTabMapperProvider;

        private dagger.internal.Provider countriesTabStateProvider;

        /**
         * This provider and getCountriesInteractorProvider feed only the countries tab view model.
         */
        private dagger.internal.Provider countriesInteractorProvider;

        private static final class CountriesInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            CountriesInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.countries.domain.CountriesInteractor get() {
                // getCountriesFilterUseCase() supplies CountriesInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getCountriesFilterUseCase()
                );
            }
        }

        private dagger.internal.Provider getCountriesInteractorProvider;

        private static final class GetCountriesInteractorProvider implements dagger.internal.Provider {
            private final FeatureMatchCenterDependencies featureMatchCenterDependencies;

            GetCountriesInteractorProvider(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
                this.featureMatchCenterDependencies = featureMatchCenterDependencies;
            }

            @Override
            public com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor get() {
                // getCountriesUseCase() supplies GetCountriesInteractor.
                return Preconditions.checkNotNullFromComponent(
                        this.featureMatchCenterDependencies.getCountriesUseCase()
                );
            }
        }

        /**
         * Set by the static CountriesTabViewModelFactory.create rather than the InstanceFactory
         * wrapping used for three other view models, so repeated get() behaviour depends on that
         * factory.
         */
        private dagger.internal.Provider countriesTabViewModelProvider;

        private FeatureMatchCenterComponentImpl(FeatureMatchCenterModule featureMatchCenterModuleParam,
                                                FeatureMatchCenterDependencies featureMatchCenterDependenciesParam) {
            // Stored before the init passes, although those passes use the parameters directly.
            // The inject helpers read these fields later to build calendar, device calendar and
            // snackbar objects.
            this.featureMatchCenterModule = featureMatchCenterModuleParam;
            this.featureMatchCenterDependencies = featureMatchCenterDependenciesParam;
            // The three passes must run in this order. initSecond reads providers set in
            // initFirst, such as the router, analytics, repository and mappers. initThird reads
            // the countries-tab state and interactor set at the end of initSecond. Reordering
            // would hand null fields to the factories.
            initFirst(featureMatchCenterModuleParam, featureMatchCenterDependenciesParam);
            initSecond(featureMatchCenterModuleParam, featureMatchCenterDependenciesParam);
            initThird(featureMatchCenterModuleParam, featureMatchCenterDependenciesParam);
        }

        /**
         * Sets up the main screen's graph plus the shared data and mapping chain. Within the
         * method, each provider is created after every provider it receives. For example, the
         * tracker comes before the analytics interactor, the four sources before the repository,
         * and the resource manager before the teaser mapper.
         */
        private void initFirst(FeatureMatchCenterModule module, FeatureMatchCenterDependencies deps) {
            this.navigationRouterProvider = new NavigationRouterProvider(deps);

            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(deps);
            this.analyticsInteractorProvider = AnalyticsInteractorFactory.create(module, analyticsTrackerProvider);

            this.getCurrentUserInfoInteractorProvider = new GetCurrentUserInfoInteractorProvider(deps);

            this.userDataLocalSourceProvider = new UserDataLocalSourceProvider(deps);

            this.eventMediatorProvider = new EventMediatorProvider(deps);

            this.getUnreadDiscussionsCountInteractorProvider = new GetUnreadDiscussionsCountInteractorProvider(deps);

            this.mainMatchCenterStateProvider = MainMatchCenterStateFactory.create(module);

            this.getFavoriteMatchesInfoInteractorProvider = new GetFavoriteMatchesInfoInteractorProvider(deps);

            this.checkShouldShowTopBarSubscriptionProvider = new CheckShouldShowTopBarSubscriptionButtonInteractorProvider(deps);

            // Receives nine providers rather than values. The shown code resolves none of them
            // here; resolution waits until the fragment's Lazy asks for this factory.
            this.matchCenterMainViewModelProvider = MatchCenterViewModelFactory.create(
                    this.navigationRouterProvider,
                    this.analyticsInteractorProvider,
                    this.getCurrentUserInfoInteractorProvider,
                    this.userDataLocalSourceProvider,
                    this.eventMediatorProvider,
                    this.getUnreadDiscussionsCountInteractorProvider,
                    this.mainMatchCenterStateProvider,
                    this.getFavoriteMatchesInfoInteractorProvider,
                    this.checkShouldShowTopBarSubscriptionProvider
            );

            this.screensCounterProvider = new ScreensCounterProvider(deps);

            this.matchStateSourceProvider = new MatchStateSourceProvider(deps);

            this.resultHandlerProvider = new ResultHandlerProvider(deps);

            this.settingsLocalSourceProvider = new SettingsLocalSourceProvider(deps);

            this.favoriteRepositoryProvider = new FavoriteRepositoryProvider(deps);

            // Combines the network source, result handler, main settings and favorites repository,
            // all four created just above.
            this.matchCenterRepositoryProvider = MatchCenterRepositoryFactory.create(
                    module,
                    this.matchStateSourceProvider,
                    this.resultHandlerProvider,
                    this.settingsLocalSourceProvider,
                    this.favoriteRepositoryProvider
            );

            // DoubleCheck.provider keeps the first object the factory returns and hands it back on
            // every later get(). It uses locking, so two threads resolving it at once still see
            // one instance.
            this.allMatchesInteractorProvider = DoubleCheck.provider(AllMatchesInteractorFactory.create(
                    module,
                    matchCenterRepositoryProvider
            ));

            this.resourceManagerProvider = new ResourceManagerProvider(deps);

            this.teaserMapperProvider = TeaserMapperFactory.create(module, this.resourceManagerProvider);

            this.matchMapperProvider = MatchMapperFactory.create(
                    module,
                    this.resourceManagerProvider,
                    this.teaserMapperProvider
            );

            // Built from the match mapper, so it must follow it. This mapper is separate from the
            // one calendarDialog() obtains through CalendarMapperModule.
            this.calendarMapperProvider = CalendarMapperFactory.create(module, this.matchMapperProvider);

            this.matchMapperAggregateProvider = MatchMapperAggregateFactory.create(
                    module,
                    this.matchMapperProvider,
                    this.calendarMapperProvider
            );

            this.matchMapperProviderProvider = MatchMapperProviderFactory.create(module);

            // The all-matches screen state is built from the aggregate mapper and the module-made
            // mapper provider.
            this.allMatchesStateProvider = AllMatchesStateFactory.create(
                    module,
                    this.matchMapperAggregateProvider,
                    this.matchMapperProviderProvider
            );
        }

        /**
         * Sets up the ad, favorites and device-calendar providers. It then builds the all-matches,
         * live and matches-by-country view model factories with their mappers and states.
         */
        private void initSecond(FeatureMatchCenterModule module, FeatureMatchCenterDependencies deps) {
            this.teaserAdInteractorProvider = new GetTeaserAdInteractorProvider(deps);

            this.matchesUseCaseProvider = new MatchesUseCaseProvider(deps);

            this.removeFavoriteMatchesInfoInteractorProvider = new RemoveFavoriteMatchesInfoInteractorProvider(deps);

            // A second interactor over the same repository, used only by the all-matches screen.
            this.allMatchesAltInteractorProvider = AllMatchesInteractorAltFactory.create(
                    module,
                    this.matchCenterRepositoryProvider
            );

            this.matchCenterInteractorProvider = MatchCenterInteractorFactory.create(
                    module,
                    this.matchCenterRepositoryProvider
            );

            this.contentSubscriptionManagerProvider = new ContentSubscriptionManagerProvider(deps);

            this.matchesSavedToDeviceCalendarInteractorProvider = new GetMatchesSavedToDeviceCalendarInteractorProvider(deps);

            this.saveMatchSavedToDeviceCalendarInteractorProvider = new SaveMatchSavedToDeviceCalendarInteractorProvider(deps);

            this.headerBannerAdInteractorProvider = new GetHeaderBannerAdInteractorProvider(deps);

            this.footerBannerAdInteractorProvider = new GetFooterBannerAdInteractorProvider(deps);

            this.bannerAdInteractorProvider = new GetBannerAdInteractorProvider(deps);

            this.increaseMatchCenterAllSessionCountInteractorProvider = new IncreaseMatchCenterAllSessionCountInteractorProvider(deps);

            this.checkFavoritesBannerProvider = new CheckShouldShowFavoritesBannerMatchCenterAllInteractorProvider(deps);

            // InstanceFactory.create wraps this already constructed factory object and rejects a
            // null instance. The nineteen providers are matched to the constructor by position
            // only. Because the fields are raw Provider types, a swapped pair still compiles and
            // only fails when a value is used as the wrong type.
            this.allMatchesViewModelProvider = InstanceFactory.create(new AllMatchesViewModelFactory(
                    this.allMatchesInteractorProvider,
                    this.allMatchesStateProvider,
                    this.analyticsInteractorProvider,
                    this.navigationRouterProvider,
                    this.eventMediatorProvider,
                    this.teaserAdInteractorProvider,
                    this.getFavoriteMatchesInfoInteractorProvider,
                    this.matchesUseCaseProvider,
                    this.removeFavoriteMatchesInfoInteractorProvider,
                    this.allMatchesAltInteractorProvider,
                    this.matchCenterInteractorProvider,
                    this.contentSubscriptionManagerProvider,
                    this.matchesSavedToDeviceCalendarInteractorProvider,
                    this.saveMatchSavedToDeviceCalendarInteractorProvider,
                    this.headerBannerAdInteractorProvider,
                    this.footerBannerAdInteractorProvider,
                    this.bannerAdInteractorProvider,
                    this.increaseMatchCenterAllSessionCountInteractorProvider,
                    this.checkFavoritesBannerProvider
            ));

            // Reuses matchMapperProvider, which initFirst must have set.
            this.liveMapperProvider = LiveMapperFactory.create(module, this.matchMapperProvider);

            this.liveStateProvider = LiveStateFactory.create(module, this.liveMapperProvider);

            // Fourteen providers. Compared with the all-matches factory, it drops the teaser ad,
            // alt and match center interactors, the session counter and the favorites banner
            // check, and swaps in liveStateProvider.
            this.liveViewModelProvider = InstanceFactory.create(new LiveMatchesViewModelFactory(
                    this.allMatchesInteractorProvider,
                    this.liveStateProvider,
                    this.analyticsInteractorProvider,
                    this.navigationRouterProvider,
                    this.eventMediatorProvider,
                    this.getFavoriteMatchesInfoInteractorProvider,
                    this.matchesUseCaseProvider,
                    this.removeFavoriteMatchesInfoInteractorProvider,
                    this.contentSubscriptionManagerProvider,
                    this.matchesSavedToDeviceCalendarInteractorProvider,
                    this.saveMatchSavedToDeviceCalendarInteractorProvider,
                    this.headerBannerAdInteractorProvider,
                    this.footerBannerAdInteractorProvider,
                    this.bannerAdInteractorProvider
            ));

            // Interactor for matches filtered by country, built on the shared repository provider.
            this.countryInteractorProvider = CountryInteractorFactory.create(module, this.matchCenterRepositoryProvider);

            this.matchesScreenMapperProvider = MatchesScreenMapperFactory.create(
                    module,
                    this.matchMapperProvider,
                    this.resourceManagerProvider
            );

            this.countriesMatchesStateProvider = CountriesMatchesStateFactory.create(
                    module,
                    this.matchesScreenMapperProvider
            );

            this.currentUserIdProvider = new GetCurrentUserIdInteractorProvider(deps);

            // Nineteen providers, again matched by position. This is the only view model that
            // takes the current user id and screens counter. Like the main view model, it also
            // takes the user info and unread discussions count.
            this.countriesMatchesViewModelProvider = InstanceFactory.create(new MatchesByCountryViewModelFactory(
                    this.countryInteractorProvider,
                    this.countriesMatchesStateProvider,
                    this.analyticsInteractorProvider,
                    this.navigationRouterProvider,
                    this.eventMediatorProvider,
                    this.getCurrentUserInfoInteractorProvider,
                    this.getFavoriteMatchesInfoInteractorProvider,
                    this.matchesUseCaseProvider,
                    this.removeFavoriteMatchesInfoInteractorProvider,
                    this.contentSubscriptionManagerProvider,
                    this.matchesSavedToDeviceCalendarInteractorProvider,
                    this.saveMatchSavedToDeviceCalendarInteractorProvider,
                    this.headerBannerAdInteractorProvider,
                    this.footerBannerAdInteractorProvider,
                    this.bannerAdInteractorProvider,
                    this.teaserAdInteractorProvider,
                    this.getUnreadDiscussionsCountInteractorProvider,
                    this.currentUserIdProvider,
                    this.screensCounterProvider
            ));

            this.countriesTabMapperProvider = CountriesTabMapperFactory.create(module, this.resourceManagerProvider);

            this.countriesTabStateProvider = CountriesTabStateFactory.create(module, this.countriesTabMapperProvider);

            // Created at the end of initSecond although only initThird consumes it.
            this.countriesInteractorProvider = new CountriesInteractorProvider(deps);
        }

        /**
         * Final pass for the countries tab. It runs last because it needs
         * countriesTabStateProvider and countriesInteractorProvider from initSecond.
         */
        private void initThird(FeatureMatchCenterModule module, FeatureMatchCenterDependencies deps) {
            this.getCountriesInteractorProvider = new GetCountriesInteractorProvider(deps);

            // Seven providers, none of them analytics, favorites or the plain banner ad.
            this.countriesTabViewModelProvider = CountriesTabViewModelFactory.create(
                    this.countriesTabStateProvider,
                    this.navigationRouterProvider,
                    this.headerBannerAdInteractorProvider,
                    this.footerBannerAdInteractorProvider,
                    this.countriesInteractorProvider,
                    this.getCountriesInteractorProvider,
                    this.eventMediatorProvider
            );
        }

        /**
         * Builds a CalendarDialog from the module each time it is called, with a calendar mapper
         * from CalendarMapperModule. Nothing is cached here, so AllMatchesFragment and
         * MatchCenterMainFragment each receive the result of a separate call.
         */
        private CalendarDialog calendarDialog() {
            return CalendarScreenModule.provideCalendarPresenter(
                    this.featureMatchCenterModule,
                    CalendarMapperModule.provideCalendarMapper(this.featureMatchCenterModule)
            );
        }

        /**
         * Calls getDatabaseCache() on every injection of the all-matches, live and
         * matches-by-country fragments. A null cache throws NullPointerException at that point,
         * after the view model factory has already been set on the fragment.
         */
        private DeviceCalendarView deviceCalendarView() {
            return DeviceCalendarModule.provideDeviceCalendar(
                    this.featureMatchCenterModule,
                    Preconditions.checkNotNullFromComponent(
                            this.featureMatchCenterDependencies.getDatabaseCache())
            );
        }

        /**
         * Sets four members in order. The view model factory arrives as a Lazy and is not resolved
         * until the fragment first calls get() on it, while the device calendar, snackbar
         * controller and calendar delegate are built immediately.
         */
        private AllMatchesFragment injectAllMatchesFragment(AllMatchesFragment instance) {
            // DoubleCheck.lazy creates a new Lazy per injection that calls the provider at most
            // once. Because the provider is an InstanceFactory, every fragment still ends up with
            // the same AllMatchesViewModelFactory.
            AllMatchesFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.allMatchesViewModelProvider));
            AllMatchesFragmentMembersInjector.injectDeviceCalendar(instance, this.deviceCalendarView());
            // A snackbar controller is requested from the module on each injection and is not kept
            // by the component.
            AllMatchesFragmentMembersInjector.injectSnackbarController(instance, SnackbarModule.provideSnackbarUIController(this.featureMatchCenterModule));
            AllMatchesFragmentMembersInjector.injectCalendarDelegate(instance, this.calendarDialog());
            return instance;
        }

        /**
         * Same steps as the all-matches injection, but with no calendar delegate.
         */
        private LiveMatchesFragment injectLiveMatchesFragment(LiveMatchesFragment instance) {
            LiveMatchesFragmentInjector.injectFactory(instance, DoubleCheck.lazy(this.liveViewModelProvider));
            LiveMatchesFragmentInjector.injectDeviceCalendar(instance, this.deviceCalendarView());
            LiveMatchesFragmentInjector.injectSnackbarUIController(instance, SnackbarModule.provideSnackbarUIController(this.featureMatchCenterModule));
            return instance;
        }

        /**
         * Same three steps as the live injection, each with its own factory and holders.
         */
        private MatchesByCountryFragment injectMatchesByCountryFragment(MatchesByCountryFragment instance) {
            MatchesByCountryFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.countriesMatchesViewModelProvider));
            MatchesByCountryFragmentMembersInjector.injectDeviceCalendar(instance, this.deviceCalendarView());
            MatchesByCountryFragmentMembersInjector.injectSnackbarController(instance, SnackbarModule.provideSnackbarUIController(this.featureMatchCenterModule));
            return instance;
        }

        /**
         * Sets only the view model factory; the countries tab gets no calendar or snackbar
         * objects. The Lazy calls the provider at most once per fragment.
         */
        private MatchCenterCountriesFragment injectMatchCenterCountriesFragment(MatchCenterCountriesFragment instance) {
            MatchCenterCountriesFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.countriesTabViewModelProvider));
            return instance;
        }

        private MatchCenterMainFragment injectMatchCenterMainFragment(MatchCenterMainFragment instance) {
            MatchCenterMainFragmentInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.matchCenterMainViewModelProvider));
            MatchCenterMainFragmentInjector.injectCalendar(instance, this.calendarDialog());
            // The member set by injectFactory receives the ScreensCounter, wrapped lazily in the
            // same way as the view model factory.
            MatchCenterMainFragmentInjector.injectFactory(instance, DoubleCheck.lazy(this.screensCounterProvider));
            return instance;
        }

        /**
         * Each inject override delegates to its helper and discards the returned instance, because
         * the helpers change the fragment in place.
         */
        @Override
        public void inject(AllMatchesFragment allMatchesFragment) {
            injectAllMatchesFragment(allMatchesFragment);
        }

        @Override
        public void inject(MatchesByCountryFragment matchesByCountryFragment) {
            injectMatchesByCountryFragment(matchesByCountryFragment);
        }

        @Override
        public void inject(MatchCenterCountriesFragment matchCenterCountriesFragment) {
            injectMatchCenterCountriesFragment(matchCenterCountriesFragment);
        }

        @Override
        public void inject(LiveMatchesFragment liveMatchesFragment) {
            injectLiveMatchesFragment(liveMatchesFragment);
        }

        @Override
        public void inject(MatchCenterMainFragment matchCenterMainFragment) {
            injectMatchCenterMainFragment(matchCenterMainFragment);
        }
    }

    /**
     * Collects the one required input. There is no setter for the module. The first build()
     * creates a default FeatureMatchCenterModule and later build() calls on the same Builder reuse
     * it, so their components share one module object.
     */
    public static final class Builder {
        private FeatureMatchCenterModule featureMatchCenterModule;

        private FeatureMatchCenterDependencies featureMatchCenterDependencies;

        private Builder() {
        }

        /**
         * Throws NullPointerException right away on null; a second call replaces the earlier
         * value.
         */
        public Builder featureMatchCenterDependencies(FeatureMatchCenterDependencies featureMatchCenterDependencies) {
            this.featureMatchCenterDependencies = Preconditions.checkNotNull(featureMatchCenterDependencies);
            return this;
        }

        public FeatureMatchCenterComponent build() {
            if (this.featureMatchCenterModule == null) {
                this.featureMatchCenterModule = new FeatureMatchCenterModule();
            }
            // Throws IllegalStateException naming FeatureMatchCenterDependencies when the setter
            // was never called, before any provider is created.
            Preconditions.checkBuilderRequirement(this.featureMatchCenterDependencies, FeatureMatchCenterDependencies.class);
            // Each build() makes a new component with fresh providers. DoubleCheck caches such as
            // the all-matches interactor therefore last per component, not across components.
            return new FeatureMatchCenterComponentImpl(this.featureMatchCenterModule, this.featureMatchCenterDependencies);
        }
    }
}
