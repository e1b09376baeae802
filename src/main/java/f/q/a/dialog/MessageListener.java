/*
 * Callback pair that receives the dialog when cancel or confirm is clicked.
 */
package f.q.a.dialog;

import com.dravevio.jfcarport.base.BaseDialog;

public interface MessageListener {
    void onCancel(BaseDialog dialog);

    void onConfirm(BaseDialog dialog);
}
