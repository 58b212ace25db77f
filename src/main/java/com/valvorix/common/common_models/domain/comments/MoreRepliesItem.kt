package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.NonSelectableItem

/** A placeholder for the hidden replies of a comment, replaced by them once loaded. */
class MoreRepliesItem(val parentId: String) : NonSelectableItem("more_replies_$parentId")
