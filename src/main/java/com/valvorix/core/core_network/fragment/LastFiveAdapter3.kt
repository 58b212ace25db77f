/*
 * Maps the LastAwayMatches part of StandingLineWithAwayFragment, which holds one optional list of
 * recent matches whose elements are handled by LastFiveMatchAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LastFiveAdapter3 : Adapter<StandingLineWithAwayFragment.LastAwayMatches> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandingLineWithAwayFragment.LastAwayMatches {
        var _lastFive: List<StandingLineWithAwayFragment.LastFive?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Read the wrappers from the inside out: each element is an object via obj(true),
                // an element may be null, the elements form a list, and the list may be null; e.g.
                // [{…}, null] gives two entries with the second null.
                0 -> _lastFive = LastFiveMatchAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return StandingLineWithAwayFragment.LastAwayMatches(
                lastFive = _lastFive
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StandingLineWithAwayFragment.LastAwayMatches) {
        writer.name("lastFive")
        // Same wrapper chain as fromJson, so the written shape matches what is read.
        LastFiveMatchAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastFive)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "lastFive"
    )
}
