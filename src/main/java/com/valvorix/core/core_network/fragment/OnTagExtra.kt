/*
 * Holds an id and name with an optional avatar and subscription flag.
 */
package com.valvorix.core.core_network.fragment

data class OnTagExtra(
    val id: String,
    val name: String,
    val avatar: UrlFragment.Avatar?,
    val hasActiveSubscription: Boolean?,
)
