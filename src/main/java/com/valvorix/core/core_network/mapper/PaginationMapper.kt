package com.valvorix.core.core_network.mapper

import com.valvorix.core.core_network.fragment.PaginationByCursorFragment
import com.valvorix.core.core_network.fragment.PaginationInfoFragment

/** Whether a paged list has more: a missing pagination block means it has not. */
class PaginationMapper {
    fun hasNextPage(pagination: PaginationInfoFragment?): Boolean = pagination?.hasNextPage ?: false

    fun mapPagination(pagination: PaginationInfoFragment?): Boolean = hasNextPage(pagination)

    fun toHasMore(pagination: PaginationByCursorFragment?): Boolean = pagination?.hasNextPage ?: false
}
