/*
 * Reads and writes a StatTeam of the team short teaser matches query, whose single teaser field is
 * an optional nested object parsed by PagingInfoAdapter. fromJson performs no missing-field check.
 * An object that lacks teaser and one holding teaser: null both yield StatTeam(teaser = null).
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery

object TeaserHolderAdapter : Adapter<GetTeamShortTeaserMatchesQuery.StatTeam> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamShortTeaserMatchesQuery.StatTeam {
        var teaser: GetTeamShortTeaserMatchesQuery.Teaser? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() catches a JSON null before PagingInfoAdapter sees it. Otherwise obj()
                // opens the nested object and closes it once PagingInfoAdapter has read the nested
                // fields.
                0 -> teaser =
                    PagingInfoAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamShortTeaserMatchesQuery.StatTeam(
            teaser = teaser,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamShortTeaserMatchesQuery.StatTeam,
    ) {
        writer.name("teaser")
        PagingInfoAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.teaser)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "teaser",
    )
}
