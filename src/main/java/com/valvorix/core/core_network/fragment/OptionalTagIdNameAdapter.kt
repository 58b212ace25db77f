/*
 * Maps SeasonTeamsFragment.SeasonTeam to and from a JSON object holding required "id" and "name"
 * strings plus a nullable "tag". Values are gathered in locals while keys arrive in any order, and
 * a key read twice keeps its last value. The result is built only once both required strings are
 * present.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object OptionalTagIdNameAdapter : Adapter<SeasonTeamsFragment.SeasonTeam> {
    private val RESPONSE_KEYS = listOf("id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonTeamsFragment.SeasonTeam {
        var id: String? = null
        var name: String? = null
        var tag: SeasonTeamTagFragment.SeasonTeamTag? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The tag object is wrapped with obj(true), so it is buffered before
                // TypenameBlockAdapter reads it, and a JSON null gives a null tag through
                // NullableAdapter.
                2 -> tag = NullableAdapter(TypenameBlockAdapter.obj(true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws rather than returning, which is why id and name can be passed below
        // as non-null Strings.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        return SeasonTeamsFragment.SeasonTeam(
            id = id,
            name = name,
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonTeamsFragment.SeasonTeam) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        // A null tag is still written, as an explicit JSON null under "tag".
        NullableAdapter(TypenameBlockAdapter.obj(true)).toJson(writer, customScalarAdapters, value.tag)
    }
}
