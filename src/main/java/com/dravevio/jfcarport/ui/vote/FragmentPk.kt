package com.dravevio.jfcarport.ui.vote

import android.view.View
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.ui.base.fragment.JFFragment

/**
 * PK投票
 */
class FragmentPk :JFFragment() {
    /**
     * PK vote page with the fragment_vote_pk layout and an empty initView. Its clearCache override
     * empties only pkViewCache.
     */
    var pkViewCache: HashMap<Any, Any>? = null
    /**
     * This replaces the parent versions, so only pkViewCache is emptied when the view is
     * destroyed.
     */
    override fun clearCache() {
        pkViewCache?.clear()
    }

    override fun initView(view: View, isFirstLoad: Boolean) {

    }

    override fun getLayoutId(): Int {
    return R.layout.fragment_vote_pk
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
