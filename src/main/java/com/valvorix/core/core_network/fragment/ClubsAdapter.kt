/*
 * Converts the one-field object holding clubs between JSON and RecommendationListClubsFragment,
 * and hands each list entry to StatEntryAdapter in both directions.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ClubsAdapter : Adapter<RecommendationListClubsFragment> {
    private val RESPONSE_NAMES = listOf("clubs")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationListClubsFragment {
        var clubs: List<RecommendationListClubsFragment.Club>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes each entry object, list() walks the array, and nullable()
                // lets a JSON null yield a null list. An absent key also leaves clubs null, so no
                // field is required.
                0 -> clubs = StatEntryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecommendationListClubsFragment(
            clubs = clubs
        )
    }

    /**
     * Writes only the name/value pair; the braces of the enclosing object come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationListClubsFragment) {
        writer.name("clubs")
        StatEntryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.clubs)
    }
}
