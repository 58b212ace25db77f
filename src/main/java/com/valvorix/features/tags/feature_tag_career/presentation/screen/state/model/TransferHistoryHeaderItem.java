/*
 * The private constructor keeps instance as the only object, so this header always appears with
 * the same ListItem id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class TransferHistoryHeaderItem extends ListItem {
    public static final TransferHistoryHeaderItem instance = new TransferHistoryHeaderItem();

    private TransferHistoryHeaderItem() {
        super("transfer_history_header_id");
    }
}
