package com.valvorix.common.common_models.domain.errors

/** The server answered without data for the named query or action. */
class EmptyServerDataException(query: String = "") : Exception("Empty server data: $query")
