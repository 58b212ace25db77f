package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.Category
import com.valvorix.core.core_network.fragment.SportsFragment
import com.valvorix.core.core_network.type.SportID

/** Sport ids of the app (category ids) to the server's SportID and back. */
class SportsMapper {
    /** A name the server does not know gives UNKNOWN__. */
    fun map(sportId: String): SportID = SportID.fromRawValue(sportId.uppercase())

    fun toSportId(sportId: String?): SportID? = sportId?.takeIf { it.isNotEmpty() }?.let(::map)

    /** Null or empty input gives null, so the query sends no sport filter. */
    fun toSportIds(sports: List<String?>?): List<SportID>? =
        sports?.mapNotNull(::toSportId)?.takeIf { it.isNotEmpty() }

    /** The server's sports as the categories of the sport picker; FOOTBALL comes selected. */
    fun toSports(sportList: List<SportsFragment.SportList?>?): List<Category> =
        sportList.orEmpty().filterNotNull().map { sport ->
            Category(
                id = sport.id.rawValue,
                name = sport.name.defaultValue.orEmpty(),
                selected = sport.id == SportID.FOOTBALL,
            )
        }
}
