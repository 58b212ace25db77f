/*
 * Defines one shared list item, reached through INSTANCE, whose fixed id string is passed up by
 * the private constructor.
 */
package com.valvorix.features.match.feature_match_home.presentation.ui_models;

import com.valvorix.common.common_models.domain.ListItem;

public final class FullTableButtonItem extends ListItem {

    public static final FullTableButtonItem INSTANCE = new FullTableButtonItem();

    private FullTableButtonItem() {
        super("full_table_button_item_id");
    }
}
