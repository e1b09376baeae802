/*
 * Fragments built on this inflate getLayoutId() without attaching it to the container. On every
 * view creation they pass initView a flag that is true only the first time for this instance. When
 * the view is destroyed, clearCache runs, and subclasses may override it.
 */
package com.dravevio.jfcarport.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun getLayoutId(): Int
    abstract fun initView(view: View, isFirstLoad: Boolean )

    /**
     * This stays false after the first view, so a view rebuilt from the back stack sees false.
     */
    var isFirstLoad = true
    var viewCache: HashMap<Any, Any>? = null




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(getLayoutId(),container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, isFirstLoad)
        // This is cleared only after initView, so the first call still sees true.
        isFirstLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

      open   fun clearCache(){
            viewCache?.clear()
      }
}
