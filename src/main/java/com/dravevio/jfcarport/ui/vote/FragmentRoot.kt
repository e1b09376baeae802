/*
 * On first creation this page navigates on to the text vote page. It uses the fragment_vote_pic
 * layout, and its clearCache empties rootViewCache.
 */
package com.dravevio.jfcarport.ui.vote

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.ui.base.fragment.JFFragment

class FragmentRoot : JFFragment() {
    var rootViewCache: HashMap<Any, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Navigating only when savedInstanceState is null stops a recreated fragment from pushing
        // the text vote page a second time, because the NavController restores its own back stack.
        super.onCreate(savedInstanceState)
        //跳转到文字投票页面
        if (savedInstanceState == null) NavHostFragment.findNavController(this).navigate(R.id.action_fragmentRoot_to_fragmentTextVote)
    }

    override fun clearCache() {
        rootViewCache?.clear()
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
