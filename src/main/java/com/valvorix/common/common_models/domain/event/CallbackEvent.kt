package com.valvorix.common.common_models.domain.event

/** An event asking a host to act on the value, such as a link to open. */
class CallbackEvent(type: String, value: Any? = null) : DomainEvent(type, value)
