package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.cost.TagCostPersonData

/** Cost data of a tag by its stat id: GetTagPersonCost (a player's market value tab). */
interface CountrySource {
    suspend fun loadCountry(personStatId: String): TagCostPersonData
}
