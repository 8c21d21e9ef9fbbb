/*
 * Holds a NAME and a P_BM string with plain accessors and no other logic; both fields are null
 * until set.
 */
package com.zallelor.xmnw.module.my.bean;

public class SettingQuestionBean {

    private String NAME;
    private String P_BM;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getP_BM() {
        return P_BM;
    }

    public void setP_BM(String P_BM) {
        this.P_BM = P_BM;
    }
}
