/*
 * Minimal MyActivity that supplies only the ac_pk_detail_bak layout; its view and data setup do
 * nothing.
 */
package com.dravevio.jfcarport.ui.vote;

import com.dravevio.jfcarport.R;

public class PKDetailActivitybak extends com.dravevio.jfcarport.base.MyActivity {

    @Override
    public int getLayoutId() {
        return R.layout.ac_pk_detail_bak;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
