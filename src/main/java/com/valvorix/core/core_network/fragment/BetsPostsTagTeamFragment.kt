/*
 * Holds an item's id, type and optional tag; the nested logo keeps its url untyped.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class BetsPostsTagTeamFragment(
    val id: String,
    val type: String,
    val tag: TagLogoFragment.Tag?
) : Fragment.Data {
  data class Logo(
      val url: Any
  )

  data class Tag(
      val logo: Logo?
  )
}
