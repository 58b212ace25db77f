/*
 * Converts RecommendationListClubsFragment.OnStatTeam to and from JSON, with url optional and name
 * required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlNameAdapter : Adapter<RecommendationListClubsFragment.OnStatTeam> {
    private val FIELD_NAMES = listOf("url", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RecommendationListClubsFragment.OnStatTeam {
        var url: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and a url that never appears simply
                // stays null, so neither case is an error.
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is read with the non-null StringAdapter, and if the field is absent, missingField
        // stops parsing here, which lets name be passed on as a non-null value.
        if (name == null) {
            missingField(reader, "name")
        }
        return RecommendationListClubsFragment.OnStatTeam(
            url = url,
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value:
        RecommendationListClubsFragment.OnStatTeam
    ) {
        // url is always written, as JSON null when it is null, so the output carries both names
        // even when url is absent.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
