/*
 * Provides a single shared ListItem with a fixed id; the private constructor leaves INSTANCE as
 * the only instance anyone can use.
 */
package com.valvorix.features.feature_tournaments.presentation.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class EmptySearchResultItem extends ListItem {
    public static final EmptySearchResultItem INSTANCE = new EmptySearchResultItem();

    private EmptySearchResultItem() {
        super("empty_search_result_item_id");
    }
}
