/*
 * Apollo fragment data; its PaginationInfo carries a typename and optional PaginationInfoFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PaginatedFragment : Fragment.Data {

    data class PaginationInfo(
        val typename: String,
        val paginationInfoFragment: PaginationInfoFragment?,
    )
}
