/*
 * Shows a modal dialog that displays review text and closes when its confirm area is tapped.
 * createContentView inflates the layout and builds the ViewHolder, so setReviewContent depends on
 * that step having run first.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;

import f.q.a.dialog.ModalDialog;

public class ArticleReviewStatusDialog extends ModalDialog {

    public ViewHolder viewHolder;

    public ArticleReviewStatusDialog(Context context) {
        super(context);
    }

    /**
     * Writes straight into the bound text view, so viewHolder must already have been created by
     * createContentView.
     */
    public void setReviewContent(String reviewContent) {
        viewHolder.reviewContent.setText(reviewContent);
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.article_review_status_dialog, null);
        viewHolder = new ViewHolder(view);
        viewHolder.isOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public int getThemeResId() {
        return R.style.common_dialog_style;
    }

    /**
     * Holds the two views bound by ButterKnife from the inflated layout; the matching binding
     * class fills the annotated fields.
     */
    public static class ViewHolder {
        @BindView(R.id.review_content)
        public AppCompatTextView reviewContent;
        @BindView(R.id.is_ok)
        public LinearLayout isOK;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
