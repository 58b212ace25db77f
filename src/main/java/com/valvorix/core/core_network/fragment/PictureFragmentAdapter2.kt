/*
 * Works inside an object the caller has opened: fromJson scans its keys for picture, and toJson
 * writes that single key followed by the nested object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes a PictureFragment whose only field, picture, is required. The nested object is
 * handled by MainAdapter7.
 */
internal object PictureFragmentAdapter2 : Adapter<PictureFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureFragment {
        var picture: PictureFragment.Picture? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes the wrapper open and close the nested object's braces, so
                // MainAdapter7 itself handles only the fields inside them.
                0 -> picture = MainAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a picture key, picture is still null here and missingField ends the read.
        return PictureFragment(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureFragment) {
        writer.name("picture")
        MainAdapter7.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
