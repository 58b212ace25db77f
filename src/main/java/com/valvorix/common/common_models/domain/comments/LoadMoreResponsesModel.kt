package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.NonSelectableItem

/** The "load more replies" row under a comment thread. */
class LoadMoreResponsesModel(val parentId: String) : NonSelectableItem("load_more_responses_$parentId")
