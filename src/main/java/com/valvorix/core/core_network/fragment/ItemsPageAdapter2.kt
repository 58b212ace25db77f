package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.p

object ItemsPageAdapter2 : a<NewsMainFeedFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("items", "paginationInfo")

    override fun b(
        reader: JsonReader,
        customScalarAdapters: p,
    ): NewsMainFeedFragment {
        var items: List<Any>? = null
        var paginationInfo: NewsMainFeedFragment.PaginationInfo? = null
        while (true) {
            // Either key may come first. The loop stops on the first result that is not 0 or 1.
            when (reader.B0(RESPONSE_NAMES)) {
                0 ->
                    items =
                        b
                            .a(
                                b.c(NewsFragmentAdapter, false),
                            ).b(reader, customScalarAdapters)
                1 ->
                    paginationInfo =
                        b
                            .c(PaginationTypenameAdapter, true)
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if a key never appeared, f.a is used rather than an empty list
        // or null.
        return NewsMainFeedFragment(
            items = items ?: f.a(reader, "items"),
            paginationInfo = paginationInfo ?: f.a(reader, "paginationInfo"),
        )
    }

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: p,
        value: NewsMainFeedFragment,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: p,
        value: NewsMainFeedFragment,
    ) {
        // The adapters here must be wrapped exactly as in b, with the same flags, or written JSON
        // would not read back the same way.
        writer.j0("items")
        b
            .a(
                b.c(NewsFragmentAdapter, false),
            ).d(writer, customScalarAdapters, value.items)
        writer.j0("paginationInfo")
        b
            .c(PaginationTypenameAdapter, true)
            .a(writer, customScalarAdapters, value.paginationInfo)
    }
}
