package com.valvorix.core.core_network.type

/**
 * An input object with no fields.
 */
class StubInput
