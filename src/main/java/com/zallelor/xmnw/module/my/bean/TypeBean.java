/*
 * Describes one listed scenic spot, food place or guesthouse: its price, opening time, contact
 * details, place and publish state. varList carries a page of such items in the same class. The
 * class is Serializable so it can travel in an Intent extra, and it exposes only getters.
 */
package com.zallelor.xmnw.module.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布的景点、美食、民宿，可放进 Intent 传到编辑页
 */
public class TypeBean implements Serializable {

    private String id;
    private String name;
    private String intro;
    private String thumbnail;
    private String keywords;
    private String price;
    private String discount;
    private String openTime;
    private String linkMan;
    private String linkTel;
    /**
     * hot is a string, while isRecommend, isHot and isSpec are ints. Since ints default to 0, a
     * missing flag reads as 0 rather than as absent.
     */
    private String hot;
    private int isRecommend;
    private int isHot;
    private int isSpec;
    private String county;
    private String street;
    private String area;
    private String remark;
    private String content;
    /**
     * 0未发布 1已发布 2草稿中 3待审核 4不通过
     */
    private int isPub;
    /**
     * Self-typed list, so one response object carries the page of items.
     */
    private List<TypeBean> varList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getHot() {
        return hot;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsSpec() {
        return isSpec;
    }

    public String getCounty() {
        return county;
    }

    public String getStreet() {
        return street;
    }

    public String getArea() {
        return area;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public int getIsPub() {
        return isPub;
    }

    public List<TypeBean> getVarList() {
        return varList;
    }
}
