/*
 * Lists the eighteen objects that the match header component takes from outside the feature,
 * extending ModuleInjector. DaggerMatchHeaderComponent calls fifteen of these getters through
 * provider adapters each time a value is needed. It calls the database, share formatter, share
 * helper and event mediator getters directly during fragment injection. Every getter is used, and
 * a null from any of them fails with NullPointerException when it is read.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor;
import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor;
import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.module_injector.ModuleInjector;

public interface MatchHeaderDependencies extends ModuleInjector {
    CheckMatchFavoriteStatusInteractor getMatchesInteractor();

    SaveFavoriteMatchesInfoInteractor getMatchesUseCase();

    RemoveFavoriteMatchesInfoInteractor getMatchesRepository();

    GetMatchPollInteractor getMatchesGateway();

    /**
     * Read by MatchStateProvider and handed to the view model as its MatchPollVoteUseCase.
     */
    MatchPollVoteUseCase getMatchesStore();

    /**
     * Read by MatchMapperProvider for the view model.
     */
    SaveMatchSavedToDeviceCalendarInteractor getMatchMapperSource();

    CheckMatchSavedToDeviceCalendarInteractor getMatchLookup();

    PageShareLinkInteractor getPageInteractor();

    /**
     * Read only during fragment injection, to build the fragment's DeviceCalendarView.
     */
    DeviceCalendarDataSource getDatabase();

    ContentSubscriptionManager getSubscriptionInteractor();

    /**
     * Combined with getResultHandler by the loader factory into MatchHeaderLoaderInput.
     */
    ArticleSource getNetworkSource();

    ScreenWidgetsImageShareHandler getShareFormatter();

    ImageShareHandler getShareHelper();

    ResultHandler getResultHandler();

    /**
     * Read both at fragment injection and, separately, through EventMediatorProvider for the view
     * model.
     */
    EventMediator getEventMediator();

    ResourceManager getResourceManager();

    NavigationRouter getNavigation();

    /**
     * Feeds the UI mapper chain, not the view model directly.
     */
    DateUtils getDateFormatter();
}
