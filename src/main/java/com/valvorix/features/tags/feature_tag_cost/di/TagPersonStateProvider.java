/*
 * Produces the TagPersonCostStateReducer from a PersonCostWidgetsUIMapper, the type
 * TagPersonMapperProvider builds, by passing it to TagCostModule.providePersonCostState. The
 * reducer is the last link of the person-screen chain.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonCostWidgetsUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagPersonStateProvider implements Factory<TagPersonCostStateReducer> {
    private final TagCostModule module;
    private final Provider<PersonCostWidgetsUIMapper> personMapperProvider;

    public TagPersonStateProvider(TagCostModule tagCostModule, Provider<PersonCostWidgetsUIMapper> personMapperProvider) {
        this.module = tagCostModule;
        this.personMapperProvider = personMapperProvider;
    }

    @Override
    public TagPersonCostStateReducer get() {
        // If the injected provider is a TagPersonMapperProvider, this call first resolves all five
        // of its mappers before the reducer is built.
        return provideTagPersonState(this.module, personMapperProvider.get());
    }

    public static TagPersonStateProvider create(TagCostModule tagCostModule, Provider<PersonCostWidgetsUIMapper> personMapperProvider) {
        return new TagPersonStateProvider(tagCostModule, personMapperProvider);
    }

    public static TagPersonCostStateReducer provideTagPersonState(TagCostModule tagCostModule, PersonCostWidgetsUIMapper personCostWidgetsUIMapper) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(tagCostModule.providePersonCostState(personCostWidgetsUIMapper));
    }
}
