/*
 * Serializable record of one sensitive word: an id, a name, creator and updater strings, and two
 * Long timestamps. SensitiveAdapter shows NAME, formats CREATE_TIME as a date, and stores
 * FUCKWORDS_ID in its selection map.
 */
package com.zallelor.xmnw.module.my.bean;

import java.io.Serializable;

public class SensitiveBean implements Serializable {
    /**
     * SensitiveAdapter compares this value with equals through idMap.containsValue, so two beans
     * with equal ids always show the same tick state.
     */
    private String FUCKWORDS_ID;
    private String NAME;
    /**
     * Boxed Long, so it can be null; SensitiveAdapter checks for null first and otherwise treats
     * the value as epoch milliseconds.
     */
    private Long CREATE_TIME;
    /**
     * Also a boxed Long, so any reader must check for null before unboxing it.
     */
    private Long UPDATE_TIME;
    private String UPDATEOR;
    private String CREATOR;

    public String getFUCKWORDS_ID() {
        return FUCKWORDS_ID;
    }

    public void setFUCKWORDS_ID(String FUCKWORDS_ID) {
        this.FUCKWORDS_ID = FUCKWORDS_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public Long getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(Long CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public Long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(Long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getUPDATEOR() {
        return UPDATEOR;
    }

    public void setUPDATEOR(String UPDATEOR) {
        this.UPDATEOR = UPDATEOR;
    }

    public String getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }
}
