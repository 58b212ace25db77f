package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p

object MainFieldAdapter3 : a<PictureFragment.MainField> {
    override fun b(reader: JsonReader, customScalarAdapters: p): PictureFragment.MainField {
        var main: String? = null
        // Any index other than 0 ends the loop. When "main" is absent, main stays null.
        loop@ while (true) {
            when (reader.B0(RESPONSE_NAMES)) {
                0 -> main = b.a_4.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return main.let { main ->
            PictureFragment.MainField(
                main = main ?: com.apollographql.apollo.api.f.a(reader, "main")
            )
        }
    }

    override fun a(writer: f, customScalarAdapters: p, value: PictureFragment.MainField): Unit =
        value.run {
            writer.j0("main")
            b.a_4.a(writer, customScalarAdapters, main)
        }

    /**
     * Each entry's position here is the index the when above matches on.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "main"
    )
}
