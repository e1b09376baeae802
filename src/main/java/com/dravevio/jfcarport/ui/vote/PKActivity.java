/*
 * Shows the fragment_vote_pk layout and nothing else; initView and initData are empty.
 */
package com.dravevio.jfcarport.ui.vote;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

public class PKActivity extends MyActivity {

    @Override
    public int getLayoutId () {
        return R.layout.fragment_vote_pk;
    }

    @Override
    public void initView () {

    }

    @Override
    public void initData () {

    }
}
