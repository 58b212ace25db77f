/*
 * Builds a TagsHeaderDependencies on each get() call. It resolves six providers and passes them
 * through the static provideTagsHeaderFeature to the module. Nothing is cached, so repeated calls
 * resolve the providers and call the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds TagsHeaderDependencies from six resolved dependencies through
 * TagsModule.createTagsHeaderApi.
 */
public final class TagsHeaderFeatureFactory implements Factory {
    /**
     * Unlike MatchHomeFeatureFactory in the same package, this factory holds a TagsModule rather
     * than an ApplicationModule.
     */
    private final TagsModule module;
    private final Provider commonUtilsProvider;
    private final Provider navigationApiProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    private final Provider toolProvider;
    private final Provider analyticsProvider;

    /**
     * Stores the providers without calling them. The last two parameters are toolProvider then
     * analyticsProvider, the reverse of the order MatchHomeFeatureFactory uses. Since all are raw
     * Provider values, a swap shows up only as a ClassCastException in get().
     */
    public TagsHeaderFeatureFactory(TagsModule module, Provider commonUtilsProvider, Provider navigationApiProvider, Provider networkProvider, Provider settingsProvider, Provider toolProvider, Provider analyticsProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
        this.navigationApiProvider = navigationApiProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.toolProvider = toolProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TagsHeaderFeatureFactory create(TagsModule module, Provider commonUtilsProvider, Provider navigationApiProvider, Provider networkProvider, Provider settingsProvider, Provider toolProvider, Provider analyticsProvider) {
        return new TagsHeaderFeatureFactory(module, commonUtilsProvider, navigationApiProvider, networkProvider, settingsProvider, toolProvider, analyticsProvider);
    }

    /**
     * Takes resolved instances despite the parameter names. checkNotNullFromProvides throws a
     * NullPointerException if createTagsHeaderApi returns null. The value is returned without a
     * cast.
     */
    public static TagsHeaderDependencies provideTagsHeaderFeature(TagsModule module, AppComponent commonUtilsProvider, NavigationRouter navigationApiProvider, NetworkComponent networkProvider, SettingsComponent settingsProvider, CommonToolApi toolProvider, AnalyticsApi analyticsProvider) {
        return Preconditions.checkNotNullFromProvides(module.createTagsHeaderApi(commonUtilsProvider, navigationApiProvider, networkProvider, settingsProvider, toolProvider, analyticsProvider));
    }

    /**
     * Calls the six providers in argument order and casts each result before delegating.
     */
    @Override
    public TagsHeaderDependencies get() {
        return provideTagsHeaderFeature(this.module, (AppComponent) this.commonUtilsProvider.get(), (NavigationRouter) this.navigationApiProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (CommonToolApi) this.toolProvider.get(), (AnalyticsApi) this.analyticsProvider.get());
    }
}
