/*
 * Plain data holder for one collected entry: a flat set of String fields with matching getters and
 * setters, plus a nested list of the same type. MyCollectAdapter reads NAME, PRICE, PRICE_DW,
 * INTRO, BRIEF_INTRODUCTION and THUMBNAIL, and none of the other fields. Setters store values as
 * given without checks, and every getter returns null until its field has been set.
 */
package com.zallelor.xmnw.module.my.bean;

import java.util.List;

/**
 * Unlike MarketBean and SensitiveBean, this class does not implement Serializable, so it cannot be
 * put into an Intent or Bundle as a Serializable extra as it stands.
 */
public class CollectBean {
    /**
     * Every field is a String, so any numeric use of a value such as COUNT, LNG or LAT needs
     * parsing first, and a malformed value fails only at that point.
     */
    private String AREA;
    private String COUNT;
    private String EDIT_TIME;
    private String LNG;
    private String TOURS_ID;
    private String GOODS_ID;
    private String KEYWORDS;
    private String LAT;
    private String ISHOT;
    private String EDITDATE;
    private String ISRECOMMEND;
    private String LINKMAN;
    private String PROVINCE;
    private String CITY;
    private String ISPUB;
    private String ISSPEC;
    private String USERID;
    /**
     * BRIEF_INTRODUCTION is shown only when INTRO is null.
     */
    private String BRIEF_INTRODUCTION;
    private String PRICE;
    /**
     * When this is null or empty, MyCollectAdapter hides the unit view; any other text is shown
     * next to the price.
     */
    private String PRICE_DW;
    private String ISTOP;
    /**
     * A non-null INTRO, even an empty one, replaces BRIEF_INTRODUCTION in the collection row.
     */
    private String INTRO;
    private String REMARK;
    private String STREET;
    private String HOT;
    /**
     * Passed unchanged to ImgUtil.loadServerImg as the thumbnail source.
     */
    private String THUMBNAIL;
    private String OPENTIME;
    private String LINKTEL;
    private String WEIGHT;
    private String ISLOCK;
    private String DISCOUNT;
    private String TYPE;
    /**
     * Used as the row title in MyCollectAdapter.
     */
    private String NAME;

    /**
     * Holds entries of the same class, so one CollectBean can act as a wrapper around many
     * entries; it is null until setCollect stores a list.
     */
    private List<CollectBean> collect;

    public String getPRICE_DW() {
        return PRICE_DW;
    }

    public void setPRICE_DW(String PRICE_DW) {
        this.PRICE_DW = PRICE_DW;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean's list.
     */
    public List<CollectBean> getCollect() {
        return collect;
    }

    public String getBRIEF_INTRODUCTION() {
        return BRIEF_INTRODUCTION;
    }

    public void setBRIEF_INTRODUCTION(String BRIEF_INTRODUCTION) {
        this.BRIEF_INTRODUCTION = BRIEF_INTRODUCTION;
    }

    public String getGOODS_ID() {
        return GOODS_ID;
    }

    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
    }

    /**
     * Keeps the caller's list reference as is and does not copy it.
     */
    public void setCollect(List<CollectBean> collect) {
        this.collect = collect;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getISTOP() {
        return ISTOP;
    }

    public void setISTOP(String ISTOP) {
        this.ISTOP = ISTOP;
    }

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getSTREET() {
        return STREET;
    }

    public void setSTREET(String STREET) {
        this.STREET = STREET;
    }

    public String getHOT() {
        return HOT;
    }

    public void setHOT(String HOT) {
        this.HOT = HOT;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getOPENTIME() {
        return OPENTIME;
    }

    public void setOPENTIME(String OPENTIME) {
        this.OPENTIME = OPENTIME;
    }

    public String getLINKTEL() {
        return LINKTEL;
    }

    public void setLINKTEL(String LINKTEL) {
        this.LINKTEL = LINKTEL;
    }

    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public String getISLOCK() {
        return ISLOCK;
    }

    public void setISLOCK(String ISLOCK) {
        this.ISLOCK = ISLOCK;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getEDIT_TIME() {
        return EDIT_TIME;
    }

    public void setEDIT_TIME(String EDIT_TIME) {
        this.EDIT_TIME = EDIT_TIME;
    }

    public String getLNG() {
        return LNG;
    }

    public void setLNG(String LNG) {
        this.LNG = LNG;
    }

    public String getTOURS_ID() {
        return TOURS_ID;
    }

    public void setTOURS_ID(String TOURS_ID) {
        this.TOURS_ID = TOURS_ID;
    }

    public String getKEYWORDS() {
        return KEYWORDS;
    }

    public void setKEYWORDS(String KEYWORDS) {
        this.KEYWORDS = KEYWORDS;
    }

    public String getLAT() {
        return LAT;
    }

    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public String getISHOT() {
        return ISHOT;
    }

    public void setISHOT(String ISHOT) {
        this.ISHOT = ISHOT;
    }

    public String getEDITDATE() {
        return EDITDATE;
    }

    public void setEDITDATE(String EDITDATE) {
        this.EDITDATE = EDITDATE;
    }

    public String getISRECOMMEND() {
        return ISRECOMMEND;
    }

    public void setISRECOMMEND(String ISRECOMMEND) {
        this.ISRECOMMEND = ISRECOMMEND;
    }

    public String getLINKMAN() {
        return LINKMAN;
    }

    public void setLINKMAN(String LINKMAN) {
        this.LINKMAN = LINKMAN;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getISPUB() {
        return ISPUB;
    }

    public void setISPUB(String ISPUB) {
        this.ISPUB = ISPUB;
    }

    public String getISSPEC() {
        return ISSPEC;
    }

    public void setISSPEC(String ISSPEC) {
        this.ISSPEC = ISSPEC;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }
}
