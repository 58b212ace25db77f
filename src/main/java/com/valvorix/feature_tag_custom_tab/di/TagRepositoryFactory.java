/*
 * Dagger factory that turns a TagDataSource from its provider into a TagRepository through the
 * module's provideUseCase method, rejecting a null result. Each get resolves a new data source
 * first and then calls the module.
 */
package com.valvorix.feature_tag_custom_tab.di;

import com.valvorix.feature_tag_custom_tab.domain.TagDataSource;
import com.valvorix.feature_tag_custom_tab.domain.TagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagRepositoryFactory implements Factory<TagRepository> {
    private final Provider dataSourceProvider;
    private final TagCustomTabModule module;

    public TagRepositoryFactory(TagCustomTabModule module, Provider dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static TagRepositoryFactory create(TagCustomTabModule module, Provider dataSourceProvider) {
        return new TagRepositoryFactory(module, dataSourceProvider);
    }

    public static TagRepository provideRepository(TagCustomTabModule instance, TagDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCase(dataSource));
    }

    @Override
    public TagRepository get() {
        // In this component, dataSourceProvider is the TagDataSourceFactory, so every call here
        // also runs the module's provideDataSource.
        return provideRepository(this.module, (TagDataSource) this.dataSourceProvider.get());
    }
}
