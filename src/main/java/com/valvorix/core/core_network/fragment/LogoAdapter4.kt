/*
 * Converts an object with one optional logo field to and from LogoTag, handing the nested logo
 * object to MainFieldAdapter; the caller opens and closes the enclosing object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LogoAdapter4 : Adapter<LogoTag> {

    private val LOGO_NAMES = listOf("logo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LogoTag {
        var logo: Logo? = null

        // Ends at the first name other than logo, including the end of the object; a missing logo
        // leaves logo null rather than failing.
        loop@ while (true) {
            when (reader.selectName(LOGO_NAMES)) {
                0 -> logo = MainFieldAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return LogoTag(
            logo = logo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LogoTag,
    ) {
        writer.name("logo")
        MainFieldAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.logo)
    }
}
