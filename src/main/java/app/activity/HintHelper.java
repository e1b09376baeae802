/*
 * Drives a page's status UI: one lazily built wait dialog for loading, and a HintLayout found in
 * the page's view tree for empty and error states. Showing a hint first dismisses the loading
 * dialog if it is up, and dismissAll hides both. The error variant picks its icon and message by
 * asking the connectivity service for a connected active network, so a failed request and an
 * offline device look different.
 */
package app.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresPermission;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.widget.HintLayout;

import f.q.a.dialog.WaitDialog;

/**
 * 空布局提示控制器
 *
 */
public final class HintHelper {

    /**
     * Built on the first showLoading and reused afterwards, so it stays tied to the activity
     * passed on that first call.
     */
    public BaseDialog loadingDialog;
    /**
     * Resolved on the first showHint and kept, so later calls ignore the targetView they pass.
     */
    public HintLayout hintLayout;

    public void showLoading(FragmentActivity activity) {
        showLoading(activity, activity.getString(R.string.common_loading));
    }

    public void showLoading(FragmentActivity activity, CharSequence text) {
        // Returns without doing anything for a null or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        if (loadingDialog == null) {
            WaitDialog builder = new WaitDialog(activity);
            builder.setMessage(text);
            loadingDialog = builder.create();
        }
        // A null or empty text keeps whatever message the dialog last showed.
        if (!TextUtils.isEmpty(text)) {
            TextView waitMessage = loadingDialog.findViewById(R.id.tv_wait_message);
            waitMessage.setText(text);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissAll() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (hintLayout != null && hintLayout.isHintVisible()) {
            hintLayout.hide();
        }
    }

    public void showEmpty(View targetView) {
        showHint(targetView, R.drawable.icon_hint_empty, R.string.hint_layout_no_data, null);
    }

    public void showError(View targetView, View.OnClickListener listener) {
        // Online means the request itself failed, so the request-error icon and text are used;
        // offline gets the network-error pair.
        if (isNetworkAvailable(targetView.getContext())) {
            showHint(targetView, R.drawable.icon_hint_request, R.string.hint_layout_error_request, listener);
        } else {
            showHint(targetView, R.drawable.icon_hint_nerwork, R.string.hint_layout_error_network, listener);
        }
    }

    public void showHint(View targetView, @DrawableRes int d, @StringRes int hint, View.OnClickListener listener) {
        showHint(targetView, ContextCompat.getDrawable(targetView.getContext(), d), targetView.getResources().getString(hint), listener);
    }

    /**
     * 显示提示布局。
     */
    public void showHint(View targetView, Drawable d, CharSequence hint, View.OnClickListener listener) {
        // Hides the loading dialog before the hint appears.
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) loadingDialog.dismiss();
        if (hintLayout == null) {
            // The target may itself be the HintLayout; otherwise its subtree is searched, and a
            // target that is neither leaves nothing found, so the call throws.
            if (targetView instanceof HintLayout) {
                hintLayout = (HintLayout) targetView;
            } else if (targetView instanceof ViewGroup) {
                hintLayout = findHintLayout((ViewGroup) targetView);
            }
            if (hintLayout == null) {
                throw new IllegalStateException("没有在布局中定义一个HintLayout");
            }
        }
        hintLayout.show();
        hintLayout.setIcon(d);
        hintLayout.setHint(hint);
        // showEmpty passes null here.
        hintLayout.setOnClickListener(listener);
    }

    /**
     * 获取提示布局
     */
    public static HintLayout findHintLayout(ViewGroup target) {
        // Depth-first in child order: the first HintLayout met at any depth wins, and null comes
        // back when none exists; the target itself is never tested here.
        for (int i = 0; i < target.getChildCount(); i++) {
            View v = target.getChildAt(i);
            if (v instanceof HintLayout) {
                return (HintLayout) v;
            } else if (v instanceof ViewGroup) {
                HintLayout p = findHintLayout((ViewGroup) v);
                if (p != null) return p;
            }
        }
        return null;
    }

    /**
     * 网络是否可用
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one not yet connected, counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
