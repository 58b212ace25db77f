package com.valvorix.common.common_models.domain.event

/** An event that carries only its type. */
class SimpleEvent(type: String) : DomainEvent(type)
