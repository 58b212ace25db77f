/*
 * Lists what the host must supply to the tags header graph. Each method is read by a provider
 * adapter in TagsHeaderComponent, except shareUtils, which the inject methods call directly. Every
 * method must return non-null, since the component wraps each call in checkNotNullFromComponent.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.CommentSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface TagsHeaderDependencies extends ModuleInjector {

    SettingsLocalSource settings();

    CommentSource networkSource();

    ResultHandler resultHandler();

    NavigationRouter navigationApi();

    ResourceManager resourceManager();

    ContentBlocker contentBlocker();

    EventMediator eventMediator();

    DateUtils dateUtils();

    AnalyticsTracker analyticsApi();

    /**
     * Read on each fragment injection rather than through a provider, so a null here fails during
     * inject.
     */
    ImageShareHandler shareUtils();

}
