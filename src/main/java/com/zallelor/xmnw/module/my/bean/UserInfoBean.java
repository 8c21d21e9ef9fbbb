/*
 * Holds a user's profile, with personal fields such as sex and ID card and company fields such as
 * owner, org code and contact person. id and username have only getters, while the other fields
 * have setters. An edit request can therefore fill only the fields being changed and leave the
 * rest null. Unlike the list beans, this class is not Serializable.
 */
package com.zallelor.xmnw.module.my.bean;

/**
 * 用户信息；修改资料时只填要改的字段
 */
public class UserInfoBean {

    private String id;
    private String username;
    private String thumbnail;
    private String name;
    /**
     * 0 女，1 男；可为空
     */
    private Integer sex;
    private String id_card;
    private String phone;
    private String owner;
    private String orgCode;
    private String tel;
    private String mail;
    private String person;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
