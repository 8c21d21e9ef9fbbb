/*
 * Serializable data holder for one market entry, with content, id, name and thumbnail stored as
 * Strings plus a varList of the same type. MarketAdapter shows only NAME and THUMBNAIL; because
 * the class is Serializable, an instance can be passed in an Intent or Bundle.
 */
package com.zallelor.xmnw.module.my.bean;

import java.io.Serializable;
import java.util.List;

public class MarketBean implements Serializable {
    private String CONTENT;
    private String MARKET_ID;
    private String NAME;
    private String THUMBNAIL;

    /**
     * Nests MarketBean inside itself so one object can wrap a list; Java serialization also needs
     * the list's runtime class to be serializable.
     */
    private List<MarketBean> varList;

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public List<MarketBean> getVarList() {
        return varList;
    }

    public void setVarList(List<MarketBean> varList) {
        this.varList = varList;
    }

    public String getMARKET_ID() {
        return MARKET_ID;
    }

    public void setMARKET_ID(String MARKET_ID) {
        this.MARKET_ID = MARKET_ID;
    }

    /**
     * Used as the title text in MarketAdapter.
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }
}
