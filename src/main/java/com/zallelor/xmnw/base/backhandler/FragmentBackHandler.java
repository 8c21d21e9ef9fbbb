package com.zallelor.xmnw.base.backhandler;

// 用于Fragment接管Back事件的接口
public interface FragmentBackHandler {
    /**
     * 接收回退事件,进行拦截的操作,例如dialog的显示或隐藏
     * @return true 拦截
     */

    boolean onBackPressed();
}
