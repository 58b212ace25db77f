package com.valvorix.common.common_models.domain.event

/**
 * An event passed through the EventMediator: observers pick events by type. The value is the
 * event's payload, read as value, data or payload.
 */
abstract class DomainEvent(
    val type: String,
    open val value: Any? = null,
) {
    val data: Any? get() = value
    val payload: Any? get() = value

    override fun equals(other: Any?): Boolean =
        other is DomainEvent && other.javaClass == javaClass && other.type == type && other.value == value

    override fun hashCode(): Int = 31 * type.hashCode() + (value?.hashCode() ?: 0)

    override fun toString(): String = "${javaClass.simpleName}(type=$type, value=$value)"
}
