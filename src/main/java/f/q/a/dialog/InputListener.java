package f.q.a.dialog;

import com.dravevio.jfcarport.base.BaseDialog;

/**
 * Callbacks from InputDialog, run after any automatic dismiss. onConfirm receives the text in
 * the field.
 */
public interface InputListener {
    void onCancel(BaseDialog dialog);

    void onConfirm(BaseDialog dialog, String content);
}
