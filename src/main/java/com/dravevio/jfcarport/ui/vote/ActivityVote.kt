/*
 * Activity for starting a vote. It supplies the ac_vote layout and the page name "发布投票"; the
 * status bar and page analytics come from JFActivity.
 */
package com.dravevio.jfcarport.ui.vote

import android.os.Bundle
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.ui.base.activity.JFActivity

/**
 * 发起投票
 */
class ActivityVote : JFActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * 获取页面名称，用于极光统计
     */
    override fun getPageName(): String {
        return "发布投票"
    }

    override fun getLayoutId(): Int {
     return R.layout.ac_vote
    }

}
