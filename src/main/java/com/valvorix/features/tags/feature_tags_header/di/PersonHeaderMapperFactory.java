/*
 * Builds the PersonTagsMapper by resolving a ResourceManager and passing it to
 * TagsHeaderModule.providePersonMapper. Within this feature it is the expected source for the
 * mapper provider that PersonHeaderStateFactory reads.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.mapper.PersonTagsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersonHeaderMapperFactory implements Factory<PersonTagsMapper> {
    private final TagsHeaderModule module;

    private final Provider<ResourceManager> resourceManagerProvider;

    public PersonHeaderMapperFactory(TagsHeaderModule module,
            Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static PersonHeaderMapperFactory create(TagsHeaderModule module,
            Provider<ResourceManager> resourceManagerProvider) {
        return new PersonHeaderMapperFactory(module, resourceManagerProvider);
    }

    /**
     * Static path for callers that already hold a ResourceManager; it skips the provider entirely.
     */
    public static PersonTagsMapper providePersonMapper(TagsHeaderModule module,
            ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(module.providePersonMapper(resourceManager));
    }

    @Override
    public PersonTagsMapper get() {
        // The ResourceManager is fetched on each call and never stored here.
        return providePersonMapper(module, resourceManagerProvider.get());
    }
}
