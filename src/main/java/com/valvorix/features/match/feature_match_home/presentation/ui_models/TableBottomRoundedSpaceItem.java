/*
 * Provides one shared list item through INSTANCE; the private constructor blocks other instances,
 * so every use carries the same fixed id.
 */
package com.valvorix.features.match.feature_match_home.presentation.ui_models;

import com.valvorix.common.common_models.domain.ListItem;

public final class TableBottomRoundedSpaceItem extends ListItem {

    public static final TableBottomRoundedSpaceItem INSTANCE = new TableBottomRoundedSpaceItem();

    private TableBottomRoundedSpaceItem() {
        super("table_bottom_rounded_space_item_id");
    }
}
