/*
 * A single shared list item that stands for the loading row of the club match list. It carries its
 * own fixed id string.
 */
package com.valvorix.features.clubs.club_matches.presentation.models;

import com.valvorix.common.common_models.domain.ListItem;

public final class LoaderItem extends ListItem {
    public static final LoaderItem INSTANCE = new LoaderItem();

    /**
     * The constructor is private, so INSTANCE is the only instance of this item.
     */
    private LoaderItem() {
        super("club_match_screen_loader_item_id");
    }
}
