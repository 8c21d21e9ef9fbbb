/*
 * Data holder for the farm product publish and edit form, with only getters and setters and no
 * checks or conversion. Text inputs, units, dates and contact details are all strings, kept
 * exactly as the caller sets them. Coordinates are doubles and the three status flags are ints,
 * and those five fields can only be read.
 */
package com.zallelor.xmnw.module.home.bean;

/**
 * 发布/编辑农产品的提交数据
 */
public class PublishBean {

    /**
     * Null on a new bean until setId is called; nothing here tells new records from edited ones.
     */
    private String id;
    private String thumbnail;
    private String name;
    /**
     * Price and stock stay strings, so no parsing or rounding happens here; their units are held
     * separately in price_dw and stock_dw.
     */
    private String price;
    private String price_dw;
    private String stock;
    private String stock_dw;
    /**
     * Score is a string too, in whatever form the caller gives it.
     */
    private String score;
    private String briefIntroduction;
    private String type;
    /**
     * Listing start and end times are strings in whatever format the caller writes; no order
     * between them is checked.
     */
    private String listStartTime;
    private String listEndTime;
    private String linkMan;
    private String linkTel;
    private String weixin;
    private String qq;
    private String email;
    /**
     * The place is held as three separate strings plus a free-text mapAddress, none of them tied
     * to lng and lat here.
     */
    private String county;
    private String street;
    private String village;
    private String mapAddress;
    private String content;
    /**
     * lng and lat have no setters, so a bean built in code reads 0.0 for both unless it is filled
     * another way.
     */
    private double lng;
    private double lat;
    /**
     * isRecommend, isLock and isTop have getters only; a fresh bean reports 0 for each.
     */
    private int isRecommend;
    private int isLock;
    private int isTop;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_dw() {
        return price_dw;
    }

    public void setPrice_dw(String price_dw) {
        this.price_dw = price_dw;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStock_dw() {
        return stock_dw;
    }

    public void setStock_dw(String stock_dw) {
        this.stock_dw = stock_dw;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getListStartTime() {
        return listStartTime;
    }

    public void setListStartTime(String listStartTime) {
        this.listStartTime = listStartTime;
    }

    public String getListEndTime() {
        return listEndTime;
    }

    public void setListEndTime(String listEndTime) {
        this.listEndTime = listEndTime;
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

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    /**
     * village has no setter, unlike county and street, so it stays null on a bean built with
     * setters.
     */
    public String getVillage() {
        return village;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsTop() {
        return isTop;
    }
}
