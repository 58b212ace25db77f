/*
 * Supplies the PlayerTagMapper that TagPersonMapperProvider takes, built from a ResourceManager
 * and a TransfersWidgetUIMapper. get() resolves both and calls
 * TagCostModule.provideTagPlayerInformationUIMapper through the static provide method, which
 * rejects null.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagTransfersMapperProvider implements Factory<PlayerTagMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;
    /**
     * This is the only factory in this group that takes a TransfersWidgetUIMapper; it is fetched
     * after the ResourceManager on every get().
     */
    private final Provider<TransfersWidgetUIMapper> transfersMapperProvider;

    public TagTransfersMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider, Provider<TransfersWidgetUIMapper> transfersMapperProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
        this.transfersMapperProvider = transfersMapperProvider;
    }

    @Override
    public PlayerTagMapper get() {
        // The result is typed PlayerTagMapper, matching this class's Factory type, even though the
        // module method is named for player information.
        return provideTagTransfersMapper(this.module, resourceManagerProvider.get(), transfersMapperProvider.get());
    }

    public static TagTransfersMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider, Provider<TransfersWidgetUIMapper> transfersMapperProvider) {
        return new TagTransfersMapperProvider(tagCostModule, resourceManagerProvider, transfersMapperProvider);
    }

    public static PlayerTagMapper provideTagTransfersMapper(TagCostModule tagCostModule, ResourceManager resourceManager, TransfersWidgetUIMapper transfersWidgetUIMapper) {
        // Both arguments are passed through in the order received; a null return throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagPlayerInformationUIMapper(resourceManager, transfersWidgetUIMapper));
    }
}
