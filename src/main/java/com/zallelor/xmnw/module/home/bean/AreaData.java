/*
 * Holds one area entry as plain fields with getters and setters. The publish contracts in this
 * document pass lists of it to respArea and respStreet. No method checks or converts a value, so
 * every field stays null until a setter or the one-argument constructor fills it.
 */
package com.zallelor.xmnw.module.home.bean;

/**
 * 城市、街道数据Bean
 */
public class AreaData {

    private String NAME;
    /**
     * Boxed Integer, so it is null until set, and unboxing an unset value to int throws
     * NullPointerException.
     */
    private Integer ORDY_BY;
    private String P_BM;
    /**
     * Boxed Integer like ORDY_BY, so an unset value is null rather than 0.
     */
    private Integer JB;
    private String ZD_ID;
    private String BIANMA;
    private String IMG_PATH;
    private String PARENT_ID;


    public AreaData() {
    }

    /**
     * Sets only NAME; every other field stays null.
     */
    public AreaData(String name) {
        this.NAME = name;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public Integer getORDY_BY() {
        return ORDY_BY;
    }

    public void setORDY_BY(Integer ORDY_BY) {
        this.ORDY_BY = ORDY_BY;
    }

    public String getP_BM() {
        return P_BM;
    }

    public void setP_BM(String P_BM) {
        this.P_BM = P_BM;
    }

    public Integer getJB() {
        return JB;
    }

    public void setJB(Integer JB) {
        this.JB = JB;
    }

    public String getZD_ID() {
        return ZD_ID;
    }

    public void setZD_ID(String ZD_ID) {
        this.ZD_ID = ZD_ID;
    }

    public String getBIANMA() {
        return BIANMA;
    }

    public void setBIANMA(String BIANMA) {
        this.BIANMA = BIANMA;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }
}
