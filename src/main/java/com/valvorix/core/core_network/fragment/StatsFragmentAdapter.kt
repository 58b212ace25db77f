/*
 * Reads and writes TagShortFragment's stat object, whose shape depends on __typename. fromJson
 * first scans the object for __typename. For each type condition the typename satisfies (statTeam,
 * statPlayer, statTournament), it rewinds the reader and hands the whole object to that
 * condition's adapter. Conditions that do not match leave their field null. toJson writes the
 * typename, then lets each non-null part write its own fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

internal object StatsFragmentAdapter : Adapter<TagShortFragment.StatObject> {

    /**
     * Only __typename is sought in the first pass; after rewinding, the type-specific adapters
     * read the remaining fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagShortFragment.StatObject {
        var typename: String? = null

        l@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@l
            }
        }

        // Without a typename no condition can be evaluated, so a missing __typename throws
        // IllegalStateException here.
        checkNotNull(typename) {
            "__typename was not found"
        }

        var onStatTeam: StatTeamFragment.OnStatTeam? = null
        var onStatPlayer: IdOnlyData? = null
        var onStatTournament: TagShortFragment.OnStatTournament? = null

        // Every matching type condition re-reads the object from its start
        if (possibleTypes("statTeam").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The first pass has already moved the reader past __typename, so the nested adapter
            // needs the reader back at the object's start.
            reader.rewind()
            onStatTeam = IdAdapter6.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("statPlayer").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatPlayer = IdOnlyAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("statTournament").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatTournament = CompetitionFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        return TagShortFragment.StatObject(
            typename = typename,
            onStatTeam = onStatTeam,
            onStatPlayer = onStatPlayer,
            onStatTournament = onStatTournament
        )
    }

    /**
     * There is no writer.name before the fragment adapters. Their fields go flat into this object
     * next to __typename, the same layout fromJson reads from.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagShortFragment.StatObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.onStatTeam != null) {
            IdAdapter6.toJson(writer, customScalarAdapters, value.onStatTeam)
        }
        if (value.onStatPlayer != null) {
            IdOnlyAdapter2.toJson(writer, customScalarAdapters, value.onStatPlayer)
        }
        if (value.onStatTournament != null) {
            CompetitionFragmentAdapter.toJson(writer, customScalarAdapters, value.onStatTournament)
        }
    }
}
