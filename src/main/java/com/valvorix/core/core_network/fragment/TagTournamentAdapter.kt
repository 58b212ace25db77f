/*
 * Handles CareerTransfer.Extra, whose interfaceTitleData exists only when the object's concrete
 * type is TagTournamentExtra. fromJson reads __typename and evaluates that condition, and only on
 * a match rewinds so InterfaceTitleAdapter5 reads the same fields. toJson writes __typename and,
 * when present, the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagTournamentAdapter : Adapter<CareerTransfer.Extra> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.Extra {
        var __typename: String? = null
        var interfaceTitleData: CareerTransfer.InterfaceTitleData? = null
        while (reader.selectName(TYPENAME_FIELDS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Because the loop accepts __typename only as the first name, an object that starts with
        // any other field fails here with an IllegalStateException.
        check(__typename != null) {
            "__typename was not found"
        }
        val condition =
            "TagTournamentExtra"
        // For example, __typename "TagTournamentExtra" produces the fragment, while any other
        // value returns an Extra with interfaceTitleData null.
        if (possibleTypes(condition).evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            interfaceTitleData = InterfaceTitleAdapter5.fromJson(reader, customScalarAdapters)
        }
        return CareerTransfer.Extra(
            __typename = __typename!!,
            interfaceTitleData = interfaceTitleData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.interfaceTitleData != null) {
            InterfaceTitleAdapter5.toJson(writer, customScalarAdapters, value.interfaceTitleData)
        }
    }
}
