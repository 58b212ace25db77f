/*
 * Converts a participant object (id, name, optional tag, required logo) to and from
 * `ParticipantsFragment.ParticipantsNew`. Nested tag and logo objects are delegated to
 * `IdObjectAdapter` and `MainTextFragmentAdapter` through `obj()`, which opens and closes each
 * inner object. Reading gathers the four fields in any order and then requires three of them.
 * Writing emits them in list order.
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

object TeamAdapter4 : Adapter<ParticipantsFragment.ParticipantsNew> {
    private val FIELD_NAMES = listOf(
        "id",
        "name",
        "tag",
        "logo",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParticipantsFragment.ParticipantsNew,
    ) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParticipantsFragment.ParticipantsNew {
        var _id: String? = null
        var _name: String? = null
        var _tag: TournamentInformationWidgetFragment.Tag2? = null
        var _logo: TournamentInformationWidgetFragment.Logo1? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Only `tag` is wrapped with `nullable()`, so a JSON null tag is accepted here,
                // while a null logo would not be.
                2 -> _tag = IdObjectAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                3 -> _logo = MainTextFragmentAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (_id == null) {
            missingField(reader, "id")
        }
        if (_name == null) {
            missingField(reader, "name")
        }
        // `tag` has no check. An object without a tag still builds, with `tag` null, but a missing
        // `id`, `name` or `logo` throws.
        if (_logo == null) {
            missingField(reader, "logo")
        }

        return ParticipantsFragment.ParticipantsNew(
            id = _id,
            name = _name,
            tag = _tag,
            logo = _logo,
        )
    }

    /**
     * All four keys are written even when `tag` is null, in which case the `nullable()` wrapper
     * writes a JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParticipantsFragment.ParticipantsNew) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("tag")
        IdObjectAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tag)

        writer.name("logo")
        MainTextFragmentAdapter.obj()
            .toJson(writer, customScalarAdapters, value.logo)
    }
}
