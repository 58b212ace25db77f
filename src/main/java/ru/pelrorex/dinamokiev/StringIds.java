/*
 * Groups three public static int values; none is final, so assignable.
 */
package ru.pelrorex.dinamokiev;

public abstract class StringIds {
    
    public static int appName = 2131951757;
    public static int facebookTitle = 2131952210;
    public static int facebookDescription = 2131952211;
}
