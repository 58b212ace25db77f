/*
 * Supplies a TableRepository built by FeatureTagTableModule.provideTableRepository from a
 * ProfileUpdateSource, a SettingsLocalSource and a ResultHandler, each read from its own provider.
 * The three providers are stored in the order network source, settings, result handler, and get
 * casts them in that same order. Nothing is cached, so each get returns whatever a fresh module
 * call returns.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tag_table.domain.repository.TableRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableRepositoryFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider networkSourceProvider;
    private final Provider mainSettingsProvider;
    private final Provider resultHandlerProvider;

    /**
     * Positions matter. The raw Provider parameters accept any provider, and a misordered one,
     * such as settings in the first slot, fails only as a ClassCastException inside get.
     */
    public TableRepositoryFactory(FeatureTagTableModule module, Provider networkSourceProvider, Provider mainSettingsProvider, Provider resultHandlerProvider) {
        this.module = module;
        this.networkSourceProvider = networkSourceProvider;
        this.mainSettingsProvider = mainSettingsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static TableRepositoryFactory create(FeatureTagTableModule module, Provider networkSourceProvider, Provider mainSettingsProvider, Provider resultHandlerProvider) {
        return new TableRepositoryFactory(module, networkSourceProvider, mainSettingsProvider, resultHandlerProvider);
    }

    /**
     * Can be called directly with concrete objects. A null from the module throws
     * NullPointerException.
     */
    public static TableRepository provideTableRepository(FeatureTagTableModule instance, ProfileUpdateSource networkSource, SettingsLocalSource mainSettings, ResultHandler resultHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideTableRepository(networkSource, mainSettings, resultHandler));
    }

    @Override
    public TableRepository get() {
        return provideTableRepository(this.module, (ProfileUpdateSource) this.networkSourceProvider.get(), (SettingsLocalSource) this.mainSettingsProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
