/*
 * Supplies the tournament filter UI controller from TransfersComponent through a static method;
 * checkNotNullFromProvides turns a null from the component into a NullPointerException.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.TournamentTransfersFilterUIController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TournamentTransfersFilterUIControllerModule implements Factory {
    public static TournamentTransfersFilterUIController provideFilterUIController(TransfersComponent component) {
        return Preconditions.checkNotNullFromProvides(component.provideTournamentTransfersFilterUIController());
    }
}
