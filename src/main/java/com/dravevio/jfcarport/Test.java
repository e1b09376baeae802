/*
 * Activity screen built on MyActivity that looks up a toolbar and a collapsing toolbar, gives the
 * toolbar a back icon and the collapsing bar a fixed title; getLayoutId returns R.layout.test and
 * initData does nothing.
 */
package com.dravevio.jfcarport;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravevio.jfcarport.base.MyActivity;

/**
 * @ClassName: Test
 */
public class Test extends MyActivity {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back_icon);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        collapsingToolbar.setTitle("我是一个标题啊哈哈哈");
    }

    @Override
    public int getLayoutId() {
        return R.layout.test;
    }

    @Override
    public void initData() {

    }
}
