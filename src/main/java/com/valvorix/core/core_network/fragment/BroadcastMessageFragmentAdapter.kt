/*
 * Converts BroadcastFragment.Update to and from JSON. fromJson reads the three known fields of an
 * object that the caller has already opened, in any order. It then checks the required fields and
 * builds the result. toJson writes the same three keys in a fixed order. Parsing the nullable
 * message is delegated to TypenameNestedAdapter4, and the type to
 * BroadcastMessageUpdateTypeAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.BroadcastMessageUpdateType
import com.valvorix.core.core_network.type.adapter.BroadcastMessageUpdateTypeAdapter

object BroadcastMessageFragmentAdapter : Adapter<BroadcastFragment.Update> {
    /**
     * The positions in this list are the indexes selectName returns, so they must line up with the
     * when branches below.
     */
    private val RESPONSE_NAMES = listOf<String>("message", "messageID", "type")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BroadcastFragment.Update {
        var message: TypenameNestedData? = null
        var messageID: String? = null
        var type: BroadcastMessageUpdateType? = null

        while (true) {
            // selectName yields the index of the next listed key, and the else branch is reached
            // once no listed key remains, which ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so its adapter can rewind inside it.
                // nullable() lets a JSON null become a null message.
                0 -> message = TypenameNestedAdapter4
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> messageID = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = BroadcastMessageUpdateTypeAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // message may stay null, but messageID and type are required. missingField
                    // never returns, so the constructor below sees both as non-null.
                    if (messageID == null) {
                        missingField(reader, "messageID")
                    }
                    if (type == null) {
                        missingField(reader, "type")
                    }
                    return BroadcastFragment.Update(
                        message = message,
                        messageID = messageID, type = type
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BroadcastFragment.Update
    ) {
        writer.name("message")
        TypenameNestedAdapter4
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.message)
        writer.name("messageID")
        StringAdapter.toJson(writer, customScalarAdapters, value.messageID)
        writer.name("type")
        BroadcastMessageUpdateTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
