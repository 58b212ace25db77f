/*
 * Empty abstract class with no members.
 */
package com.valvorix.common.common_utils.di;

public abstract class ComponentBase {
}
