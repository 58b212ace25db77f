package com.valvorix.common.common_resources;

/**
 * Attribute resource IDs. The fields are not final, so callers read the value at run time and do
 * not get a compile-time copy.
 */
public abstract class AttrIds {
    public static int attrA = 2130771980;
    public static int attrB = 2130771981;

    // Names the code reads that have no literal above: the generated R values of res/values.
    public static int enterAnim = R.anim.enterAnim;
    public static int exitAnim = R.anim.exitAnim;
    public static int fragmentEnter = R.anim.fragmentEnter;
    public static int fragmentExit = R.anim.fragmentExit;
}
