/*
 * Choice page of the text vote. On every view creation it rebuilds linearChoose with one
 * item_vote_choose row per index from 0 through choiceCount. Each row gets a label such as "A选项：".
 * A left click on the title bar pops the navigation stack.
 */
package com.dravevio.jfcarport.ui.vote

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.bar.TitleBar
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.ui.base.fragment.JFFragment

/**
 * 文字投票选项
 */
class FragmentTextVoteChoose : JFFragment() {
    var choiceViewCache: HashMap<Any, Any>? = null
    lateinit var linearChoose: LinearLayout
    /**
     * The range below includes this value, so 3 gives four rows, A to D. Any value above 25 runs
     * past "Z" in choiceLabels and throws IndexOutOfBoundsException.
     */
    var choiceCount = 3
    var choiceLabels =
        listOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )


    override fun initView(view: View, isFirstLoad: Boolean) {
        view.findViewById<TitleBar>(R.id.title_bar).setOnTitleBarListener(BackNavigationListener())
        linearChoose = view.findViewById(R.id.linear_choose)
        // Removing all views first leaves only the rows added in the loop.
        linearChoose.removeAllViews()
        for (i in 0..choiceCount) {
            // Each row is inflated with the container's layout params but not attached, and
            // addView attaches it once.
            val chooseItemView = layoutInflater.inflate(R.layout.item_vote_choose, linearChoose, false)
            val name = chooseItemView.findViewById<TextView>(R.id.tv_choose_name)
            name.text = "${choiceLabels[i]}选项："
            linearChoose.addView(chooseItemView)
        }
    }

    override fun clearCache() {
        choiceViewCache?.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_text_vote_choose
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
