/*
 * Comments header element with no fields; its constructor fixes every NonSelectableItem argument.
 */
package com.valvorix.common.common_models.domain.comments;

import com.valvorix.common.common_models.domain.NonSelectableItem;

public final class CommentsHeaderItem extends NonSelectableItem {

    public CommentsHeaderItem() {
        super();
    }
}
