/*
 * Reads and writes the current club of the team line-up query: a required string "name" and an
 * optional nested "tag" object. The tag goes through TypenameSecondFragmentAdapter2, wrapped as a
 * buffered object by obj(true) and made nullable, so a JSON null tag becomes a null field. Only
 * name is checked for presence when the object is built.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery

internal object NameTagAdapter3: Adapter<GetTeamLineUpQuery.CurrentClub> {
    /**
     * Order matters: "name" is index 0 and "tag" is index 1 in the when branches.
     */
    private val RESPONSE_NAMES = listOf("name", "tag")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpQuery.CurrentClub {
        var name: String? = null
        var tag: GetTeamLineUpQuery.TeamTagInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tag = TypenameSecondFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "tag" key simply leaves tag null, while an absent "name" throws through
        // missingField.
        return GetTeamLineUpQuery.CurrentClub(name = name ?: missingField(reader, "name"), tag = tag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.CurrentClub) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // Both keys are always written, with null emitted for a null tag.
        writer.name("tag")
        TypenameSecondFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
