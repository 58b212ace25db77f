/*
 * Supplies the team filter UI controller by asking TransfersComponent for it; Dagger's
 * checkNotNullFromProvides throws NullPointerException if the component returns null, so callers
 * never get null.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersFilterUIController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TeamTransfersFilterUIControllerModule implements Factory {
    public static TeamTransfersFilterUIController provideFilterUIController(TransfersComponent component) {
        return Preconditions.checkNotNullFromProvides(component.provideTeamTransfersFilterUIController());
    }
}
