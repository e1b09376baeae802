/*
 * Title bar listener. A left click pops the back stack of the NavController found from the clicked
 * view, and right or title clicks do nothing.
 */
package com.dravevio.jfcarport.ui.vote

import android.view.View
import androidx.navigation.findNavController
import com.hjq.bar.OnTitleBarListener

/**
 * 返回上一导航
 */
class BackNavigationListener : OnTitleBarListener {
    override fun onLeftClick(v: View?) {
        // v must be non-null and sit inside a navigation host, or this call throws.
        v!!.findNavController().popBackStack()
    }

    override fun onRightClick(v: View?) {

    }

    override fun onTitleClick(v: View?) {

    }

}
