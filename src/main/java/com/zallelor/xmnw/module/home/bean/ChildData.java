/*
 * Node of a dictionary tree: a display name, a code in bianma and the next level in
 * childDictionaries.
 */
package com.zallelor.xmnw.module.home.bean;

import java.util.List;

/**
 * 发布-分类-单位 的字典项，childDictionaries 为下一级
 */
public class ChildData {

    private String name;
    private String bianma;
    private List<ChildData> childDictionaries;

    /**
     * 只有名称的占位项，用于编辑时回显已保存的分类或单位
     */
    public ChildData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getBianma() {
        return bianma;
    }

    /**
     * Null unless filled from outside this class, as on the name-only placeholder, so check it
     * before walking down.
     */
    public List<ChildData> getChildDictionaries() {
        return childDictionaries;
    }
}
