/*
 * Adds page analytics to BaseActivity. onResume starts and onPause ends a page record under
 * getPageName(), and both are skipped when the name is empty. onDestroy calls
 * RequestCanceller.cancelAll().
 */
package com.dravevio.jfcarport.ui.base.activity

import android.text.TextUtils
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import app.request.RequestCanceller

abstract class JFActivity : BaseActivity() {

    /**
     * 获取页面名称，用于极光统计
     */
    abstract fun getPageName(): String

    override fun onDestroy() {
        super.onDestroy()
        RequestCanceller.cancelAll()
    }

    override fun onResume() {
        super.onResume()
        // onPause must get the same name back for the start and end records to pair.
        if (!TextUtils.isEmpty(getPageName())) {
            JAnalyticsInterface.onPageStart(this, getPageName())
        }
    }

    override fun onPause() {
        super.onPause()
        if (!TextUtils.isEmpty(getPageName())) {
            JAnalyticsInterface.onPageEnd(this, getPageName())
        }
    }
}
