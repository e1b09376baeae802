/*
 * When the view is destroyed, this also cancels requests through RequestCanceller, and clearCache
 * empties pageViewCache instead of viewCache.
 */
package com.dravevio.jfcarport.ui.base.fragment

import app.request.RequestCanceller

abstract class JFFragment : BaseFragment() {
    var pageViewCache: HashMap<Any, Any>? = null


    override fun onDestroyView() {
        super.onDestroyView()
        RequestCanceller.cancelAll()
        clearCache()
    }

    override fun clearCache(){
        pageViewCache?.clear()
    }
}
