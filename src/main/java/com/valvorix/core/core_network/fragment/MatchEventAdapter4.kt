/*
 * Decodes and encodes a polymorphic match event object by reading its __typename and then handing
 * the whole object to whichever of ten branch adapters matches that type. fromJson makes one pass
 * that picks out only __typename. Then, for each candidate type that matches, it rewinds the
 * reader and lets that branch's adapter parse every field again from the start. The result keeps
 * the typename plus ten nullable branches, and only those whose type check passed are set. toJson
 * reverses this: it writes __typename and then lets each non-null branch write its own fields into
 * the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object MatchEventAdapter4 : Adapter<Value> {

    /**
     * Only __typename is selected on the first pass; every other field is left for the branch
     * adapters to read after a rewind.
     */
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
        var __typename: String? = null

        // The loop stops as soon as selectName returns anything other than 0, so this pass only
        // captures the value of __typename.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object with no __typename cannot be routed to a branch, so parsing fails here with
        // IllegalStateException rather than returning a Value with every branch null.
        __typename ?: throw IllegalStateException("__typename was not found")

        // Each inline fragment is read only when the typename matches it
        var onStatMatchStarted: MatchEvents.OnStatMatchStarted? = null
        // Example: for __typename "statRedCard" only the statRedCard check passes, so EventAdapter
        // parses the object and the other nine branches stay null.
        if (possibleTypes("statMatchStarted").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding returns the reader to the start of the current object. Without it, the
            // branch adapter would begin after the fields the first pass already consumed and
            // would miss them.
            reader.rewind()
            onStatMatchStarted = TimeAdapter3.fromJson(reader, customScalarAdapters)
        }
        var onStatMatchEnded: MatchEvents.OnStatMatchEnded? = null
        if (possibleTypes("statMatchEnded").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatMatchEnded = TimeAdapter2.fromJson(reader, customScalarAdapters)
        }
        var onStatBreakStart: StatBreakFragment.OnStatBreakStart? = null
        if (possibleTypes("statBreakStart").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatBreakStart = TimeAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStatYellowCard: MatchEvents.OnStatYellowCard? = null
        if (possibleTypes("statYellowCard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatYellowCard = BroadcastMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStatRedCard: MatchEvents.OnStatRedCard? = null
        if (possibleTypes("statRedCard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatRedCard = EventAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStatYellowRedCard: MatchEvents.OnStatYellowRedCard? = null
        if (possibleTypes("statYellowRedCard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatYellowRedCard =
                TypenameFragmentAdapter16.fromJson(reader, customScalarAdapters)
        }
        var onStatScoreChange: MatchEventsFragment.OnStatScoreChange? = null
        if (possibleTypes("statScoreChange").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatScoreChange = TypenameFragmentAdapter13.fromJson(reader, customScalarAdapters)
        }
        var onStatSubstitution: MatchEvents.OnStatSubstitution? = null
        if (possibleTypes("statSubstitution").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatSubstitution = TypedFragmentWithDataAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStatPenaltyShootout: MatchEvents.OnStatPenaltyShootout? = null
        if (possibleTypes("statPenaltyShootout").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatPenaltyShootout = TypenameFragmentAdapter12.fromJson(reader, customScalarAdapters)
        }
        var onStatInjury: MatchEvents.OnStatInjury? = null
        if (possibleTypes("statInjury").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatInjury = MatchIncidentAdapter.fromJson(reader, customScalarAdapters)
        }
        // Unmatched branches are passed as null. The typename stored is the one read in the first
        // pass.
        return Value(
            __typename = __typename,
            onStatMatchStarted = onStatMatchStarted,
            onStatMatchEnded = onStatMatchEnded,
            onStatBreakStart = onStatBreakStart,
            onStatYellowCard = onStatYellowCard,
            onStatRedCard = onStatRedCard,
            onStatYellowRedCard = onStatYellowRedCard,
            onStatScoreChange = onStatScoreChange,
            onStatSubstitution = onStatSubstitution,
            onStatPenaltyShootout = onStatPenaltyShootout,
            onStatInjury = onStatInjury
        )
    }

    /**
     * No writer.name is written before the branch adapters, so their fields land directly in this
     * object beside __typename, matching the flat layout fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Branches are written in the same fixed order in which they are read, and each is skipped
        // when null, so only the fields of set branches appear in the output.
        if (value.onStatMatchStarted != null) {
            TimeAdapter3.toJson(writer, customScalarAdapters, value.onStatMatchStarted)
        }
        if (value.onStatMatchEnded != null) {
            TimeAdapter2.toJson(writer, customScalarAdapters, value.onStatMatchEnded)
        }
        if (value.onStatBreakStart != null) {
            TimeAdapter.toJson(writer, customScalarAdapters, value.onStatBreakStart)
        }
        if (value.onStatYellowCard != null) {
            BroadcastMessageAdapter.toJson(writer, customScalarAdapters, value.onStatYellowCard)
        }
        if (value.onStatRedCard != null) {
            EventAdapter.toJson(writer, customScalarAdapters, value.onStatRedCard)
        }
        if (value.onStatYellowRedCard != null) {
            TypenameFragmentAdapter16.toJson(writer, customScalarAdapters, value.onStatYellowRedCard)
        }
        if (value.onStatScoreChange != null) {
            TypenameFragmentAdapter13.toJson(writer, customScalarAdapters, value.onStatScoreChange)
        }
        if (value.onStatSubstitution != null) {
            TypedFragmentWithDataAdapter.toJson(writer, customScalarAdapters, value.onStatSubstitution)
        }
        if (value.onStatPenaltyShootout != null) {
            TypenameFragmentAdapter12.toJson(writer, customScalarAdapters, value.onStatPenaltyShootout)
        }
        if (value.onStatInjury != null) {
            MatchIncidentAdapter.toJson(writer, customScalarAdapters, value.onStatInjury)
        }
    }
}
