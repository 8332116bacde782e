package com.belridor.huhushop.core.utils;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentManagerHelper {

    private int mContainerViewId;
    private FragmentManager mFragmentManager;

    /**
     * The manager may be passed as null, but add and switchFragment dereference it, so it must be
     * set before either is called.
     */
    public FragmentManagerHelper(@Nullable FragmentManager fragmentManager, @IdRes int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mContainerViewId = containerViewId;
    }

    /**
     * fragment  要添加的fragment对象
     * tag       fragment的tag
     */
    public void add(Fragment fragment, String tag) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.add(mContainerViewId, fragment, tag);
        // commit is scheduled, not immediate, and throws IllegalStateException after the host's
        // state is saved.
        ft.commit();
    }

    public void add(Fragment fragment) {
        add(fragment, null);
    }

    /**
     * fragment 要显示的fragment实例化对象
     */
    public void switchFragment(Fragment fragment) {
        // Every fragment the manager holds is hidden, not only those in this container; a target
        // that is not added yet (pending adds run first) is added here.
        mFragmentManager.executePendingTransactions();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        //拿到FragmentManager中的所有Fragment
        List<Fragment> fragments = mFragmentManager.getFragments();
        //要显示的时候，先隐藏掉所有子Fragment
        for (Fragment childFragment : fragments) {
            ft.hide(childFragment);
        }
        //再把要显示的子Fragment显示
        if (!fragment.isAdded()) {
            ft.add(mContainerViewId, fragment);
        }
        ft.show(fragment);
        ft.commit();
    }
}
