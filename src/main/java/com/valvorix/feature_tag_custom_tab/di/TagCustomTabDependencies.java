/*
 * Contract for the five objects the custom-tab component takes from outside: event mediator, main
 * settings, match-events network source, navigation router and result handler. Each getter is read
 * by a provider in DaggerTagCustomTabComponent, and that provider rejects a null return.
 */
package com.valvorix.feature_tag_custom_tab.di;

import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface TagCustomTabDependencies extends ModuleInjector {
    EventMediator getEventMediator();

    SettingsLocalSource getMainSettings();

    MatchEventsSource getNetworkSource();

    NavigationRouter getNavigationApi();

    ResultHandler getResultHandler();
}
