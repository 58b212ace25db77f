/*
 * An abstract class with no members, so it declares nothing.
 */
package com.valvorix.common.common_main.di.common_main_module;

public abstract class EmptyCommonMainModule {
}
