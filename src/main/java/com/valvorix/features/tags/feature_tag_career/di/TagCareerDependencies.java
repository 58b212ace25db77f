/*
 * The host supplies these outside objects to build the career component: network source, result
 * handler, settings, ads, dispatchers, analytics, sharing, events, resources, dates and
 * navigation. TagCareerComponent wraps every method except shareProvider() in a Provider adapter
 * that calls it on each get(). shareProvider() is read directly once per fragment injection. A
 * null from any method makes the component throw NullPointerException when that value is
 * requested.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.TeamSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface TagCareerDependencies extends ModuleInjector {

    /**
     * Called once for each repository the uncached repository factory builds.
     */
    TeamSource networkSource();

    ResultHandler resultHandler();

    SettingsLocalSource settings();

    AdsManager adsDomain();

    CoroutineDispatchers coroutineProvider();

    AnalyticsTracker analyticsTracker();

    /**
     * Read through DoubleCheck.lazy, so it is called at most once per fragment injection, on first
     * use.
     */
    AdsDelegateFactory adsPresenter();

    ImageShareHandler shareProvider();

    EventMediator eventMediator();

    /**
     * Returns the footer banner interactor; adsRepository() below returns the header banner
     * interactor.
     */
    GetFooterBannerAdInteractor adsInteractor();

    GetHeaderBannerAdInteractor adsRepository();

    ResourceManager resourceManager();

    DateUtils dateUtils();

    NavigationRouter navigator();
}
