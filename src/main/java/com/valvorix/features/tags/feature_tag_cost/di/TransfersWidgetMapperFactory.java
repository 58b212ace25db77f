/*
 * Supplies the TransfersWidgetUIMapper binding, built from a ResourceManager and DateUtils. get()
 * resolves both providers and passes them, with the stored module, to the static
 * provideTransfersWidgetMapper. That method calls the module's provideTransfersWidgetUIMapper and
 * rejects a null result; nothing is cached.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransfersWidgetMapperFactory implements Factory {
    private final Provider dateProvider;
    private final TagCostModule module;
    private final Provider resourceManagerProvider;

    /**
     * Both providers are raw, so swapping resourceManagerProvider and dateProvider still compiles
     * and fails only when get() casts their values.
     */
    public TransfersWidgetMapperFactory(TagCostModule tagCostModule, Provider resourceManagerProvider, Provider dateProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateProvider = dateProvider;
    }

    public static TransfersWidgetMapperFactory create(TagCostModule tagCostModule, Provider resourceManagerProvider, Provider dateProvider) {
        return new TransfersWidgetMapperFactory(tagCostModule, resourceManagerProvider, dateProvider);
    }

    public static TransfersWidgetUIMapper provideTransfersWidgetMapper(TagCostModule tagCostModule, ResourceManager resourceManager, DateUtils dateUtils) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTransfersWidgetUIMapper(resourceManager, dateUtils));
    }

    @Override
    public TransfersWidgetUIMapper get() {
        // The resource manager is fetched before the date utilities, matching the parameter order
        // of the module method.
        return provideTransfersWidgetMapper(this.module, (ResourceManager) this.resourceManagerProvider.get(), (DateUtils) this.dateProvider.get());
    }
}
