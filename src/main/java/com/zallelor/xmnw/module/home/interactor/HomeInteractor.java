/*
 * Empty implementation of the memberless HomeContract.Interactor; each HomePresenter constructor
 * creates one.
 */
package com.zallelor.xmnw.module.home.interactor;

import com.zallelor.xmnw.module.home.contract.HomeContract;

public class HomeInteractor implements HomeContract.Interactor {
}
