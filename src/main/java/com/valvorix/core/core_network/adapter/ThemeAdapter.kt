/*
 * Converts the super tag entry of the comments super-tag config query. It holds two color values
 * of untyped JSON and a nested "mobileAppConfig" object. The colors go through the generic Any
 * adapters, so any JSON value is accepted as its plain Kotlin form. The config goes through
 * AppInfoAdapter inside obj(). colorDark may be null or absent, while colorLight and
 * mobileAppConfig are required.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

object ThemeAdapter : Adapter<GetCommentsSuperTagsConfigQuery.SuperTag> {
    private val RESPONSE_NAMES = listOf("colorDark", "colorLight", "mobileAppConfig")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCommentsSuperTagsConfigQuery.SuperTag {
        var colorDark: Any? = null
        var colorLight: Any? = null
        var mobileAppConfig: GetCommentsSuperTagsConfigQuery.MobileAppConfig? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAnyAdapter accepts a JSON null for colorDark; colorLight on the next
                // line uses AnyAdapter instead.
                0 -> colorDark = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> colorLight = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> mobileAppConfig = AppInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // colorDark has no such check, so it ends up null when its key is missing.
        if (colorLight == null) {
            missingField(reader, "colorLight")
        }
        if (mobileAppConfig == null) {
            missingField(reader, "mobileAppConfig")
        }

        // The arguments are positional: the order colorDark, colorLight, mobileAppConfig must
        // match the SuperTag constructor, or values would land in the wrong fields.
        return GetCommentsSuperTagsConfigQuery.SuperTag(colorDark, colorLight, mobileAppConfig)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommentsSuperTagsConfigQuery.SuperTag,
    ) {
        // Keys are written in the same order as RESPONSE_NAMES.
        writer.name("colorDark")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.colorDark)

        writer.name("colorLight")
        AnyAdapter.toJson(writer, customScalarAdapters, value.colorLight)

        writer.name("mobileAppConfig")
        AppInfoAdapter.obj().toJson(writer, customScalarAdapters, value.mobileAppConfig)
    }
}
