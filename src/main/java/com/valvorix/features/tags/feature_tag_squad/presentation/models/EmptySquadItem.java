/*
 * One shared ListItem instance with a fixed id string; the private constructor makes INSTANCE the
 * only copy that can exist.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models;

import com.valvorix.common.common_models.domain.ListItem;

public final class EmptySquadItem extends ListItem {

    public static final EmptySquadItem INSTANCE = new EmptySquadItem();

    private EmptySquadItem() {
        super("line_up_empty_item_id");
    }

}
