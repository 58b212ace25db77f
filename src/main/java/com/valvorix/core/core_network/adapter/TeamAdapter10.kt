/*
 * Reads and writes GetTransfersWidgetTopTournamentsQuery.OnStatTournament, an object with five
 * members. id and name are strings, logo and tag are nested objects, and transferWindows is an
 * array of objects. Every member except tag is required, so fromJson throws via missingField when
 * one is absent, while tag may be JSON null or missing and stays null. toJson writes all five
 * names in a fixed order, including tag when it is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery

 object TeamAdapter10: Adapter<GetTransfersWidgetTopTournamentsQuery.OnStatTournament> {
   private val RESPONSE_NAMES = listOf<String>("id", "name", "logo", "tag", "transferWindows")

   override fun fromJson(
     reader: JsonReader,
     customScalarAdapters: CustomScalarAdapters
   ): GetTransfersWidgetTopTournamentsQuery.OnStatTournament {
     var id: String? = null
     var name: String? = null
     var logo: GetTransfersWidgetTopTournamentsQuery.Logo? = null
     var tag: GetTransfersWidgetTopTournamentsQuery.Tag? = null
     // Each local starts as null so that, after the loop, a member that never appeared can be told
     // apart from one that was read.
     var transferWindows: List<GetTransfersWidgetTopTournamentsQuery.TransferWindow>? = null
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
         1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
         2 -> logo = WebpAdapter.obj().fromJson(reader, customScalarAdapters)
         // nullable() lets a JSON null come back as null instead of failing the nested object
         // read.
         3 -> tag =
                             IdInputAdapter15.obj().nullable().fromJson(reader, customScalarAdapters)
         // Each array element is read as its own object by TypeNameMdFragmentAdapter, and
         // obj(true) buffers each element first so that an adapter that rewinds can reread it. An
         // empty array gives an empty list, which passes the missingField check.
         4 -> transferWindows =
                             TypeNameMdFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     return GetTransfersWidgetTopTournamentsQuery.OnStatTournament(
       id = id ?: missingField(reader, "id"),
       name = name ?: missingField(reader, "name"),
       logo = logo ?: missingField(reader, "logo"),
       tag = tag,
       transferWindows = transferWindows ?: missingField(reader, "transferWindows")
     )
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: GetTransfersWidgetTopTournamentsQuery.OnStatTournament
   ) {
     writer.name("id")
     StringAdapter.toJson(writer, customScalarAdapters, value.id)
     writer.name("name")
     StringAdapter.toJson(writer, customScalarAdapters, value.name)
     writer.name("logo")
     WebpAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
     // The tag name is written even when value.tag is null, and nullable() then writes a JSON
     // null.
     writer.name("tag")
     IdInputAdapter15.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
     writer.name("transferWindows")
     TypeNameMdFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters,
         value.transferWindows)
   }
 }
