/*
 * View contract declaring a single method that takes a message string.
 */
package com.zallelor.xmnw.base;

public interface BaseView {
    void showToast(String message);
}
