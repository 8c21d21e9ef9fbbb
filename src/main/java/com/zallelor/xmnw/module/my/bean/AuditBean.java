/*
 * Holds one user waiting for review, or a page of such users through varList in the same class.
 * The fields have only getters.
 */
package com.zallelor.xmnw.module.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待审核用户，type 为 "1" 个人、"2" 企业，json 中是个人或企业的资料
 */
public class AuditBean implements Serializable {

    private String id;
    private String name;
    private String username;
    private String phone;
    private String thumbnail;
    private String type;
    /**
     * Raw text whose content depends on type. It is stored as a string and not parsed here.
     */
    private String json;
    /**
     * Self-typed list, so one response object carries the page of users.
     */
    private List<AuditBean> varList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public String getJson() {
        return json;
    }

    public List<AuditBean> getVarList() {
        return varList;
    }
}
