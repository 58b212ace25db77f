/*
 * Converts MatchTeamLiteDataFragment.Tag to and from JSON for Apollo, reading an "id" string and
 * an optional "logo" object. fromJson gathers the fields into local nullable variables and then
 * builds the Tag, failing through missingField when id never appeared. toJson writes both fields
 * in a fixed order and delegates the logo to the same wrapped adapter used for reading.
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

object TeamFragmentAdapter3 : Adapter<MatchTeamLiteDataFragment.Tag> {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches: "id" gives 0 and "logo" gives 1.
     */
    private val FIELD_NAMES = listOf("id", "logo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamLiteDataFragment.Tag {
        var id: String? = null
        var logo: MatchTeamLiteDataFragment.Logo? = null

        // Reads known fields until a name outside FIELD_NAMES ends the object
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the logo as a nested object, and nullable() turns a JSON null into a
                // null logo.
                1 -> logo = UrlWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchTeamLiteDataFragment.Tag(
            id = id ?: missingField(reader, "id"),
            logo = logo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamLiteDataFragment.Tag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("logo")
        UrlWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
}
