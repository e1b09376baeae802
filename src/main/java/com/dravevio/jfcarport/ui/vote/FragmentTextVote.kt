/*
 * Text vote page. A left click on the title bar and the system back key both finish the hosting
 * activity. The page stays registered with EventBus from onCreate to onDestroy. On first creation
 * it navigates on to the choice page.
 */
package com.dravevio.jfcarport.ui.vote

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.model.EventType
import com.dravevio.jfcarport.ui.base.fragment.JFFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文字投票
 */
class FragmentTextVote : JFFragment() {

    var textVoteViewCache: HashMap<Any, Any>? = null

    override fun initView(view: View, isFirstLoad: Boolean) {

            // initView runs on every view creation, so the listener is set again on each new
            // TitleBar.
            view.findViewById<TitleBar>(R.id.title_bar).setOnTitleBarListener(object : OnTitleBarListener{
                override fun onLeftClick(v: View) {
                    //退出
                    requireActivity().finish()


                }

                override fun onTitleClick(v: View) {

                }

                override fun onRightClick(v: View) {

                }

            })
    }

    /**
     * Register and unregister are paired with onCreate and onDestroy, so the subscription lives as
     * long as the fragment and not only its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
          // 订阅EventBus
            EventBus.getDefault().register(this)
        // 在fragment中拦截返回键
       val callback =  object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        //跳转到选项页面
        if (savedInstanceState == null) {
            // The check on savedInstanceState keeps a restored state from pushing the choice page
            // again.
            NavHostFragment.findNavController(this).navigate(R.id.action_fragmentTextVote_to_fragmentTextVoteChoose)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // 注销EventBus
        EventBus.getDefault().unregister(this)

    }

    //接收EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun Event(eventType: EventType<String>) {


    }


    override fun clearCache() {
        textVoteViewCache?.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vote_text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
