/*
 * Fragment base whose back-press handling is handed entirely to BackHandlerHelper, with the
 * fragment itself as the argument.
 */
package com.zallelor.xmnw.base.backhandler;

import com.zallelor.xmnw.base.BaseFragment;

/**
 * 处理按返回键是否处理,父类
 */
public abstract class BackHandledFragment extends BaseFragment implements FragmentBackHandler {

    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }
}
