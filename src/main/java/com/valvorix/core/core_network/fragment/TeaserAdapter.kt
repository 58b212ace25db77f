/*
 * Maps MatchTeamsNextMatchFragment, whose single optional teaser object is handed to
 * MatchTeamsNextMatchTeaserAdapter in both directions.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeaserAdapter : Adapter<MatchTeamsNextMatchFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsNextMatchFragment {
        var _teaser: MatchTeamsNextMatchFragment.Teaser? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj() makes the teaser adapter read a nested JSON object, and nullable() accepts
                // a JSON null; a missing key also leaves teaser null through its initial value.
                0 -> _teaser = MatchTeamsNextMatchTeaserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchTeamsNextMatchFragment(
                teaser = _teaser
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsNextMatchFragment) {
        writer.name("teaser")
        // The teaser key is always written, and a null teaser becomes a JSON null.
        MatchTeamsNextMatchTeaserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "teaser"
    )
}
