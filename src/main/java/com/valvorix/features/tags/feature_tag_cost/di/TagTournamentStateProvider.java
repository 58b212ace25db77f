/*
 * Produces the TagTournamentCostStateReducer from a TagTournamentScreenUIMapper, the type
 * TagTournamentMapperProvider builds, via TagCostModule.provideTournamentCostState. It ends the
 * tournament chain the same way TagPersonStateProvider ends the person one.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentScreenUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagTournamentStateProvider implements Factory<TagTournamentCostStateReducer> {
    private final TagCostModule module;
    private final Provider<TagTournamentScreenUIMapper> tournamentMapperProvider;

    public TagTournamentStateProvider(TagCostModule tagCostModule, Provider<TagTournamentScreenUIMapper> tournamentMapperProvider) {
        this.module = tagCostModule;
        this.tournamentMapperProvider = tournamentMapperProvider;
    }

    @Override
    public TagTournamentCostStateReducer get() {
        // If the injected provider is a TagTournamentMapperProvider, this one call first resolves
        // all six of its mappers before the reducer is created.
        return provideTagTournamentState(this.module, tournamentMapperProvider.get());
    }

    public static TagTournamentStateProvider create(TagCostModule tagCostModule, Provider<TagTournamentScreenUIMapper> tournamentMapperProvider) {
        // Holds both arguments without calling either; the mapper is first requested in get().
        return new TagTournamentStateProvider(tagCostModule, tournamentMapperProvider);
    }

    public static TagTournamentCostStateReducer provideTagTournamentState(TagCostModule tagCostModule, TagTournamentScreenUIMapper tagTournamentScreenUIMapper) {
        // A null reducer from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTournamentCostState(tagTournamentScreenUIMapper));
    }
}
