/*
 * Stores an id, an ad unit id and an offsets flag as a ListItem. Equality and hashing cover all
 * three fields, so two instances built separately from the same values count as the same item.
 */
package com.valvorix.common.common_ui.presentation.ui_model.comment

import com.valvorix.common.common_models.domain.ListItem

class CommentAdBannerUIModel(
    override val id: String,
    val adUnitId: String,
    val offsets: Boolean,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentAdBannerUIModel) return false
        return when {
            this.id != other.id -> false
            this.adUnitId != other.adUnitId -> false
            this.offsets != other.offsets -> false
            else -> true
        }
    }

    /**
     * Combines the three fields with the usual multiplier of 31, in the same order that equals
     * checks them, so equal instances always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + adUnitId.hashCode()
        result = 31 * result + offsets.hashCode()
        return result
    }

    override fun toString(): String =
        "CommentAdAaBannerUIModel(id=$id, adUnitId=$adUnitId, offsets=$offsets)"
}
