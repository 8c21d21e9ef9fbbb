/*
 * Data holder for the scenic spot, food and homestay publish and edit form, with getters and
 * setters only. Every field is a string, the flags included, except the coordinates, which are
 * read-only doubles.
 */
package com.zallelor.xmnw.module.home.bean;

/**
 * 发布/编辑景点、美食、民宿的提交数据
 */
public class PublishTypeBean {

    private String id;
    private String thumbnail;
    private String name;
    private String keywords;
    /**
     * price and discount are kept as typed strings; nothing here parses them or relates one to the
     * other.
     */
    private String price;
    private String discount;
    private String linkMan;
    private String linkTel;
    private String intro;
    /**
     * Unlike PublishBean, hot and the is-flags are strings with setters, so the caller decides the
     * exact text stored for each.
     */
    private String hot;
    private String isRecommend;
    private String isSpec;
    private String isHot;
    private String county;
    private String street;
    /**
     * Location is county, street and area as separate strings; this bean has no village or
     * mapAddress field.
     */
    private String area;
    private String content;
    /**
     * Opening time is a free-form string with no format checked.
     */
    private String openTime;
    /**
     * No setters for lng and lat, so they read 0.0 unless filled another way.
     */
    private double lng;
    private double lat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
