package com.valvorix.common.common_models.domain

/** A list row shown while the list loads. */
class LoadingItem(id: String = "loading_item_id") : NonSelectableItem(id)
