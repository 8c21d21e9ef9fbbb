/*
 * Lets a fragment offer the back key to its child fragments before it handles the key itself.
 */
package com.zallelor.xmnw.base.backhandler;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 把返回键事件交给子Fragment处理
 */
public final class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    /**
     * 依次询问可见的子Fragment，有一个处理了就返回true
     */
    public static boolean handleBackPress(Fragment fragment) {
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        // Walks from the end of the list backwards, so the last-listed visible handler is asked
        // first. Hidden children and those returning false are skipped, and an empty list gives
        // false.
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment child = children.get(i);
            if (child instanceof FragmentBackHandler && child.isVisible()
                    && ((FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
