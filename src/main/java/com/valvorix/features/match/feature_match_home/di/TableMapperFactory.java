/*
 * Supplies a TableUiMapper built by FeatureMatchHomeModule.provideTableItemsUIMapper from one
 * ResourceManager, which it fetches through a provider.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableMapperFactory implements Factory {
    private final FeatureMatchHomeModule module;
    private final Provider resourceManagerProvider;

    public TableMapperFactory(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TableMapperFactory create(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        return new TableMapperFactory(module, resourceManagerProvider);
    }

    public static TableUiMapper provideTableMapper(FeatureMatchHomeModule module, ResourceManager resourceManager) {
        // Needs no factory instance. The module's result goes through Preconditions.checkNotNullFromProvides and is cast
        // to TableUiMapper.
        return Preconditions.checkNotNullFromProvides(module.provideTableItemsUIMapper(resourceManager));
    }

    @Override
    public TableUiMapper get() {
        // Resolves the ResourceManager provider on each call. The cast is the only check that the
        // provider yields the right type.
        return provideTableMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
