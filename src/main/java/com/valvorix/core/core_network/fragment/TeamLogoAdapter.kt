/*
 * Reads and writes a tournament tag made of a required id and an optional logo object. fromJson
 * collects both fields by name index and delegates logo to UrlHolderAdapter, wrapped to accept
 * either a nested object or JSON null. toJson writes both names in the same order.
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

object TeamLogoAdapter : Adapter<MatchTournamentFragment.Tag> {
    private val RESPONSE_NAMES = listOf("id", "logo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTournamentFragment.Tag {
        var id: String? = null
        var logo: MatchTournamentFragment.Logo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested object, and nullable() turns a JSON null into a null
                // logo; an absent logo key also leaves it null.
                1 -> logo = UrlHolderAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only id is mandatory; missingField raises an error when the key never appeared.
        val _flt_id: String = id ?: missingField(reader, "id")

        return MatchTournamentFragment.Tag(
            id = _flt_id,
            logo = logo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTournamentFragment.Tag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("logo")
        value.logo.let { UrlHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, it) }
    }
}
