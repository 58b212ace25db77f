/*
 * Converts the StatMatch object of GetMatchShortInfoQuery between JSON and its model. fromJson
 * reads the keys in any order into local variables. It then enforces that id and status are
 * present, while tabs stays optional. toJson always writes the three fields in the fixed order id,
 * status, tabs. Each tab element is handled by TypenameAndFragmentOneAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchShortInfoQuery
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchTabsAdapter : Adapter<GetMatchShortInfoQuery.StatMatch> {
    /**
     * The when branches use these positions, so 0 is id, 1 is status and 2 is tabs. Reordering
     * this list without changing the branches would store values in the wrong fields.
     */
    private val responseNames: List<String> = listOf("id", "status", "tabs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchShortInfoQuery.StatMatch {
        var id: String? = null
        var status: MatchStatus? = null
        var tabs: List<GetMatchShortInfoQuery.Tab?>? = null
        // selectName returns the index of a known key, skips unknown ones, and returns another
        // value at the end of the object, which breaks the loop.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                // The adapter chain reads an optional list whose elements may each be null. Each
                // element is an object read by obj(true), which buffers it so the tab adapter can
                // read it more than once. For example, "tabs": [null, {...}] gives a two-element
                // list whose first element is null.
                2 -> tabs = TypenameAndFragmentOneAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and status are required, and missingField throws if either never appeared. A missing
        // tabs key simply leaves tabs null.
        return GetMatchShortInfoQuery.StatMatch(
            id = id ?: missingField(reader, "id"),
            status = status ?: missingField(reader, "status"),
            tabs = tabs
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchShortInfoQuery.StatMatch) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("tabs")
        TypenameAndFragmentOneAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tabs)
    }
}
