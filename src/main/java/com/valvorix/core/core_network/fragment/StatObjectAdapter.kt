/*
 * Reads and writes a polymorphic stat object whose concrete shape depends on __typename. fromJson
 * first takes __typename, then for each of three type names rewinds and runs the matching fragment
 * adapter over the same object. toJson writes __typename and then the fields of whichever fragment
 * is present into that object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StatObjectAdapter : Adapter<StatObjectFragment.StatObject> {
    private val FIELD_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StatObjectFragment.StatObject {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException here instead of going through
        // missingField. The branches below cannot be chosen without it.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        // Each fragment whose type matches is read again from the start of the object
        var statTeam: FragmentData.IdHolder? = null
        // possibleTypes with one name is true only when __typename equals that name, so the three
        // checks exclude each other. For __typename "statPlayer", only ClubMemberAdapter runs and
        // statTeam and statTournament stay null. An unrecognized typename leaves all three null.
        if (possibleTypes("statTeam").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            // Each rewind is needed because the first loop, and any earlier fragment read, has
            // already consumed the object.
            reader.rewind()
            statTeam = IdFragmentAdapter2.fromJson(reader, customScalarAdapters)
        }
        var statPlayer: FragmentData.ClubMemberData? = null
        if (possibleTypes("statPlayer").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            statPlayer = ClubMemberAdapter.fromJson(reader, customScalarAdapters)
        }
        var statTournament: FragmentData.Id? = null
        if (possibleTypes("statTournament").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            statTournament = IdFragmentAdapter3.fromJson(reader, customScalarAdapters)
        }
        return StatObjectFragment.StatObject(
            typename = __typename,
            statTeam = statTeam,
            statPlayer = statPlayer,
            statTournament = statTournament,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatObjectFragment.StatObject,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Null fragments are skipped rather than written as null, so for an unrecognized typename
        // the output holds only __typename.
        if (value.statTeam != null) {
            IdFragmentAdapter2.toJson(writer, customScalarAdapters, value.statTeam)
        }
        if (value.statPlayer != null) {
            ClubMemberAdapter.toJson(writer, customScalarAdapters, value.statPlayer)
        }
        if (value.statTournament != null) {
            IdFragmentAdapter3.toJson(writer, customScalarAdapters, value.statTournament)
        }
    }
}
