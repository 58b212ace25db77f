package com.valvorix.common.common_models.domain.tags

/**
 * type states which kind of identifier value holds; UNKNOWN leaves it unclassified.
 */
data class TagIdModel(
    val value: String,
    val type: Type
) {
    enum class Type {
        ID, HRU, UNKNOWN
    }
}
