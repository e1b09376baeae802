/*
 * Builds a text-input dialog from the dialog_input layout with a title, an edit field and cancel
 * and confirm buttons. The setters return this, so they can be chained. The constructor looks up
 * the views and registers the dialog as the click listener of both buttons. On a click, onClick
 * first dismisses the dialog when autoDismiss is set. It then passes the field's current text to
 * the listener's onConfirm, or calls onCancel.
 */
package f.q.a.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravevio.jfcarport.R;

import app.user.DialogBuilder;

/**
 * 输入对话框
 */
public final class InputDialog extends DialogBuilder<InputDialog>
        implements View.OnClickListener {
    public final TextView titleView;
    public final EditText inputView;
    public final TextView cancelView;
    public final TextView confirmView;
    public final View lineView;
    public boolean autoDismiss = true;
    public InputListener listener;

    public InputDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_input);
        setAnimStyle(R.style.IOSAnimStyle);
        titleView = (TextView) findViewById(R.id.tv_input_title);
        inputView = (EditText) findViewById(R.id.et_input_message);
        cancelView = (TextView) findViewById(R.id.tv_input_cancel);
        lineView = findViewById(R.id.v_input_line);
        confirmView = (TextView) findViewById(R.id.tv_input_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public InputDialog setTitle(CharSequence value) {
        titleView.setText(value);
        return this;
    }

    /**
     * Text the field opens with; the cursor is put after it.
     */
    public InputDialog setContent(CharSequence value) {
        inputView.setText(value);
        // Puts the cursor at the end of the new text: text of length 5 sets selection 5.
        inputView.setSelection(inputView.length());
        return this;
    }

    public InputDialog setHint(CharSequence value) {
        inputView.setHint(value);
        return this;
    }

    public InputDialog setCancelText(CharSequence value) {
        cancelView.setText(value);
        // A null or empty text hides only the divider line; the cancel view keeps its own
        // visibility.
        lineView.setVisibility(value == null || "".equals(value.toString()) ? View.GONE : View.VISIBLE);
        return this;
    }

    public InputDialog setConfirmText(CharSequence value) {
        confirmView.setText(value);
        return this;
    }

    public InputDialog setAutoDismiss(boolean dismiss) {
        autoDismiss = dismiss;
        return this;
    }

    public InputDialog setInputListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs before the callback. With autoDismiss false, the dialog stays open unless
        // the listener closes it.
        if (autoDismiss) {
            dismiss();
        }
        // Without a listener a click still dismisses. The text is read at click time, not when the
        // dialog opens.
        if (listener != null) {
            if (v == confirmView) {
                listener.onConfirm(getDialog(), inputView.getText().toString());
            } else if (v == cancelView) {
                listener.onCancel(getDialog());
            }
        }
    }
}
