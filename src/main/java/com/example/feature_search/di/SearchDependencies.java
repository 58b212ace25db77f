/*
 * Lists every object the host app must provide before the search component can be built: the
 * discussion, user-info and ads interactors, the content and search network sources, main and user
 * settings, the result handler, analytics tracker, resource manager, navigation router, screens
 * counter and event mediator. The component calls each getter again through its adapter provider
 * whenever that provider's get runs.
 */
package com.example.feature_search.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ConfigSource;
import com.valvorix.core.core_network.source.FavoriteSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface SearchDependencies extends ModuleInjector {
    GetUnreadDiscussionsCountInteractor getDiscussionsInteractor();

    GetCurrentUserInfoInteractor getUserDomainInteractor();

    /**
     * Returns a FavoriteSource, which the component feeds into the repository as its content
     * source.
     */
    FavoriteSource getContentSource();

    SettingsLocalSource getMainSettings();

    /**
     * Returns a ConfigSource, which the component uses as the repository's search source.
     */
    ConfigSource getSearchSource();

    UserDataLocalSource getUserSettings();

    ResultHandler getResultHandler();

    AnalyticsTracker getCoreAnalytics();

    GetFooterBannerAdInteractor getAdsInteractor();

    ResourceManager getResourceManager();

    NavigationRouter getNavigation();

    ScreensCounter getScreensCounter();

    EventMediator getEventMediator();
}
