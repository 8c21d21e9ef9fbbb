/*
 * Carries the three strings that PublishMarketPresenter.reqPublish sends as the THUMBNAIL, NAME
 * and CONTENT parameters. The same class is the type the response is parsed into, though only the
 * response message is used.
 */
package com.zallelor.xmnw.module.home.bean;

/**
 * 发布(求购、销售)
 */

public class PublishMarketBean {

    private String THUMBNAIL;
    private String NAME;
    private String CONTENT;

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }
}
