// Stand-in for Kongzue Dialog v3 (obfuscated v3.BottomMenu): a dialog at the bottom listing the items and a cancel row; a tapped item goes to the listener.
package f.r.a.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a {

    private final Dialog dialog;

    private a(Context context, String[] items, final f.r.a.a.e listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.length; i++) {
            final String text = items[i];
            final int index = i;
            menu.addView(row(context, text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.a(text, index);
                    }
                }
            }));
        }
        menu.addView(row(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(menu);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView row(Context context, String text, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        row.setOnClickListener(onClick);
        return row;
    }

    /** show */
    public static a a(Context context, String[] items, f.r.a.a.e listener) {
        a menu = new a(context, items, listener);
        menu.dialog.show();
        return menu;
    }
}
