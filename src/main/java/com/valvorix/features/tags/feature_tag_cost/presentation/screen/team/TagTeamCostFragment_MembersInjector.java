/*
 * Assigns a ready view-model factory to the team fragment's viewModelFactory field; unlike the
 * person and tournament injectors, it passes the factory itself rather than a dagger Lazy.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team;

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModelFactory;

public abstract class TagTeamCostFragment_MembersInjector {

    public static void injectViewModelFactory(
            TagTeamCostFragment tagTeamCostFragment,
            TagTeamCostViewModelFactory tagTeamCostViewModelFactory
    ) {
        tagTeamCostFragment.viewModelFactory = tagTeamCostViewModelFactory;
    }
}
