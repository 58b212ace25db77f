/*
 * Reads and writes BestPostsTagsFragment.Country, an object whose only field, picture, is
 * required. The picture's contents are delegated to MainFragmentAdapter6. Both directions wrap
 * that adapter with obj(), which opens and closes the nested picture object around it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureFragmentAdapter3 : Adapter<BestPostsTagsFragment.Country> {
    private val RESPONSE_NAMES = listOf<String>("picture")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BestPostsTagsFragment.Country {
        var picture: PictureFragment.Picture1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> picture = MainFragmentAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> {
                    // A picture key that never appears throws through missingField; there is no
                    // default picture.
                    if (picture == null) {
                        missingField(reader, "picture")
                    }
                    return BestPostsTagsFragment.Country(picture = picture)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BestPostsTagsFragment.Country
    ) {
        // Writing uses the same obj() wrapping as reading, so the output nests picture as an
        // object that fromJson can read back.
        writer.name("picture")
        MainFragmentAdapter6.obj()
            .toJson(writer, customScalarAdapters, value.picture)
    }
}
