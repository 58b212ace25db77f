/*
 * Supplies a TagPersonCommonInfoWidgetUIMapper, one of the inputs TagPersonMapperProvider takes.
 * get() resolves a ResourceManager and passes it with the stored module to the static provide
 * method, which delegates to the module and checks the result.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCommonInfoWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagPersonCommonInfoMapperProvider implements Factory<TagPersonCommonInfoWidgetUIMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;

    public TagPersonCommonInfoMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public TagPersonCommonInfoWidgetUIMapper get() {
        // Nothing is cached here, so each get() call reaches the module again; whether that yields
        // a fresh mapper depends on the module method.
        return provideTagPersonCommonInfoMapper(this.module, resourceManagerProvider.get());
    }

    public static TagPersonCommonInfoMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        return new TagPersonCommonInfoMapperProvider(tagCostModule, resourceManagerProvider);
    }

    public static TagPersonCommonInfoWidgetUIMapper provideTagPersonCommonInfoMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null is stopped here.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagPersonCommonInfoWidgetUIMapper(resourceManager));
    }
}
