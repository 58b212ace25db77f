package com.valvorix.core.core_network.fragment

data class OnStatMatchSeriesLite(
    val winner: Winner?,
    val items: List<Item>,
)
