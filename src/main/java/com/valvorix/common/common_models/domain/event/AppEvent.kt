package com.valvorix.common.common_models.domain.event

/** An app-wide command without payload, such as opening a tab. */
class AppEvent(type: String, value: Any? = null) : DomainEvent(type, value)
