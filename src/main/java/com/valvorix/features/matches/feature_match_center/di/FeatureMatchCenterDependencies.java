/*
 * Declares the objects the match center feature takes from outside its own graph. These cover
 * network and calendar data sources, user and main settings, favorites storage, and interactors
 * for users, discussions, matches, countries, subscriptions and ads. It also lists shared
 * utilities for resources, events, results, analytics, content subscriptions, screen counting and
 * navigation. Several getter names do not echo their return types, so pick a getter by the type it
 * returns.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor;
import com.valvorix.common.common_bl.countries.domain.CountriesInteractor;
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.matches.domain.CheckShouldShowFavoritesBannerMatchCenterAllInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor;
import com.valvorix.common.common_bl.matches.domain.IncreaseMatchCenterAllSessionCountInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import com.valvorix.core.core_database.domain.FavoriteRepository;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.MatchStateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface FeatureMatchCenterDependencies extends ModuleInjector {
    /**
     * Supplies the interactor for the current user's id; getUserUseCase below supplies the fuller
     * user info.
     */
    GetCurrentUserIdInteractor getUserDomainUseCase();

    /**
     * Network data source
     *
     * @return network data source
     */
    MatchStateSource getNetworkSource();

    /**
     * The same DeviceCalendarDataSource type that DeviceCalendarModule needs to build the
     * DeviceCalendarView.
     */
    DeviceCalendarDataSource getDatabaseCache();

    /**
     * User source
     *
     * @return user source
     */
    UserDataLocalSource getUserSettings();

    /**
     * Main Settings source
     *
     * @return Main Settings source
     */
    SettingsLocalSource getMainSettings();

    /**
     * Favorites storage, exposed as a FavoriteRepository.
     */
    FavoriteRepository getDatabaseRepository();

    /**
     * Current user info interactor, separate from the id-only one above.
     */
    GetCurrentUserInfoInteractor getUserUseCase();

    /**
     * Interactor to get count of unread discussions
     *
     * @return interactor to get count of unread discussions
     */
    GetUnreadDiscussionsCountInteractor getDiscussionsUseCase();

    /**
     * Reads matches saved to the device calendar; getMatchesRepository supplies the matching save
     * interactor.
     */
    GetMatchesSavedToDeviceCalendarInteractor getMatchesUseCase();

    /**
     * Save counterpart of getMatchesUseCase for device calendar matches.
     */
    SaveMatchSavedToDeviceCalendarInteractor getMatchesRepository();

    /**
     * Removes favorite matches info. getMatchesFilterUseCase supplies the save counterpart and
     * getMatchesDetailsUseCase the read one.
     */
    RemoveFavoriteMatchesInfoInteractor getMatchesCountUseCase();

    SaveFavoriteMatchesInfoInteractor getMatchesFilterUseCase();

    /**
     * Country list interactor; getCountriesFilterUseCase returns the separate CountriesInteractor.
     */
    GetCountriesInteractor getCountriesUseCase();

    CountriesInteractor getCountriesFilterUseCase();

    /**
     * Interactor that increases the match center all-screen session count.
     */
    IncreaseMatchCenterAllSessionCountInteractor getMatchesSettingsUseCase();

    /**
     * Interactor to get info about favorite matches
     *
     * @return interactor to get info about favorite matches
     */
    GetFavoriteMatchesInfoInteractor getMatchesDetailsUseCase();

    /**
     * Interactor that checks whether the favorites banner on the all screen should show.
     */
    CheckShouldShowFavoritesBannerMatchCenterAllInteractor getMatchesSortUseCase();

    /**
     * Interactor that checks whether the top bar subscription button should show.
     */
    CheckShouldShowTopBarSubscriptionButtonInteractor getSubscriptionsUseCase();

    /**
     * First of four ad interactors: the banner here, then teaser, header banner and footer banner
     * below.
     */
    GetBannerAdInteractor getAdsUseCase();

    GetTeaserAdInteractor getAdsConfigUseCase();

    GetHeaderBannerAdInteractor getAdsRefreshUseCase();

    GetFooterBannerAdInteractor getAdsLoaderUseCase();

    /**
     * Utility to get information from application resources
     *
     * @return utility to get information from application resources
     */
    ResourceManager getResourceManager();

    /**
     * Event Mediator
     *
     * @return event mediator
     */
    EventMediator getEventMediator();

    /**
     * Results Handler manager
     *
     * @return results Handler manager
     */
    ResultHandler getResultHandler();

    /**
     * The AnalyticsTracker type that AnalyticsInteractorFactory turns into an AnalyticsInteractor.
     */
    AnalyticsTracker getAnalytics();

    /**
     * Content subscriptions manager
     *
     * @return content subscriptions manager
     */
    ContentSubscriptionManager getContentSubscriptionsUseCase();

    /**
     * Screen counter utility.
     */
    ScreensCounter getScreensCounter();

    /**
     * Navigation router used by the feature.
     */
    NavigationRouter getNavigation();
}
