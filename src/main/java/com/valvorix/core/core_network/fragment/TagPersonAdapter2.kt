/*
 * Produces KeyStat from a JSON object by capturing __typename, rewinding, and having
 * FieldStatAdapter read the same object into playerKeyStatisticFragment. toJson writes __typename
 * and then FieldStatAdapter's fields side by side in the object that the caller has already
 * opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TagPersonAdapter2 :
    Adapter<KeyStat> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyStat {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val playerKeyStatisticFragment = FieldStatAdapter.fromJson(reader, customScalarAdapters)

        // The __typename requirement is checked only after FieldStatAdapter has run, and
        // missingField throws when the name never appeared, so a KeyStat is never built without a
        // typename.
        return KeyStat(
            typename = _typename ?: missingField(reader, "__typename"),
            playerKeyStatisticFragment = playerKeyStatisticFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyStat
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        FieldStatAdapter.toJson(writer, customScalarAdapters, value.playerKeyStatisticFragment)
    }
}
