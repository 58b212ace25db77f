/*
 * Fragment data for a user's id, name, optional avatar and optional subscription flag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class UserShortDataFragment(
  val id: String,
  val name: String,
  val avatar: Avatar?,
  val hasActiveSubscription: Boolean?
): Fragment.Data {
  data class Avatar(
    val url: Any
  )
}
