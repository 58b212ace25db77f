/*
 * Thrown by the CRASH strategy; the message lists every itemId.
 */
package com.valvorix.common.common_models.domain

class ViewRenderItemsDuplicatesException(list: List<ListItem>) :
    Exception("Found duplicates by id in ViewRenderItems, list of id: ${list.map { it.itemId }}")
