package com.zallelor.xmnw.module.home.bean;

/**
 * 驳回原因，只作为解析目标，页面不读取其内容
 */
public class RejectReason {
}
