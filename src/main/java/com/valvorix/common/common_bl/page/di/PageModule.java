/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.valvorix.common.common_bl.page.di;

public abstract class PageModule {
}
