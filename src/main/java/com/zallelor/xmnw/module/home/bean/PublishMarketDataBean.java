/*
 * Holds the ten string fields of one market data entry. PublishMarketDataPresenter.reqPublish
 * copies each field, one for one, into a request parameter of the same name, and also uses this
 * class as the response type. Prices and the time are plain Strings, so no number or date format
 * is checked here, and whatever text the caller sets is sent as is.
 */
package com.zallelor.xmnw.module.home.bean;

/**
 * 行情数据
 */

public class PublishMarketDataBean {

    /**
     * Sent as MARKET_ID on both new and edit requests; it is separate from the marketDataId
     * argument, which goes out as MARKETDATA_ID and picks the edit URL.
     */
    private String MARKET_ID;
    private String MARKET_NAME;
    private String THUMBNAIL;
    private String PRNAME;
    private String PRANK;
    /**
     * Unset price fields are null, and reqPublish puts those nulls into its parameter map
     * unchanged.
     */
    private String PRICE;
    private String PTIME;
    private String HPRICE;
    private String LPRICE;
    private String PDEAL;

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getMARKET_ID() {
        return MARKET_ID;
    }

    public void setMARKET_ID(String MARKET_ID) {
        this.MARKET_ID = MARKET_ID;
    }

    public String getMARKET_NAME() {
        return MARKET_NAME;
    }

    public void setMARKET_NAME(String MARKET_NAME) {
        this.MARKET_NAME = MARKET_NAME;
    }

    public String getPRNAME() {
        return PRNAME;
    }

    public void setPRNAME(String PRNAME) {
        this.PRNAME = PRNAME;
    }

    public String getPRANK() {
        return PRANK;
    }

    public void setPRANK(String PRANK) {
        this.PRANK = PRANK;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getPTIME() {
        return PTIME;
    }

    public void setPTIME(String PTIME) {
        this.PTIME = PTIME;
    }

    public String getHPRICE() {
        return HPRICE;
    }

    public void setHPRICE(String HPRICE) {
        this.HPRICE = HPRICE;
    }

    public String getLPRICE() {
        return LPRICE;
    }

    public void setLPRICE(String LPRICE) {
        this.LPRICE = LPRICE;
    }

    public String getPDEAL() {
        return PDEAL;
    }

    public void setPDEAL(String PDEAL) {
        this.PDEAL = PDEAL;
    }
}
