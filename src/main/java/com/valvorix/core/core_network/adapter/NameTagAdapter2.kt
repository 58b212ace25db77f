/*
 * Converts the current club of GetTeamSquadStatisticsQuery, which has a required string name and
 * an optional tag handled by TypenameFragmentAdapter54. The tag is read through obj(true), the
 * buffered form that holds the whole nested object in memory before that adapter reads it. It is
 * also read through nullable(), so a JSON null leaves tag null.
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
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

object NameTagAdapter2 : Adapter<GetTeamSquadStatisticsQuery.CurrentClub> {
    private val RESPONSE_NAMES = listOf("name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadStatisticsQuery.CurrentClub {
        var name: String? = null
        var tag: GetTeamSquadStatisticsQuery.TagTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tag = TypenameFragmentAdapter54.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only name is required. A missing name throws through missingField, while a missing tag
        // stays null.
        if (name == null) {
            missingField(reader, "name")
        }
        return GetTeamSquadStatisticsQuery.CurrentClub(
            name = name,
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadStatisticsQuery.CurrentClub) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        // The same buffered, nullable wrapper is used when writing, so a null tag is written as
        // JSON null.
        TypenameFragmentAdapter54.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
