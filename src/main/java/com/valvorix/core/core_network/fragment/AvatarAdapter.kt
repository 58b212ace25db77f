/*
 * Turns a JSON object carrying a single required "main" string into a PlayerPicture and back;
 * reading fails when that field is absent, and writing emits only the field, leaving the enclosing
 * object braces to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AvatarAdapter :
    Adapter<PlayerPicture> {

    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPicture {
        var _main: String? = null

        while (true) {
            // selectName gives 0 for "main"; any other result ends the loop, so the presence check
            // below runs only once reading stops.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayerPicture(
            main = if (_main != null) {
                _main
            } else {
                missingField(reader, "main")
            }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPicture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
