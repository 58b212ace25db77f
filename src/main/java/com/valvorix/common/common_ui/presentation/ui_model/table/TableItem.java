/*
 * Abstract base for table rows; it passes null to ListItem's constructor instead of an id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table;

import com.valvorix.common.common_models.domain.ListItem;

public abstract class TableItem extends ListItem {

    protected TableItem() {
        super(null);
    }
}
