// Stand-in for XPopup (obfuscated XPopup): nested a_2 = XPopup.Builder.
package f.s.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;

import f.s.b.e.c_2;

public class a {

    public static class a_2 {

        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** dismissOnBackPressed */
        public a_2 a(Boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** dismissOnTouchOutside */
        public a_2 b(Boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** asCustom: the popup shows with this builder's options. */
        public BasePopupView a(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** asConfirm */
        public ConfirmPopupView a(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                  c_2 confirmListener, f.s.b.e.a cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setContent(title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
