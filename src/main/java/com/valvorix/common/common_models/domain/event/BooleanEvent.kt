package com.valvorix.common.common_models.domain.event

/** An event with a payload (a flag, an id or a small model) under its key. */
open class BooleanEvent(key: String, value: Any? = null) : DomainEvent(key, value) {
    /** For the bottom tab reselect event the payload is the tab. */
    val tab: Any? get() = value
}
