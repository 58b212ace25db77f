/*
 * Short stadium record for a match: tag id, name, capacity and attendance as plain Ints, plus the
 * city and country names.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchStadiumShortModel(
    val tagId: String,
    val name: String,
    val capacity: Int,
    val attendance: Int,
    val cityName: String,
    val countryName: String,
) {
    override fun toString(): String =
        "MatchStadiumShortModel(tagId=$tagId, name=$name, capacity=$capacity, " +
            "attendance=$attendance, cityName=$cityName, countryName=$countryName)"
}
