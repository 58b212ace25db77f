/*
 * Holds one shared "load more" entry for the match screen list, built once with a fixed id string
 * handed to ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches;

import com.valvorix.common.common_models.domain.ListItem;

public final class MatchScreenLoadMoreItem extends ListItem {

    public static final MatchScreenLoadMoreItem INSTANCE = new MatchScreenLoadMoreItem();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private MatchScreenLoadMoreItem() {
        super("match_screen_load_more_item_id");
    }
}
