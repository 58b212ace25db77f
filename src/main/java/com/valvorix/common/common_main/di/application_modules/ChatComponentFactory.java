/*
 * Produces the FeatureChatDependencies for the chat feature from eight resolved upstream objects
 * via ApplicationModule.provideChatComponent. get() resolves every stored Provider once per call,
 * in the order analytics, utils, navigation, chats, user, ads, admin, complaints. It then passes
 * them, with the module, to the static provideChat. A null result from the module is turned into a
 * NullPointerException, and no value is cached between calls.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.chats.di.ChatsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.feature_chat.di.FeatureChatDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatComponentFactory implements Factory<FeatureChatDependencies> {
  private final ApplicationModule module;

  private final Provider<AnalyticsApi> analyticsComponent;

  private final Provider<AppComponent> utilsComponent;

  private final Provider<NavigationRouter> navigationComponent;

  private final Provider<ChatsApi> chatsComponent;

  private final Provider<UserComponent> userComponent;

  /**
   * Typed AdsBlApi, unlike the blog factory, which takes AdsComponent under the same field name.
   */
  private final Provider<AdsBlApi> adsComponent;

  private final Provider<AdminComponent> adminComponent;

  private final Provider<ComplaintsComponent> complaintsComponent;

  /**
   * Stores the providers without resolving them. A null module is not caught here and fails only
   * when get() calls into it.
   */
  public ChatComponentFactory(ApplicationModule module, Provider<AnalyticsApi> analyticsComponent,
      Provider<AppComponent> utilsComponent, Provider<NavigationRouter> navigationComponent,
      Provider<ChatsApi> chatsComponent, Provider<UserComponent> userComponent,
      Provider<AdsBlApi> adsComponent, Provider<AdminComponent> adminComponent,
      Provider<ComplaintsComponent> complaintsComponent) {
    this.module = module;
    this.analyticsComponent = analyticsComponent;
    this.utilsComponent = utilsComponent;
    this.navigationComponent = navigationComponent;
    this.chatsComponent = chatsComponent;
    this.userComponent = userComponent;
    this.adsComponent = adsComponent;
    this.adminComponent = adminComponent;
    this.complaintsComponent = complaintsComponent;
  }

  @Override
  public FeatureChatDependencies get() {
    // Any provider that throws stops the call before the later providers are asked and before the
    // module runs.
    return provideChat(module, analyticsComponent.get(), utilsComponent.get(), navigationComponent.get(), chatsComponent.get(), userComponent.get(), adsComponent.get(), adminComponent.get(), complaintsComponent.get());
  }

  /**
   * Equivalent to the constructor, parameter for parameter.
   */
  public static ChatComponentFactory create(ApplicationModule module, Provider<AnalyticsApi> analyticsComponent,
      Provider<AppComponent> utilsComponent, Provider<NavigationRouter> navigationComponent,
      Provider<ChatsApi> chatsComponent, Provider<UserComponent> userComponent,
      Provider<AdsBlApi> adsComponent, Provider<AdminComponent> adminComponent,
      Provider<ComplaintsComponent> complaintsComponent) {
    return new ChatComponentFactory(module, analyticsComponent, utilsComponent, navigationComponent, chatsComponent, userComponent, adsComponent, adminComponent, complaintsComponent);
  }

  /**
   * Usable directly by callers that already hold resolved instances. The parameter order mirrors
   * the fields, starting with analytics rather than utils as in the blog factory.
   */
  public static FeatureChatDependencies provideChat(ApplicationModule instance,
      AnalyticsApi analyticsComponent, AppComponent utilsComponent,
      NavigationRouter navigationComponent, ChatsApi chatsComponent, UserComponent userComponent,
      AdsBlApi adsComponent, AdminComponent adminComponent,
      ComplaintsComponent complaintsComponent) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException
    // for null, so callers of get() can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideChatComponent(analyticsComponent, utilsComponent, navigationComponent, chatsComponent, userComponent, adsComponent, adminComponent, complaintsComponent));
  }
}
