package com.zallelor.xmnw.module.home.bean;

/**
 * 二级分类，只作为解析目标，页面不读取其内容
 */
public class PublishSecondTypeModel {
}
