/*
 * Converts GetTeamTeaserMatchesData between JSON and its model; its single required field, stat,
 * is a nested object handled by FootballSectionAdapter. toJson delegates to write, which emits
 * stat in the same form that fromJson reads.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery

object StatWrapperAdapter9 : Adapter<GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesData> {
    private val FIELD_NAMES = listOf("stat")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesData) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesData {
        var stat: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStat? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() makes FootballSectionAdapter read stat as a nested JSON object rather than
                // as fields of the current one.
                0 -> stat = FootballSectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // stat is required: for {} or an object where stat never appears, missingField stops
        // parsing and the constructor is never reached.
        if (stat == null) {
            missingField(reader, "stat")
        }
        return GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesData(
            stat = stat
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesData) {
        writer.name("stat")
        FootballSectionAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
