/*
 * Decodes a bracket value that can be one of several stat types, choosing inline fragments by its
 * __typename field. fromJson first scans the object for __typename. For each of three fragment
 * types, it then tests whether that typename matches; on a match, it rewinds and hands the whole
 * object to that fragment's adapter. The resulting Value keeps the typename plus whichever
 * fragments matched, and the others stay null. toJson writes __typename and then lets each present
 * fragment adapter add its own fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

public object StatsUnionAdapter : Adapter<BracketFragment.Value> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Value {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a typename no fragment can be chosen, so parsing fails here instead of returning
        // an empty value.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each matching inline fragment re-reads the object from its start
        var onStatMatchSeriesLite: OnStatMatchSeriesLite? = null
        // evaluate compares the typename with the single possible type listed. For example, a
        // __typename of statMatchLite fails this check and fills only onStatMatchLite below.
        if (possibleTypes("statMatchSeriesLite").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatMatchSeriesLite =
                    WinnerItemsAdapter.fromJson(reader, customScalarAdapters)
        }

        var onStatMatchLite: BracketFragment.OnStatMatchLite? = null
        if (possibleTypes("statMatchLite").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatMatchLite =
                    TypenameFragmentAdapter9.fromJson(reader, customScalarAdapters)
        }

        var onStatTeamLite: StatTeamFragment.OnStatTeamLite? = null
        if (possibleTypes("statTeamLite").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatTeamLite = TypedFragmentAdapter3.fromJson(reader,
            customScalarAdapters)
        }

        return BracketFragment.Value(
      __typename,
            onStatMatchSeriesLite,
            onStatMatchLite,
            onStatTeamLite
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: BracketFragment.Value,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name is written before the fragment adapters run, so their fields go directly into
        // this object beside __typename, not into a nested object.
        if (value.onStatMatchSeriesLite != null) {
            WinnerItemsAdapter.toJson(writer, customScalarAdapters,
                    value.onStatMatchSeriesLite)
        }

        if (value.onStatMatchLite != null) {
            TypenameFragmentAdapter9.toJson(writer, customScalarAdapters,
                    value.onStatMatchLite)
        }

        if (value.onStatTeamLite != null) {
            TypedFragmentAdapter3.toJson(writer, customScalarAdapters,
                    value.onStatTeamLite)
        }
    }
}
