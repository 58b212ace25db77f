/*
 * Supplies a PersonFinancialComparisonMapper, the financial-comparison input of the person-screen
 * mapper. It resolves a ResourceManager in get() and passes it to
 * TagCostModule.providePersonFinanceComparisonUIMapper.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonFinancialComparisonMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagPersonResourceMapperProvider implements Factory<PersonFinancialComparisonMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;

    public TagPersonResourceMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public PersonFinancialComparisonMapper get() {
        // The ResourceManager provider is queried on each call, so a ResourceManager does not have
        // to exist yet when this factory is constructed.
        return provideTagPersonResourceMapper(this.module, resourceManagerProvider.get());
    }

    public static TagPersonResourceMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        return new TagPersonResourceMapperProvider(tagCostModule, resourceManagerProvider);
    }

    public static PersonFinancialComparisonMapper provideTagPersonResourceMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        // Delegates entirely to the module; checkNotNullFromProvides turns a null return into a
        // NullPointerException at the point of injection.
        return Preconditions.checkNotNullFromProvides(tagCostModule.providePersonFinanceComparisonUIMapper(resourceManager));
    }
}
