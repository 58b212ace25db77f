/*
 * Dagger factory that builds a TagDataSource. It resolves three providers (network source, main
 * settings and result handler) and passes their values to the module's provideDataSource. This
 * happens on every get, so each call yields a module-built instance from freshly read
 * dependencies, and a null result from the module throws.
 */
package com.valvorix.feature_tag_custom_tab.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.feature_tag_custom_tab.domain.TagDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagDataSourceFactory implements Factory<TagDataSource> {
    private final TagCustomTabModule module;
    private final Provider resultHandlerProvider;
    private final Provider sourceProvider;
    private final Provider mainSettingsProvider;

    /**
     * The argument order is source, settings, then result handler, and DaggerTagCustomTabComponent
     * passes them in that order. The providers are raw types, so swapped arguments would surface
     * only as a ClassCastException in get.
     */
    public TagDataSourceFactory(TagCustomTabModule module, Provider sourceProvider, Provider mainSettingsProvider, Provider resultHandlerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.mainSettingsProvider = mainSettingsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static TagDataSourceFactory create(TagCustomTabModule module, Provider sourceProvider, Provider mainSettingsProvider, Provider resultHandlerProvider) {
        return new TagDataSourceFactory(module, sourceProvider, mainSettingsProvider, resultHandlerProvider);
    }

    public static TagDataSource provideDataSource(TagCustomTabModule instance, MatchEventsSource source, SettingsLocalSource mainSettings, ResultHandler resultHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataSource(source, mainSettings, resultHandler));
    }

    @Override
    public TagDataSource get() {
        // Each raw provider value is cast to the type the module expects. Java evaluates the three
        // get calls left to right, in argument order.
        return provideDataSource(this.module, (MatchEventsSource) this.sourceProvider.get(), (SettingsLocalSource) this.mainSettingsProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
