/*
 * Produces the FeatureChatFeedDependencies for the chat feed from eight resolved upstream objects
 * via ApplicationModule.provideChatFeedComponent. It takes the same first six inputs as the chat
 * factory but swaps admin and complaints for the discussions business component and the
 * subscriptions API. get() resolves each Provider anew on every call, in field order. The static
 * provideChatFeed rejects a null module result with a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.chats.di.ChatsApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatFeedComponentFactory implements Factory<FeatureChatFeedDependencies> {
  private final ApplicationModule module;

  private final Provider<AnalyticsApi> analyticsComponent;

  private final Provider<AppComponent> utilsComponent;

  private final Provider<NavigationRouter> navigationComponent;

  private final Provider<ChatsApi> chatsComponent;

  private final Provider<UserComponent> userComponent;

  private final Provider<AdsBlApi> adsComponent;

  /**
   * Receives the DiscussionsBlComponent, the type DiscussionsApiComponentFactory produces.
   */
  private final Provider<DiscussionsBlComponent> discussionsComponent;

  /**
   * Supplies the SubscriptionsApi, which, together with discussions, is what this factory needs
   * beyond the chat factory's shared inputs.
   */
  private final Provider<SubscriptionsApi> subscriptionsComponent;

  /**
   * Only stores references. Nothing is resolved or null-checked until get().
   */
  public ChatFeedComponentFactory(ApplicationModule module, Provider<AnalyticsApi> analyticsComponent,
      Provider<AppComponent> utilsComponent, Provider<NavigationRouter> navigationComponent,
      Provider<ChatsApi> chatsComponent, Provider<UserComponent> userComponent,
      Provider<AdsBlApi> adsComponent, Provider<DiscussionsBlComponent> discussionsComponent,
      Provider<SubscriptionsApi> subscriptionsComponent) {
    this.module = module;
    this.analyticsComponent = analyticsComponent;
    this.utilsComponent = utilsComponent;
    this.navigationComponent = navigationComponent;
    this.chatsComponent = chatsComponent;
    this.userComponent = userComponent;
    this.adsComponent = adsComponent;
    this.discussionsComponent = discussionsComponent;
    this.subscriptionsComponent = subscriptionsComponent;
  }

  @Override
  public FeatureChatFeedDependencies get() {
    // Left-to-right evaluation fixes the resolution order. An exception from one provider leaves
    // the later ones unasked and the module uncalled. Each call repeats all eight lookups.
    return provideChatFeed(module, analyticsComponent.get(), utilsComponent.get(), navigationComponent.get(), chatsComponent.get(), userComponent.get(), adsComponent.get(), discussionsComponent.get(), subscriptionsComponent.get());
  }

  /**
   * Static equivalent of the constructor, adding no behaviour.
   */
  public static ChatFeedComponentFactory create(ApplicationModule module, Provider<AnalyticsApi> analyticsComponent,
      Provider<AppComponent> utilsComponent, Provider<NavigationRouter> navigationComponent,
      Provider<ChatsApi> chatsComponent, Provider<UserComponent> userComponent,
      Provider<AdsBlApi> adsComponent, Provider<DiscussionsBlComponent> discussionsComponent,
      Provider<SubscriptionsApi> subscriptionsComponent) {
    return new ChatFeedComponentFactory(module, analyticsComponent, utilsComponent, navigationComponent, chatsComponent, userComponent, adsComponent, discussionsComponent, subscriptionsComponent);
  }

  /**
   * Accepts already-resolved instances, so callers can build the chat feed dependencies without
   * Provider objects while keeping the same null check.
   */
  public static FeatureChatFeedDependencies provideChatFeed(ApplicationModule instance,
      AnalyticsApi analyticsComponent, AppComponent utilsComponent,
      NavigationRouter navigationComponent, ChatsApi chatsComponent, UserComponent userComponent,
      AdsBlApi adsComponent, DiscussionsBlComponent discussionsComponent,
      SubscriptionsApi subscriptionsComponent) {
    // Throws NullPointerException if provideChatFeedComponent returns null. Otherwise returns its
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideChatFeedComponent(analyticsComponent, utilsComponent, navigationComponent, chatsComponent, userComponent, adsComponent, discussionsComponent, subscriptionsComponent));
  }
}
