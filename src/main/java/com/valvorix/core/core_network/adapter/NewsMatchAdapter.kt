/*
 * Decodes NewsByIdQuery.Match in two passes over the same object. The first pass picks out
 * __typename, then the reader rewinds and MatchFragmentAdapter4 reads the fragment's fields from
 * the start. Writing mirrors this by emitting __typename and then the fragment's members into the
 * same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.NewsByIdQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter4

 object NewsMatchAdapter: Adapter<NewsByIdQuery.Match> {
   private val RESPONSE_NAMES = listOf<String>("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsByIdQuery.Match {
     var __typename: String? = null
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     // The fragment reads the same object again from its start.
     reader.rewind()
     // The fragment is parsed before the __typename check. A missing __typename therefore still
     // costs a full fragment read before missingField fails.
     val matchContentDataFragment = MatchFragmentAdapter4.fromJson(reader,
         customScalarAdapters)
     return NewsByIdQuery.Match(
       __typename = __typename ?: missingField(reader, "__typename"),
       matchContentDataFragment = matchContentDataFragment
     )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
       value: NewsByIdQuery.Match) {
     writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
     // The fragment adapter adds its members after __typename without opening a new object.
     MatchFragmentAdapter4.toJson(writer, customScalarAdapters, value.matchContentDataFragment)
   }
 }
