/*
 * Builds FeatureTagsMainDependencies for the tags feature from seven upstream APIs, with
 * TagsModule rather than ApplicationModule as the receiver. get reads each provider and hands the
 * values to TagsModule.createTagsMainApi through the static provideTagsFeature, which rejects a
 * null result. create only wraps the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.page.di.PageDependencies;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagsFeatureFactory implements Factory<FeatureTagsMainDependencies> {
  /**
   * Receiver for createTagsMainApi, held directly rather than through a Provider.
   */
  private final TagsModule module;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NetworkComponent> networkApi;

  /**
   * Holds the core SettingsComponent, even though the field is named settingsApi.
   */
  private final Provider<SettingsComponent> settingsApi;

  private final Provider<PageDependencies> pageApi;

  private final Provider<UserComponent> userApi;

  private final Provider<CommonToolApi> toolApi;

  private final Provider<NavigationRouter> navigationApi;

  public TagsFeatureFactory(TagsModule module, Provider<AppComponent> commonUtilsApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> settingsApi, Provider<PageDependencies> pageApi,
      Provider<UserComponent> userApi, Provider<CommonToolApi> toolApi,
      Provider<NavigationRouter> navigationApi) {
    this.module = module;
    this.commonUtilsApi = commonUtilsApi;
    this.networkApi = networkApi;
    this.settingsApi = settingsApi;
    this.pageApi = pageApi;
    this.userApi = userApi;
    this.toolApi = toolApi;
    this.navigationApi = navigationApi;
  }

  @Override
  public FeatureTagsMainDependencies get() {
    // Providers are read in parameter order, commonUtilsApi first and navigationApi last, and a
    // failing provider stops the remaining ones and the module call. Each call builds a new result
    // through the module.
    return provideTagsFeature(module, commonUtilsApi.get(), networkApi.get(), settingsApi.get(), pageApi.get(), userApi.get(), toolApi.get(), navigationApi.get());
  }

  public static TagsFeatureFactory create(TagsModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> settingsApi, Provider<PageDependencies> pageApi,
      Provider<UserComponent> userApi, Provider<CommonToolApi> toolApi,
      Provider<NavigationRouter> navigationApi) {
    return new TagsFeatureFactory(module, commonUtilsApi, networkApi, settingsApi, pageApi, userApi, toolApi, navigationApi);
  }

  /**
   * Takes values already read from their providers, so the module call can be made without a
   * factory instance.
   */
  public static FeatureTagsMainDependencies provideTagsFeature(TagsModule instance,
      AppComponent commonUtilsApi, NetworkComponent networkApi, SettingsComponent settingsApi,
      PageDependencies pageApi, UserComponent userApi, CommonToolApi toolApi,
      NavigationRouter navigationApi) {
    // A null from createTagsMainApi is turned into a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createTagsMainApi(commonUtilsApi, networkApi, settingsApi, pageApi, userApi, toolApi, navigationApi));
  }
}
