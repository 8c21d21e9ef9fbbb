/*
 * Serializable so it can be passed in an Intent or Bundle; which of url and src is set depends on
 * where the picture came from.
 */
package com.zallelor.xmnw.module.home.bean;

import java.io.Serializable;

/**
 * 图片：上传后得到 id 和 url，已保存的轮播图带 id 和 src
 */
public class PicData implements Serializable {

    private String id;
    private String url;
    private String src;

    public PicData(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * No constructor sets src, so on objects created with new it is null.
     */
    public String getSrc() {
        return src;
    }
}
