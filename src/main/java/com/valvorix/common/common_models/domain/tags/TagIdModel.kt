package com.valvorix.common.common_models.domain.tags

/**
 * type states which kind of identifier value holds; UNKNOWN leaves it unclassified.
 */
data class TagIdModel(
    val tag: String,
    val type: Type
) {
    /** The id or hru itself; callers set it as tag and read it as value. */
    val value: String get() = tag

    enum class Type {
        ID, HRU, UNKNOWN
    }
}
