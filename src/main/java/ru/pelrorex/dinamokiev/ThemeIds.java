/*
 * Holds one public static int value; it is not final, so reassignable.
 */
package ru.pelrorex.dinamokiev;

public abstract class ThemeIds {
    
    public static int themeResId = 2131755008;
}
