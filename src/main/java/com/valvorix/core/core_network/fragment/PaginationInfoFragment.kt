/*
 * Holds optional paging values: current page, page size and whether more pages follow.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PaginationInfoFragment(
  val currentPage: Int?,
  val pageSize: Int?,
  val hasNextPage: Boolean?
) : Fragment.Data
