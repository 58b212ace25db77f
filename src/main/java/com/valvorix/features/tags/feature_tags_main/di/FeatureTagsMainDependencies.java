/*
 * Lists everything the tags main component needs from its host: data sources, settings, domain
 * interactors, navigation, sharing and app-wide utilities. DaggerTagsMainComponent reaches most
 * getters through providers that call again on every get(). The share handler and the resource
 * manager are called directly during fragment injection instead.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface FeatureTagsMainDependencies extends ModuleInjector {
    ResultHandler getResultHandler();

    UserDataLocalSource getUserSettings();

    SettingsLocalSource getMainSettings();

    /**
     * The ReactionSource returned here is what the component feeds into the repository factory.
     */
    ReactionSource getTagsApi();

    ResourceManager getResourceManager();

    GetCurrentUserInfoInteractor getUserDomain();

    /**
     * Returns the screen-widgets variant, which is handed unchanged to the fragment's image share
     * handler injection.
     */
    ScreenWidgetsImageShareHandler getShareHandler();

    NavigationRouter getNavigation();

    ScreensCounter getScreensCounter();

    PageShareLinkInteractor getPageDomain();

    EventMediator getEventMediator();
}
