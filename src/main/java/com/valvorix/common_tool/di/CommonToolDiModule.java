/*
 * Declares an abstract class with no members or behaviour.
 */
package com.valvorix.common_tool.di;

public abstract class CommonToolDiModule {

}
