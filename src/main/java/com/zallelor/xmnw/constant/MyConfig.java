/*
 * Holds a static page count of 30; the field is not final, so any code can change it.
 */
package com.zallelor.xmnw.constant;

public class MyConfig {
    public static int pageCount = 30;
}
