/*
 * Supplies a TransferHistoryListUIMapper from CareerModule.provideTransferHistoryMapper, which
 * takes a ResourceManager and then a DateUtils. Both providers are stored at construction, and
 * both are asked for a value on every get call, resources first and date second. The module's
 * result is checked for null before it is returned.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.TransferHistoryListUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideTransferHistoryMapperFactory implements Factory {
    private final CareerModule module;
    private final Provider resourceManagerProvider;
    private final Provider dateManagerProvider;

    public ProvideTransferHistoryMapperFactory(
        CareerModule module,
        Provider resourceManagerProvider,
        Provider dateManagerProvider
    ) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateManagerProvider = dateManagerProvider;
    }

    public static ProvideTransferHistoryMapperFactory create(
        CareerModule module,
        Provider resourceManagerProvider,
        Provider dateManagerProvider
    ) {
        return new ProvideTransferHistoryMapperFactory(
            module,
            resourceManagerProvider,
            dateManagerProvider
        );
    }

    public static TransferHistoryListUIMapper provideTransferHistoryMapper(
        CareerModule module,
        ResourceManager resourceManager,
        DateUtils dateManager
    ) {
        // Throws NullPointerException if the module returns null, so the mapper handed back is
        // never null.
        return Preconditions.checkNotNullFromProvides(
            module.provideTransferHistoryMapper(resourceManager, dateManager)
        );
    }

    @Override
    public TransferHistoryListUIMapper get() {
        // The order here is resources then date, the reverse of the stats mapper factory. Each
        // cast throws ClassCastException if its provider supplies another type.
        return provideTransferHistoryMapper(
            module,
            (ResourceManager) resourceManagerProvider.get(),
            (DateUtils) dateManagerProvider.get()
        );
    }
}
