/*
 * Builds GetMatchTableTabDataQuery.StatMatchLite from an object that carries a __typename plus
 * fields belonging to a fragment read by HomeAwayAdapter3. fromJson picks up __typename first,
 * then rewinds the reader so that the fragment adapter parses the same object from its start.
 * toJson writes __typename and then lets the fragment adapter add its own keys to the same object,
 * without a nested key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter3

object TypenameDataAdapter : Adapter<GetMatchTableTabDataQuery.StatMatchLite> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchTableTabDataQuery.StatMatchLite {
        var typename: String? = null
        // The loop exits only through the else branch, which either returns or throws.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                else -> {
                    // The fragment is read from the start of the same object.
                    reader.rewind()
                    // The fragment is parsed before the typename check, so fragment parsing runs
                    // even when __typename turns out to be missing.
                    val matchTeams = HomeAwayAdapter3.fromJson(reader, customScalarAdapters)
                    if (typename == null) {
                        // missingField throws, so a StatMatchLite is never built without a
                        // typename.
                        missingField(reader, "__typename")
                    } else {
                        return GetMatchTableTabDataQuery.StatMatchLite(
                            typename = typename,
                            matchTeams = matchTeams,
                        )
                    }
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchTableTabDataQuery.StatMatchLite,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No writer.name comes before this call, so the fragment's fields land beside __typename
        // in the same object.
        HomeAwayAdapter3.toJson(writer, customScalarAdapters, value.matchTeams)
    }
}
