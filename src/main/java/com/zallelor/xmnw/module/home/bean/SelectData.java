/*
 * Groups the three ChildData values that PublishContract.View.respData receives after reqData. The
 * contract's own comment names them dropdown classification and unit data. Getters and setters
 * only; each field is null until set.
 */
package com.zallelor.xmnw.module.home.bean;

/**
 * 发布-分类-单位 数据
 */

public class SelectData {

    private ChildData dic_lb;
    private ChildData dic_price_dw;
    private ChildData dic_stock_dw;

    public ChildData getDic_stock_dw() {
        return dic_stock_dw;
    }

    public void setDic_stock_dw(ChildData dic_stock_dw) {
        this.dic_stock_dw = dic_stock_dw;
    }

    public ChildData getDic_price_dw() {
        return dic_price_dw;
    }

    public void setDic_price_dw(ChildData dic_price_dw) {
        this.dic_price_dw = dic_price_dw;
    }

    public ChildData getDic_lb() {
        return dic_lb;
    }

    public void setDic_lb(ChildData dic_lb) {
        this.dic_lb = dic_lb;
    }
}
