package com.valvorix.core.core_network.source

import com.valvorix.core.core_network.models.NetworkRequestModels

/** Share links of the app's pages. */
interface ItemDetailsSource {
    suspend fun loadItemDetails(requestModels: NetworkRequestModels, locale: String): String
}
