/*
 * Converts GetPlayerMatchStatInfoQuery.Football, made of two optional nested objects, stat_match
 * and stat_player, to and from JSON. fromJson fills whichever keys appear, in any order, and
 * leaves the others null. write always emits both keys, so a null value comes out as JSON null
 * rather than as a missing key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery

object StatMatchPlayerAdapter : Adapter<GetPlayerMatchStatInfoQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_match", "stat_player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerMatchStatInfoQuery.Football {
        var statMatch: GetPlayerMatchStatInfoQuery.StatMatch? = null
        var statPlayer: GetPlayerMatchStatInfoQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            // Both nested objects use obj(true), which buffers the object so the inner adapter can
            // rewind over it. They also use nullable(), so a JSON null gives a null field instead
            // of failing.
            0 -> statMatch = OtherTypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            1 -> statPlayer = TypedFragmentAdapter9.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        // There is no missingField check, so absent keys leave both fields null.
        return GetPlayerMatchStatInfoQuery.Football(
            statMatch = statMatch,
            statPlayer = statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerMatchStatInfoQuery.Football) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerMatchStatInfoQuery.Football) {
        writer.name("stat_match")
        OtherTypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatch)
        writer.name("stat_player")
        TypedFragmentAdapter9.obj(true).nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
