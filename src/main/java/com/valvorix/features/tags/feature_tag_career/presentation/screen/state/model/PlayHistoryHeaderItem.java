/*
 * The private constructor allows only the shared instance, so every use carries one fixed ListItem
 * id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class PlayHistoryHeaderItem extends ListItem {
    public static final PlayHistoryHeaderItem instance = new PlayHistoryHeaderItem();

    private PlayHistoryHeaderItem() {
        super("play_history_header_id");
    }
}
