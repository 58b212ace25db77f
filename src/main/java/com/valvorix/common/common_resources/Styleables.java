/*
 * An int array of two values, plus the indexes 0 and 1 into that array.
 */
package com.valvorix.common.common_resources;

public abstract class Styleables {
    public static int[] styleableA = {2130969032, 2130969033};
    public static int styleableB = 0;
    public static int styleableC = 1;
}
