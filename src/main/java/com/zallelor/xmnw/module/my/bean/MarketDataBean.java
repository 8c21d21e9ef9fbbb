/*
 * Serializable data holder for one market price record, with every value, including the prices and
 * times, stored as a String, plus a varList of the same type. MarketDataAdapter reads only PRNAME,
 * PRICE and THUMBNAIL; the other fields are kept and returned unchanged, with no parsing or
 * checks.
 */
package com.zallelor.xmnw.module.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be put into an Intent or Bundle; the varList it carries is
 * serialized with it.
 */
public class MarketDataBean implements Serializable {
    private String PDEAL;
    /**
     * Shown with the yuan sign only when it is non-empty; it is kept as text, so comparing or
     * adding prices needs parsing first.
     */
    private String PRICE;
    /**
     * LPRICE and HPRICE are Strings like PRICE and are not shown by MarketDataAdapter.
     */
    private String LPRICE;
    private String CREATOR;
    private String PRANK;
    private String MARKET_ID;
    private String THUMBNAIL;
    private String MARKETDATA_ID;
    private String PTIME;
    private String CREATEDATE;
    private String EDITDATE;
    /**
     * Used as the row title in MarketDataAdapter.
     */
    private String PRNAME;
    private String MODIFIER;
    private String HPRICE;

    /**
     * Lets one MarketDataBean wrap a list of records; it is null until setVarList runs, and
     * getVarList returns the stored list itself.
     */
    private List<MarketDataBean> varList;

    public List<MarketDataBean> getVarList() {
        return varList;
    }

    public void setVarList(List<MarketDataBean> varList) {
        this.varList = varList;
    }

    public String getPDEAL() {
        return PDEAL;
    }

    public void setPDEAL(String PDEAL) {
        this.PDEAL = PDEAL;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getLPRICE() {
        return LPRICE;
    }

    public void setLPRICE(String LPRICE) {
        this.LPRICE = LPRICE;
    }

    public String getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public String getPRANK() {
        return PRANK;
    }

    public void setPRANK(String PRANK) {
        this.PRANK = PRANK;
    }

    public String getMARKET_ID() {
        return MARKET_ID;
    }

    public void setMARKET_ID(String MARKET_ID) {
        this.MARKET_ID = MARKET_ID;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getMARKETDATA_ID() {
        return MARKETDATA_ID;
    }

    public void setMARKETDATA_ID(String MARKETDATA_ID) {
        this.MARKETDATA_ID = MARKETDATA_ID;
    }

    public String getPTIME() {
        return PTIME;
    }

    public void setPTIME(String PTIME) {
        this.PTIME = PTIME;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getEDITDATE() {
        return EDITDATE;
    }

    public void setEDITDATE(String EDITDATE) {
        this.EDITDATE = EDITDATE;
    }

    public String getPRNAME() {
        return PRNAME;
    }

    public void setPRNAME(String PRNAME) {
        this.PRNAME = PRNAME;
    }

    public String getMODIFIER() {
        return MODIFIER;
    }

    public void setMODIFIER(String MODIFIER) {
        this.MODIFIER = MODIFIER;
    }

    public String getHPRICE() {
        return HPRICE;
    }

    public void setHPRICE(String HPRICE) {
        this.HPRICE = HPRICE;
    }
}
