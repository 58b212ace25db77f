package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.NonSelectableItem

/** The spinner row while comments load. */
class CommentsLoaderModel(id: String = "comments_loader_item_id") : NonSelectableItem(id)
