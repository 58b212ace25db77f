package com.valvorix.common.common_models.domain.event

/** An event that shares a value, such as a count, between screens. */
class MediatorEvent(type: String, value: Any? = null) : DomainEvent(type, value)
