/*
 * Holds a profile id and name with an optional avatar and a nullable subscription flag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerProfileFragment(
    val id: String,
    val name: String,
    val avatar: AvatarFragment.Avatar?,
    val hasActiveSubscription: Boolean?,
) : Fragment.Data
