package com.valvorix.common.common_models.domain.event

/** An event with a payload (a flag, an id or a small model) under its key. */
open class BooleanEvent(key: String, value: Any? = null) : DomainEvent(key, value)
