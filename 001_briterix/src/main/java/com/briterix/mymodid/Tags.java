/*
 * Constant mod id, name and version read by @Mod and the logger.
 */
package com.briterix.mymodid;

public class Tags {

    public static final String MODID = "mymodid";
    public static final String MODNAME = "MyMod";
    public static final String VERSION = "1.0.0";

    private Tags() {}
}
