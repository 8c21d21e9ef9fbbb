/*
 * Empty marker interface that declares no methods for presenter types.
 */
package com.zallelor.xmnw.base;

public interface BasePresenter {
}
