/*
 * Empty abstract class with no fields or methods, so a subclass inherits nothing from it.
 */
package com.valvorix.core.core_network.di;

public abstract class NetworkModuleBase {
}
