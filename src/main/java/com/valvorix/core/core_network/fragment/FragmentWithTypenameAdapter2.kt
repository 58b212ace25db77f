package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p

object FragmentWithTypenameAdapter2 : a<FragmentWithId.TypenameFragment> {
    override fun b(reader: JsonReader, customScalarAdapters: p): FragmentWithId.TypenameFragment {
        var typename: String? = null
        // Any index other than 0 ends the loop. If "__typename" never matches, typename stays null
        // and the fallback below deals with it.
        loop@ while (true) {
            when (reader.B0(RESPONSE_NAMES)) {
                0 -> typename = b.a_4.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.K()
        // The author is read from the same reader only after the typename loop ends. Moving this
        // call above the loop changes what it reads.
        val fragmentAuthorShortInfo = UserFragmentAdapter3.b(reader, customScalarAdapters)

        return typename.let { typename ->
            FragmentWithId.TypenameFragment(
                typename = typename ?: com.apollographql.apollo.api.f.a(reader, "__typename"),
                author = fragmentAuthorShortInfo,
            )
        }
    }

    override fun a(
        writer: f,
        customScalarAdapters: p,
        value: FragmentWithId.TypenameFragment,
    ): Unit = value.run {
        writer.j0("__typename")
        b.a_4.a(writer, customScalarAdapters, typename)
        // The author goes after __typename, in the same order the read side uses.
        UserFragmentAdapter3.a(writer, customScalarAdapters, value.author)
    }

    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )
}
