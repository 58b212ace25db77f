package com.valvorix.core.core_network.fragment

/**
 * Cursor-based pagination fields
 */
data class PaginationByCursorFragment(
  val endCursor: String,
  val startCursor: String,
  val totalItemsCount: Int?,
  val hasNextPage: Boolean,
  val hasPrevPage: Boolean,
) : com.apollographql.apollo.api.Fragment.Data
