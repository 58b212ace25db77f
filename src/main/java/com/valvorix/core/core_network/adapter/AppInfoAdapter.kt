/*
 * Converts the JSON object of a MobileAppConfig in GetCommentsSuperTagsConfigQuery to and from its
 * Kotlin class. fromJson walks the object's keys once and stores each recognised field in a local
 * variable. It then stops with an error if a required field stayed unset, and otherwise builds the
 * class. toJson writes the same five keys in a fixed order. The nested tag object is handed to
 * TournamentInfoAdapter wrapped by obj(), which opens and closes the braces around it so the inner
 * adapter only sees the tag's own keys.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

internal object AppInfoAdapter : Adapter<GetCommentsSuperTagsConfigQuery.MobileAppConfig> {
    /**
     * The order matters because selectName returns the index of the matching key in this list and
     * the when branches below are keyed to those indices; reordering the list without the branches
     * would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("appURL", "logoURL", "id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsSuperTagsConfigQuery.MobileAppConfig {
        var appURL: Any? = null
        var logoURL: Any? = null
        var id: String? = null
        var name: String? = null
        var tag: GetCommentsSuperTagsConfigQuery.Tag? = null
        while (true) {
            // selectName skips keys that are not in the list and returns -1 once the object has no
            // more keys, which ends the loop through the else branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> appURL = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> logoURL = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> tag = TournamentInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // logoURL is the only field without a check and may stay null, matching
        // NullableAnyAdapter. missingField throws, so past these checks the four required locals
        // are smart-cast to non-null for the constructor.
        if (appURL == null) {
            missingField(reader, "appURL")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (tag == null) {
            missingField(reader, "tag")
        }

        return GetCommentsSuperTagsConfigQuery.MobileAppConfig(
          appURL = appURL,
          logoURL = logoURL,
          id = id,
          name = name,
          tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsSuperTagsConfigQuery.MobileAppConfig) {
        writer.name("appURL")
        AnyAdapter.toJson(writer, customScalarAdapters, value.appURL)
        writer.name("logoURL")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.logoURL)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TournamentInfoAdapter.obj().toJson(writer, customScalarAdapters, value.tag)
    }
}
