/*
 * Reads and writes TeamTypeFragment's CurrentNational object, which is made of the string fields
 * id and teamType. fromJson gathers both by name and throws through missingField if either is
 * missing, and toJson emits them under the same names.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.TeamTypeFragment.CurrentNational

object TeamTypeFragmentAdapter : com.apollographql.apollo.api.Adapter<CurrentNational> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): CurrentNational {
        var id: String? = null
        var teamType: String? = null
        while (true) {
            // Position 0 in RESPONSE_NAMES is id and 1 is teamType, so the list and the branches
            // must stay in step. Any other result stops the loop.
            when (reader.selectName(TeamTypeFragmentAdapter.RESPONSE_NAMES)) {
                0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> teamType = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            com.apollographql.apollo.api.missingField(reader, "id")
        }
        if (teamType == null) {
            com.apollographql.apollo.api.missingField(reader, "teamType")
        }
        return CurrentNational(id = id, teamType = teamType)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: CurrentNational
    ) {
        writer.name("id")
        // The nullable string adapter writes a JSON null for a null value instead of failing.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("teamType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamType)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "teamType")
}
