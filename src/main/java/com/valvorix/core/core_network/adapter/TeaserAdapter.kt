/*
 * Maps GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStatTeam, which carries one optional object
 * field, teaser, read and written through PageCursorsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery

object TeaserAdapter : Adapter<GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStatTeam> {

    private val RESPONSE_NAMES = listOf("teaser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStatTeam {
        // Stays null if teaser is missing or explicitly null. That null is returned as is because
        // the field is optional.
        var teaser: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesTeaser? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for JSON null first. Otherwise obj() reads the braces around
                // PageCursorsAdapter's fields, and unlike obj(true) it makes no buffered copy.
                0 -> teaser =
                    PageCursorsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStatTeam(
            teaser = teaser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStatTeam
    ) {
        writer.name("teaser")
        // teaser is always named in the output, and null is written when the property is null.
        PageCursorsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
    }
}
