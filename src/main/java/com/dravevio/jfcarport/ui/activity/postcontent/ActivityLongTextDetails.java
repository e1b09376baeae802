/*
 * Shows a long-text post by splitting its body on "|" and adding one view per piece to mContent:
 * an image loaded by Glide, or a plain text view. The screen flow comes from the blog detail
 * activity, which calls getLayoutId and bindContent; mContent must be bound before bindContent
 * runs.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;

/**
 * 长文详情：与博客详情同一页面，正文是文字段与图片段（"jf@picUrl" 开头）以 "|" 相连，逐段显示
 */
public class ActivityLongTextDetails extends ActivityBlogDetails {

    public LinearLayout mContent;

    @Override
    public int getLayoutId() {
        return R.layout.ac_long_text_details;
    }

    @Override
    public void bindContent(String content) {
        // Drops the views from any earlier call, so binding twice does not append a second copy of
        // the post.
        mContent.removeAllViews();
        // The pipe is escaped because split takes a regex. Trailing empty pieces are dropped, and
        // an empty body still yields one empty text view.
        for (String block : content.split("\\|")) {
            if (block.startsWith("jf@picUrl")) {
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                // "jf@picUrl" is nine characters long, so substring(9) passes Glide only what
                // follows the prefix.
                Glide.with(this).load(block.substring(9)).into(image);
                mContent.addView(image);
            } else {
                TextView text = new TextView(this);
                text.setText(block);
                mContent.addView(text);
            }
        }
    }
}
