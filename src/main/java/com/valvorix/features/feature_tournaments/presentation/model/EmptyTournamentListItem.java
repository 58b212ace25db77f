/*
 * Provides a single shared ListItem with a fixed id; the private constructor leaves INSTANCE as
 * the only instance anyone can use.
 */
package com.valvorix.features.feature_tournaments.presentation.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class EmptyTournamentListItem extends ListItem {
    public static final EmptyTournamentListItem INSTANCE = new EmptyTournamentListItem();

    private EmptyTournamentListItem() {
        super("empty_tournament_list_item_id");
    }
}
