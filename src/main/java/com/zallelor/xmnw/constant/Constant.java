/*
 * Two shared string key constants, "mobile" and "code".
 */
package com.zallelor.xmnw.constant;

public interface Constant {
    String MOBILE = "mobile";
    String CODE = "code";
}
