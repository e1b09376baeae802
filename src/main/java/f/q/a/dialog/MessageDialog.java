/*
 * Builder-style message dialog with a title, a message and cancel and confirm buttons, where each
 * setter returns this for chaining. Both buttons go through onClick, which can dismiss the dialog
 * and forwards the click to a MessageListener. build rejects a dialog whose message text is empty.
 */
package f.q.a.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;

import app.user.DialogBuilder;

/**
 * 对话框
 */
public final class MessageDialog extends DialogBuilder<MessageDialog>
        implements View.OnClickListener {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView cancelView;
    public final TextView confirmView;
    public final View lineView;
    /**
     * When true (the default), either button dismisses the dialog before the listener runs.
     */
    public boolean autoDismiss = true;
    public MessageListener listener;

    public MessageDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_message);
        setAnimStyle(R.style.IOSAnimStyle);
        titleView = (TextView) findViewById(R.id.tv_message_title);
        messageView = (TextView) findViewById(R.id.tv_message_message);
        cancelView = (TextView) findViewById(R.id.tv_message_cancel);
        lineView = findViewById(R.id.v_message_line);
        confirmView = (TextView) findViewById(R.id.tv_message_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public MessageDialog setTitle(CharSequence value) {
        titleView.setText(value);
        return this;
    }

    public MessageDialog setMessage(CharSequence value) {
        messageView.setText(value);
        return this;
    }

    public MessageDialog setCancelText(CharSequence value) {
        cancelView.setText(value);
        // The divider next to the cancel button is hidden when there is no cancel text. For
        // example, null or "" gives GONE, while "Cancel" gives VISIBLE.
        lineView.setVisibility(value == null || "".equals(value.toString()) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setCancelTextColor(@ColorRes int color) {
        // Takes a color resource id, not a color value, and resolves it through the dialog's
        // context.
        cancelView.setTextColor(getContext().getColor(color));
        return this;
    }

    public MessageDialog setConfirmText(CharSequence value) {
        confirmView.setText(value);
        return this;
    }

    public MessageDialog setAutoDismiss(boolean dismiss) {
        autoDismiss = dismiss;
        return this;
    }

    public MessageDialog setMessageListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // dismiss is called before the listener runs, so the listener gets the dialog after
        // dismissal has been requested.
        if (autoDismiss) {
            dismiss();
        }
        // Any other clicked view is ignored.
        if (listener != null) {
            if (v == confirmView) {
                listener.onConfirm(getDialog());
            } else if (v == cancelView) {
                listener.onCancel(getDialog());
            }
        }
    }

    @Override
    public BaseDialog build() {
        // Only an empty message fails, so setMessage must be called with non-empty text before
        // build.
        if ("".equals(messageView.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        }
        return super.build();
    }
}
