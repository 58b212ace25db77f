/*
 * Maps RecommendationListClubsFragment.Club, an object with a required string id and an optional
 * nested statObject parsed by StatTeamAdapter. Reading and writing both go through the same
 * wrapped adapter, so the nested object is handled alike in each direction.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StatEntryAdapter : Adapter<RecommendationListClubsFragment.Club> {
    private val RESPONSE_NAMES = listOf("id", "statObject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationListClubsFragment.Club {
        var id: String? = null
        var statObject: RecommendationListClubsFragment.StatObject? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object, which lets StatTeamAdapter rewind within
                // it. nullable() turns a JSON null into a null statObject instead of an error.
                1 -> statObject = StatTeamAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required; an absent statObject just stays null.
        return RecommendationListClubsFragment.Club(
            id = id ?: missingField(reader, "id"),
            statObject = statObject
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationListClubsFragment.Club) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("statObject")
        StatTeamAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statObject)
    }
}
