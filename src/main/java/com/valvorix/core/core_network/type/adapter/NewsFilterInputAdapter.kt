/*
 * Serializes a NewsFeedInput filter by checking each of its twelve Optional fields in turn and,
 * for each Present one, writing the key and then handing the value to a composed adapter. The
 * wrappers apply inside out: present() unwraps the Optional, nullable() writes JSON null for a
 * null value, list() writes an array, and obj() puts object braces around the inner fields. Keys
 * come out in the fixed order of the checks below.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.NewsFeedInput

object NewsFilterInputAdapter : Adapter<NewsFeedInput> {
    /**
     * NewsFeedInput is only sent as a request argument, so decoding one always throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsFeedInput = throw IllegalStateException("Input type used in output position")

    // Only fields that are present are written; absent ones are left out of the JSON.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsFeedInput,
    ) {
        // Example: status = Optional.Present(null) writes "status": null, while Optional.Absent
        // skips the key entirely, so the two cases produce different JSON.
        if (value.status is Optional.Present) {
            writer.name("status")
            DocumentStatusAdapter
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.status)
        }
        // Sport is a nullable list: Present(listOf(a, b)) becomes an array of two SportId values,
        // Present(null) becomes null, and an empty list becomes [].
        if (value.sport is Optional.Present) {
            writer.name("sport")
            SportIdAdapter
                .list()
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.sport)
        }
        // The tag is a nested input object, so obj() opens and closes braces around the fields
        // HruSearchInputAdapter writes.
        if (value.tag is Optional.Present) {
            writer.name("tag")
            HruSearchInputAdapter
                .obj()
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.tag)
        }
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.language)
        }
        // NullableStringAdapter handles null itself, so only present() is needed here; the same
        // holds for the Boolean flags below.
        if (value.author is Optional.Present) {
            writer.name("author")
            NullableStringAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.author)
        }
        if (value.isMain is Optional.Present) {
            writer.name("isMain")
            NullableBooleanAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.isMain)
        }
        if (value.isMainInSection is Optional.Present) {
            writer.name("isMainInSection")
            NullableBooleanAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.isMainInSection)
        }
        if (value.isSeoContent is Optional.Present) {
            writer.name("isSeoContent")
            NullableBooleanAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.isSeoContent)
        }
        if (value.isRegularContent is Optional.Present) {
            writer.name("isRegularContent")
            NullableBooleanAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.isRegularContent)
        }
        // Pagination is another nested object and, like tag, needs obj() for its braces.
        if (value.pagination is Optional.Present) {
            writer.name("pagination")
            PaginationInputAdapter
                .obj()
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.pagination)
        }
        // Unlike pagination, sort has no obj(), because NewsSortInputAdapter writes a single
        // string value.
        if (value.sort is Optional.Present) {
            writer.name("sort")
            NewsSortInputAdapter
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.sort)
        }
        // Like author, a Present(null) pattern is written as an explicit null.
        if (value.searchPattern is Optional.Present) {
            writer.name("searchPattern")
            NullableStringAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.searchPattern)
        }
    }
}
