/*
 * Holds the grid and commit views, which the matching binding class sets from the layout and
 * clears on unbind.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;

public class ChoiceProvinceDialog$ViewHolder {
        @BindView(R.id.gridview)
        public GridView mGridView;
        @BindView(R.id.tv_commit)
        public TextView mTvCommit;
    }
