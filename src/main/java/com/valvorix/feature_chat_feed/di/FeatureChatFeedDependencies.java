/*
 * Contract the host must fulfil to build the chat feed component: one getter per outside object
 * the feed needs. The component's providers call these on every get and check each result for
 * null, so implementations must never return null.
 */
package com.valvorix.feature_chat_feed.di;

import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.chats.domen.ChatLookup;
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Extends ModuleInjector, so an implementation must satisfy that contract too.
 */
public interface FeatureChatFeedDependencies extends ModuleInjector {

    AnalyticsTracker provideAnalytics();

    /**
     * Despite its name, this returns the new-messages flow interactor; the component exposes it
     * through its chats-interactor provider.
     */
    GetNewChatMessagesFlowInteractor provideChatsRepository();

    EventMediator provideEventMediator();

    GetUnreadDiscussionsCountInteractor provideDiscussionsRepository();

    ResourceManager provideResourceManager();

    NavigationRouter provideNavigation();

    GetCurrentUserIdInteractor provideUserRepository();

    GetHeaderBannerAdInteractor provideAdsRepository();

    ScreensCounter provideScreensCounter();

    CheckShouldShowTopBarSubscriptionButtonInteractor provideSubscriptionsRepository();

    /**
     * Returns the ChatLookup, which the component's chats-repository provider serves.
     */
    ChatLookup provideChatsInteractor();

    AppTypeHolder provideAppTypeHolder();
}
