package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p

object IdNamePictureTagAdapter : a<ExpandedTeamModel.TeamInfo> {
    override fun b(reader: JsonReader, customScalarAdapters: p): ExpandedTeamModel.TeamInfo {
        var id: String? = null
        var name: String? = null
        var picture: ExpandedTeamModel.Picture? = null
        var tag: ExpandedTeamModel.Tag? = null
        loop@ while (true) {
            // Branches 0 to 3 follow the order of RESPONSE_NAMES. Reordering that list without
            // changing these branches assigns values to the wrong fields.
            when (reader.B0(RESPONSE_NAMES)) {
                0 -> id = b.a_4.b(reader, customScalarAdapters)
                1 -> name = b.a_4.b(reader, customScalarAdapters)
                2 -> picture = b.d(MainFieldAdapter2, false, 1, null).b(reader, customScalarAdapters)
                3 -> tag = b.b(b.c(TypedIdFragmentAdapter, true))
                    .b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id, name and picture go to the fallback when absent. tag has no fallback and stays null.
        return ExpandedTeamModel.TeamInfo(
            id = id ?: com.apollographql.apollo.api.f.a(reader, "id"),
            name = name ?: com.apollographql.apollo.api.f.a(reader, "name"),
            picture = picture ?: com.apollographql.apollo.api.f.a(reader, "picture"),
            tag = tag,
        )
    }

    override fun a(writer: f, customScalarAdapters: p, value: ExpandedTeamModel.TeamInfo): Unit =
        value.run {
            writer.j0("id")
            b.a_4.a(writer, customScalarAdapters, id)
            writer.j0("name")
            b.a_4.a(writer, customScalarAdapters, name)
            writer.j0("picture")
            // MainFieldAdapter2 is wrapped the same way as on the read side, so written and read
            // shapes match.
            b.d(MainFieldAdapter2, false, 1, null).a(writer, customScalarAdapters, picture)
            writer.j0("tag")
            // The tag adapter is wrapped exactly as on read. Changing one side alone breaks round
            // trips.
            b.b(b.c(TypedIdFragmentAdapter, true)).a(writer,
                customScalarAdapters,
                tag
            )
        }

    private val RESPONSE_NAMES = listOf<String>(
        "id",
        "name",
        "picture",
        "tag"
    )
}
