/*
 * Converts GetPlayerTeaserMatchesQuery.Data to and from an object whose single required field
 * "stat" is parsed and written by FootballHolderAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery

internal object StatHolderAdapter7 : Adapter<GetPlayerTeaserMatchesQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerTeaserMatchesQuery.Data {
        // Remains null unless "stat" appears. If the key occurs twice, the second value wins.
        var stat: GetPlayerTeaserMatchesQuery.Stat? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Uses obj() without nullable(), matching the non-null Stat type of this query.
                0 -> stat = FootballHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "stat" was never seen, missingField throws with that field name instead of returning
        // Data.
        return GetPlayerTeaserMatchesQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerTeaserMatchesQuery.Data
    ) {
        // No object is opened here, so the writer must already be positioned inside one.
        writer.name("stat")
        FootballHolderAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.stat
        )
    }

    private val RESPONSE_NAMES = listOf("stat")
}
