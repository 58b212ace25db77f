/*
 * A single shared list item that stands for the empty state of the club match list. It carries a
 * fixed id string.
 */
package com.valvorix.features.clubs.club_matches.presentation.models;

import com.valvorix.common.common_models.domain.ListItem;

public final class EmptyItem extends ListItem {
    public static final EmptyItem INSTANCE = new EmptyItem();

    /**
     * The constructor is private, so INSTANCE is the only instance and identity checks against it
     * hold.
     */
    private EmptyItem() {
        super("club_match_screen_empty_item_id");
    }
}
