/*
 * Converts between JSON and BlogShortInfoFragment. fromJson reads the object's fields by name into
 * locals, checks that the required ones arrived, then builds the fragment; toJson writes the same
 * six fields back in a fixed order. Nested avatar and founder objects are handed to UrlAdapter and
 * IdNameFragmentAdapter, each wrapped with obj().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChannelAdapter : Adapter<BlogShortInfoFragment> {
    /**
     * Each name's position is the index that selectName returns and the when branches below match
     * on, so reordering this list without the branches would assign values to the wrong fields.
     */
    private val CHANNEL_FIELDS = listOf<String>(
        "id",
        "title",
        "avatar",
        "subscribersCount",
        "description",
        "founder"
    )

    override fun fromJson(
        `reader`: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BlogShortInfoFragment {
        var id: String? = null
        var title: String? = null
        var avatar: AvatarFragment.Avatar? = null
        var subscribersCount: Int? = null
        var description: String? = null
        var founder: BlogShortInfoFragment.Founder? = null

        // Fields may arrive in any order, and the loop ends once selectName returns something
        // other than 0 to 5. A field absent from the JSON leaves its local null: an object without
        // avatar yields avatar = null.
        while (true) {
            when (reader.selectName(CHANNEL_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> subscribersCount = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> founder = IdNameFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so id, title, subscribersCount and founder must be present, while
        // avatar and description may stay null. After these checks the required locals are
        // smart-cast to non-null for the constructor.
        id ?: missingField(reader, "id")

        title ?: missingField(reader, "title")

        subscribersCount ?: missingField(reader, "subscribersCount")

        founder ?: missingField(reader, "founder")

        return BlogShortInfoFragment(
            id = id,
            title = title,
            avatar = avatar,
            subscribersCount = subscribersCount,
            description = description,
            founder = founder
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BlogShortInfoFragment
    ) {
        // Only name/value pairs are written here; the surrounding object is opened and closed by
        // the caller, as obj() does for the nested adapters.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("avatar")
        UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)

        writer.name("subscribersCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscribersCount)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("founder")
        IdNameFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.founder)
    }
}
