package ru.pelrorex.dinamokiev;

/**
 * Abstract with only static fields, so never instantiated directly.
 */
public abstract class StringIds {
    
    public static int firstStringResId = 2131951757;
    public static int secondStringResId = 2131952210;
    public static int thirdStringResId = 2131952211;
}
