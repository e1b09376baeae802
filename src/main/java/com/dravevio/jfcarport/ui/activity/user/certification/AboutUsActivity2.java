/*
 * Shows a string resource in a scroll view, and tapping the text captures the whole ScrollView as
 * a bitmap, saves it to a file and shares that file, all through ScreenShotUtil. Both view fields
 * are filled by AboutUsActivity2_ViewBinding.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

import app.util.ScreenShotUtil;

public class AboutUsActivity2 extends MyActivity {
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    @Override
    public void initView() {
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs innermost first: capture, then save, then share the saved file.
                ScreenShotUtil.shareImage(ScreenShotUtil.saveBitmapToFile(ScreenShotUtil.captureScrollView(scrollView)));
            }
        });
    }

    @Override
    public void initData() {
        title = "关于示例应用";
        // Fills the text from the string resource each time initData runs.
        tvComment.setText(getResources().getString(R.string.yinsi));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us2;
    }
}
