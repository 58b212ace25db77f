/*
 * Three comment sort orders, whose ordinals follow the declaration order BEST, NEW, AT_FIRST.
 */
package com.valvorix.common.common_models.domain.comments

enum class SortType {

    BEST, NEW, AT_FIRST
}
