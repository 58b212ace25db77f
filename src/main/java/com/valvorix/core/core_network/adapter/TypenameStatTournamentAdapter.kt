/*
 * Decodes GetTagTournamentHeaderDataByIdQuery.StatObject, whose only fixed field is __typename,
 * plus an inline part that applies to one concrete type. fromJson first finds __typename and fails
 * if it is absent. Only when the type check on that name passes does it rewind and parse the whole
 * object with TournamentAdapter. toJson writes __typename and adds the tournament fields only when
 * onStatTournament is present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object TypenameStatTournamentAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.StatObject> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTournamentHeaderDataByIdQuery.StatObject {
        // Stays null unless the type check further down passes.
        var onStatTournament: GetTagTournamentHeaderDataByIdQuery.OnStatTournament? = null
        var __typename: kotlin.String? = null
        while (true) {
            // The loop stores __typename and continues while selectName returns 0, and it breaks
            // on any other result.
            val result = reader.selectName(RESPONSE_NAMES)
            if (result == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                continue
            }
            break
        }
        // Unlike the other adapters, a missing __typename raises IllegalStateException directly
        // rather than going through missingField, and no inline fragment is attempted.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The inline fragment is only read when the object is a statTournament
        if (possibleTypes("statTournament").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // The reader goes back to the start of the object so that TournamentAdapter sees every
            // field, not just those after __typename.
            reader.rewind()
            onStatTournament = TournamentAdapter.fromJson(reader, customScalarAdapters)
        }
        // For example, __typename "statTournament" passes the check and gives a filled
        // onStatTournament. Any other name skips the second pass and leaves it null.
        return GetTagTournamentHeaderDataByIdQuery.StatObject(
            __typename = __typename,
            onStatTournament = onStatTournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.StatObject
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null means the object was not a statTournament, so only __typename is written. Otherwise
        // TournamentAdapter's fields join the same object.
        if (value.onStatTournament != null) {
            TournamentAdapter.toJson(writer, customScalarAdapters, value.onStatTournament)
        }
    }
}
