/*
 * Lists what the match main component takes from outside: DaggerMatchMainComponent calls these
 * getters through its providers and during injection, again on every provider get(), and rejects a
 * null result with NullPointerException. It extends ModuleInjector, so whatever that interface
 * declares must be implemented too.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

public interface MatchMainComponentDependencies extends ModuleInjector {

    GetMatchShortInfoInteractor getMatchesRepository();

    /**
     * Read directly during injection rather than through a provider, as is getResourceManager.
     */
    ScreenWidgetsImageShareHandler getShareTool();

    EventMediator getEventMediator();

    ResourceManager getResourceManager();

    NavigationRouter getNavigator();

    GetCurrentUserInfoInteractor getUserSessionRepository();

    ScreensCounter getScreensCounter();

    GetUnreadDiscussionsCountInteractor getDiscussionsRepository();

    GetCurrentUserIdInteractor getUserRepository();
}
