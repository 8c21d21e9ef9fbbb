/*
 * Wraps the list of SensitiveBean items in varList; the getter returns null until the list is set,
 * and then returns the stored list itself.
 */
package com.zallelor.xmnw.module.my.bean;

import java.util.List;

public class SensitiveModel {

    private List<SensitiveBean> varList;

    public List<SensitiveBean> getVarList() {
        return varList;
    }

    public void setVarList(List<SensitiveBean> varList) {
        this.varList = varList;
    }
}
