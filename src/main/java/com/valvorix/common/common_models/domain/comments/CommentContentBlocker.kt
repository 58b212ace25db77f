/*
 * A list entry that holds only an id, which it passes to ListItem.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.ListItem

data class CommentContentBlocker(
    override val id: String
) : ListItem(id)
