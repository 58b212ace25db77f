/*
 * Builds the PersonHeaderStateReducer by fetching a PersonTagsMapper from its provider and passing
 * it to TagsHeaderModule.providePersonState.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.mapper.PersonTagsMapper;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.PersonHeaderStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersonHeaderStateFactory implements Factory<PersonHeaderStateReducer> {
    private final TagsHeaderModule module;

    private final Provider<PersonTagsMapper> mapperProvider;

    public PersonHeaderStateFactory(TagsHeaderModule module,
            Provider<PersonTagsMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static PersonHeaderStateFactory create(TagsHeaderModule module,
            Provider<PersonTagsMapper> mapperProvider) {
        return new PersonHeaderStateFactory(module, mapperProvider);
    }

    /**
     * Static entry for callers that already hold a mapper; no provider is touched on this path.
     */
    public static PersonHeaderStateReducer providePersonState(TagsHeaderModule module,
            PersonTagsMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.providePersonState(mapper));
    }

    @Override
    public PersonHeaderStateReducer get() {
        // The mapper is resolved again on every get(), so each reducer is built around whatever
        // the mapper provider returns at that moment.
        return providePersonState(module, mapperProvider.get());
    }
}
