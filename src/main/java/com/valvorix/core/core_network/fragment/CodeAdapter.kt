/*
 * Converts a lineup formation object between JSON and MatchSquadLineUpListFragment.Formation,
 * whose one field "code" is a required string; fromJson and toJson share only the name list.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CodeAdapter : Adapter<MatchSquadLineUpListFragment.Formation> {
    private val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadLineUpListFragment.Formation {
        var code: String? = null
        // The loop keeps reading while selectName returns 0, the only listed index, so a repeated
        // "code" key leaves the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            code = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // missingField throws, so an object without "code" never becomes a Formation.
        if (code == null) {
            missingField(reader, "code")
        }
        return MatchSquadLineUpListFragment.Formation(code = code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadLineUpListFragment.Formation) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
