/*
 * Describes one listed farm product: its price, stock, contact details, place, pictures and
 * publish state. varList carries a page of such products in the same class. Because the class is
 * Serializable, the whole object, slider pictures included, can travel in an Intent extra. The
 * fields have only getters.
 */
package com.zallelor.xmnw.module.my.bean;

import com.zallelor.xmnw.module.home.bean.PicData;

import java.io.Serializable;
import java.util.List;

/**
 * 发布的农产品，可放进 Intent 传到编辑页
 */
public class GoodsBean implements Serializable {

    private String id;
    private String name;
    private String briefIntroduction;
    private String thumbnail;
    /**
     * Price and stock are strings, so any arithmetic on them needs parsing first.
     */
    private String price;
    private String price_dw;
    private String stock;
    private String stock_dw;
    /**
     * Boxed, so the score can be null when absent, and unboxing a null into a float would throw.
     */
    private Float score;
    private String type;
    private String startTime;
    private String endTime;
    private String linkMan;
    private String linkTel;
    private String weixin;
    private String qq;
    private String email;
    private String county;
    private String street;
    private String mapAddress;
    private String content;
    /**
     * The product's picture list. PicData must also be Serializable for the whole bean to pass
     * through an Intent.
     */
    private List<PicData> slider;
    /**
     * 0未发布 1已发布 2草稿中 3待审核 4不通过
     */
    private int isPub;
    /**
     * Self-typed list, so one response object carries the page of goods.
     */
    private List<GoodsBean> varList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_dw() {
        return price_dw;
    }

    public String getStock() {
        return stock;
    }

    public String getStock_dw() {
        return stock_dw;
    }

    public Float getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public String getCounty() {
        return county;
    }

    public String getStreet() {
        return street;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public String getContent() {
        return content;
    }

    public List<PicData> getSlider() {
        return slider;
    }

    public int getIsPub() {
        return isPub;
    }

    public List<GoodsBean> getVarList() {
        return varList;
    }
}
