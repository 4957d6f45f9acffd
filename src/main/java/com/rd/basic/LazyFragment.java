/*
 * Defers a subclass's data loading until its view exists and it is both user-visible and not
 * hidden. It then loads once through loadData and calls reloadData on later triggers. Activity
 * creation, visibility hint changes, hide/show changes and every resume after the first all go
 * through lazyLoad(false).
 */
package com.rd.basic;

import android.os.Bundle;

public abstract class LazyFragment extends EventFragment {

    private boolean isViewCreated; //Fragment的View加载完毕的标记
    private boolean isDataLoaded; //Fragment的数据加载完毕的标记
    private boolean hasResumed;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, which leaves the initial load to onActivityCreated or the
        // visibility callbacks.
        if (!hasResumed) {
            hasResumed = true;
        } else {
            loadIfVisible();
        }
    }

    /** 判断是否可以加载数据 */
    private void loadIfVisible() {
        lazyLoad(false);
    }

    /**
     * 开始懒加载数据或者重新加载
     * @param forceReload {@code true} 表示强制重新加载数据，{@code false}表示可能加载数据，也可能重新加载
     * @return 返回{@code true}表示加载成功
     */
    public boolean lazyLoad(boolean forceReload) {
        boolean result;
        // forceReload skips the visibility test, so it loads even before the view exists.
        if ((isViewCreated && getUserVisibleHint() && !isHidden()) || forceReload) {
            if (!isDataLoaded) {
                // Set before loadData runs, so a call made from inside loadData reloads instead of
                // loading again.
                isDataLoaded = true;
                loadData();
            } else {
                reloadData();
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 数据加载的接口，子类必须实现
     * 此方法在只初次加载数据的时候会回调
     */
    protected abstract void loadData();

    /**
     * 重新加载数据的接口
     * 此方法在非初次加载数据的时候会回调
     */
    protected void reloadData() {
        loadData();
    }
}
