package com.valvorix.common.common_resources;

/**
 * Attribute resource IDs. The fields are not final, so callers read the value at run time and do
 * not get a compile-time copy.
 */
public abstract class AttrIds {
    public static int attrA = 2130771980;
    public static int attrB = 2130771981;
}
