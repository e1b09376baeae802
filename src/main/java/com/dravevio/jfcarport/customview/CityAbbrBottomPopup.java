/*
 * Bottom popup whose layout holds rows of abbreviation labels; on create it attaches one click
 * handler to each label and passes the tapped TextView to the listener, so the caller can read its
 * text.
 */
package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravevio.jfcarport.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CityAbbrBottomPopup extends BottomPopupView  {
    public interface OnAbbrClickListener{
        void onAbbrClick(TextView tv);
    }
    /**
     * The click handlers read this field at tap time, so replacing it after creation takes effect.
     */
    public OnAbbrClickListener listener;
    public CityAbbrBottomPopup(@NonNull Context context, OnAbbrClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // every TextView inside the row groups is a clickable abbreviation
        LinearLayout root = findViewById(R.id.id_content);
        // Only two levels are searched: direct ViewGroup children of the root and the TextViews
        // directly inside them; a TextView placed straight in the root or nested deeper gets no
        // handler.
        int count = root.getChildCount();
        for (int i = 0; i<count; i++) {
            if (root.getChildAt(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root.getChildAt(i);
                int subCount = group.getChildCount();
                for (int j = 0; j<subCount; j++){
                    if (group.getChildAt(j) instanceof TextView) {
                        group.getChildAt(j).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With no listener a tap does nothing.
                                if (listener!=null) {
                                    listener.onAbbrClick((TextView) view);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.city_abbr_bottom_popup;
    }
}
