/*
 * Every screen built on this sets its content view from getLayoutId in onCreate, then sets up the
 * status bar through ImmersionBar. Three open hooks supply the bar settings: white colour, fitting
 * system windows, and dark icons by default.
 */
package com.dravevio.jfcarport.ui.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int
    open fun getStatusBarColor():Int{
        // This returns a colour resource id, not an ARGB value, and it is passed to ImmersionBar
        // as such.
        return android.R.color.white
    }
    open fun isFitsSystemWindows() :Boolean{
        return true
    }
    open fun isStatusBarDarkFont():Boolean{
        return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // This runs only after setContentView, so the bar settings apply to the inflated layout.
        initImmersionBar()

    }


    fun initImmersionBar() {
            val bar = ImmersionBar.with(this)
           bar.statusBarColor(getStatusBarColor())
            bar.fitsSystemWindows(isFitsSystemWindows())
            bar.statusBarDarkFont(isStatusBarDarkFont()) //设置状态栏图标是否为深色
            bar.init()
    }

}
