/*
 * Empty placeholder page: it supplies only the fragment_data layout, and its view and data setup
 * do nothing.
 */
package com.dravevio.jfcarport.ui.fragment;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;

public class DataFragment extends MyLazyFragment<MainActivity> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
