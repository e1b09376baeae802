/*
 * Non-cancelable wait dialog with a dimmed background and an optional message line.
 */
package f.q.a.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialog.R;

import app.user.DialogBuilder;

/**
 * 等待对话框
 */
public final class WaitDialog extends DialogBuilder<WaitDialog> {
    public final TextView messageView;

    public WaitDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_wait);
        setAnimStyle(android.R.style.Animation_Toast);
        setCancelable(false);
        setBackgroundDimEnabled(true);
        messageView = (TextView) findViewById(com.dravevio.jfcarport.R.id.tv_wait_message);
    }

    public WaitDialog setMessage(CharSequence value) {
        messageView.setText(value);
        // Only null hides the message; an empty string leaves the view visible.
        messageView.setVisibility(value == null ? View.GONE : View.VISIBLE);
        return this;
    }
}
