/*
 * Image vote page with the fragment_vote_pic layout and an empty initView. Its clearCache override
 * empties only imgVoteViewCache.
 */
package com.dravevio.jfcarport.ui.vote

import android.view.View
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.ui.base.fragment.JFFragment

/**
 * 图片投票
 */
class FragmentImgVote :JFFragment(){
    var imgVoteViewCache: HashMap<Any, Any>? = null
    /**
     * This replaces the parent versions, so viewCache and pageViewCache are not emptied for this
     * page.
     */
    override fun clearCache() {
        imgVoteViewCache?.clear()
    }
    override fun initView(view: View, isFirstLoad: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vote_pic
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
