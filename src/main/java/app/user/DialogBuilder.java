/*
 * Builds fragment dialogs and binds this builder's ButterKnife-annotated fields and handlers to
 * the content view before handing that view to the base builder.
 */
package app.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dravevio.jfcarport.base.BaseDialogFragment;

/**
 * 对话框的构建者类
 */

public class DialogBuilder<B extends DialogBuilder> extends BaseDialogFragment.Builder<B> {

    public DialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    /**
     * 设置布局view
     */
    @Override
    public B setContentView(@NonNull View view) {
        ButterKnife.bind(this, view);
        super.setContentView(view);
        // Returns the self type B so subclass setters chain without casts.
        return (B) this;
    }
}
