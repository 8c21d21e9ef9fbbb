/*
 * Holds a list of product records that has no behaviour of its own. Each record carries its id,
 * type, name, price, lock, hot, recommend, spec and top flags, weight, intro, thumbnail path and
 * coordinates, all as plain Strings.
 */
package com.zallelor.xmnw.module.search.bean;

import java.util.List;

public class PublishCompareEntity{
    //productModel对象集合
    public List<CompareProductModel> dataList;

    /**
     * All fields are public and filled directly, with no constructor or checks, so flags and
     * numbers arrive as text and a reader must parse them itself.
     */
    public static class CompareProductModel{
        //商品id
        public String id;
        //商品类型
        public String type;
        //商品名称
        public String name;
        //制定价格
        public String price;
        //是否加锁
        public String isLock;
        //是否热卖
        public String isHot;
        //是否推荐
        public String isRecommend;
        //规格
        public String isSpec;
        //重量
        public String weight;
        //置顶
        public String isTop;
        //商品介绍
        public String intro;
        //缩略图路径
        public String thumbnail;
        //纬度
        public String lat;
        //经度
        public String lng;
    }
}
