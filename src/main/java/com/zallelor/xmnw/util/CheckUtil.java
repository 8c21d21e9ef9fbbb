/*
 * Declares a utility class with no fields or methods.
 */
package com.zallelor.xmnw.util;

public class CheckUtil {
}
