/*
 * Converts TagPlayerRecommendationInfoFragment.PictureMain, which holds one required string named
 * main, between an already-opened JSON object and the Kotlin type. write emits only the name-value
 * pair and leaves the enclosing braces to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainAdapter6 :
    Adapter<TagPlayerRecommendationInfoFragment.PictureMain> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TagPlayerRecommendationInfoFragment.PictureMain {
        var main: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no main key the local stays null, so missingField raises an error naming main
        // rather than returning a PictureMain.
        return com.valvorix.core.core_network.fragment.TagPlayerRecommendationInfoFragment.PictureMain(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPlayerRecommendationInfoFragment.PictureMain
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPlayerRecommendationInfoFragment.PictureMain
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    /**
     * The single entry here is index 0, the only branch fromJson stores; any other selectName
     * result ends the loop.
     */
    private val RESPONSE_NAMES = listOf("main")
}
