/*
 * Produces GetMatchStatisticsTabDataQuery.StatMatchLite from an object whose "__typename" is read
 * here and whose remaining fields form matchTeams, parsed by HomeAwayAdapter3. Both reads share
 * one object: the selectName loop collects only __typename, reader.rewind() returns to the first
 * key, and HomeAwayAdapter3 parses from there. This needs a reader that can replay the object,
 * such as one created by a buffered obj(true) wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter3

object TypenameWrapperAdapter2 : Adapter<com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.StatMatchLite> {

    private val RESPONSE_NAMES = listOf<String>(
                    "__typename",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.StatMatchLite {
        var typename: String? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        // matchTeams is parsed whatever the typename is, so the object must hold the fields
        // HomeAwayAdapter3 requires.
        val matchTeams = HomeAwayAdapter3.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename was never seen, so typename reaches the constructor
        // as non-null.
        if (typename == null) missingField(reader, "__typename");return GetMatchStatisticsTabDataQuery.StatMatchLite(
                matchTeams = matchTeams,
                typename = typename
,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.StatMatchLite,
    ) {

        writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            // HomeAwayAdapter3 writes the fields of matchTeams flat alongside __typename rather
            // than under a key of their own.
            HomeAwayAdapter3.toJson(writer, customScalarAdapters, value.matchTeams)

    }
}
