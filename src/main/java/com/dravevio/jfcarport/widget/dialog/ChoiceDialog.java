/*
 * Shows a modal list of text choices, posts the tapped ChoiceInfo over EventBus and closes.
 * createContentView creates the empty choices list, the colours and text sizes, and an adapter
 * that restyles the selected row. show sets the title and copies allChoices into the list on first
 * display only. selectedIndex starts at -1, which matches no row, so every row is drawn in the
 * normal style until one is tapped.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.ChoiceInfo;

import f.q.a.dialog.ModalDialog;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import app.util2.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description  弹窗选择
 */
public class ChoiceDialog extends ModalDialog {

    public String title;
    public List<ChoiceInfo> allChoices;
    public List<ChoiceInfo> choices;
    public CommonAdapter<ChoiceInfo> adapter;
    public ViewHolder viewHolder;
    /**
     * -1 means nothing is selected; the value survives dismiss and re-show because nothing resets
     * it.
     */
    public int selectedIndex = -1;
    public int selectedColor;
    public int normalColor;
    public float selectedTextSize;
    public float normalTextSize;

    public ChoiceDialog(Context context, String title, List<ChoiceInfo> allChoices) {
        super(context);
        this.title = title;
        this.allChoices = allChoices;
    }

    @Override
    public int getHeight() {
        return ResourceUtils.dpToPx(280);
    }

    @Override
    public View createContentView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice, null);
        viewHolder = new ViewHolder(view);
        normalTextSize =  context.getResources().getDimension(R.dimen.sp_14);
        selectedTextSize =  context.getResources().getDimension(R.dimen.sp_16);
        // Opaque ARGB colours (alpha 0xff) that convert uses for unselected and selected rows.
        normalColor = 0xff9B9B9B;
        selectedColor = 0xff333333;
        this.choices = new ArrayList<>();
        adapter = new CommonAdapter<ChoiceInfo>(context, choices, R.layout.dialog_item_choice) {

            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, ChoiceInfo s, final int position) {
                holder.setText(R.id.tv_content, s.content);
                // Colour and size are both chosen by comparing position with selectedIndex, so one
                // row is highlighted, or none while the index is -1.
                holder.setTextColor(R.id.tv_content, selectedIndex == position ? selectedColor : normalColor);
                TextView textView = (TextView) holder.getView(R.id.tv_content);
                // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to keep
                // it from being scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedIndex == position ? selectedTextSize : normalTextSize);
            }
        };
        viewHolder.mListview.setAdapter(adapter);
        viewHolder.mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Records the tapped row and redraws it before handing the choice to EventBus and
                // closing.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                // Posts the chosen ChoiceInfo from the displayed list; it is the same object as in
                // allChoices, because addAll copies references.
                EventBus.getDefault().post(choices.get(position));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int getWidth() {
        // Screen width minus a 30 dp margin on both sides.
        return ResourceUtils.getScreenWidth() - 2 * ResourceUtils.dpToPx(30);
    }

    @Override
    public void show() {
        viewHolder.mTvTitle.setText(title);
        // Populated only while empty, so showing again doesn't duplicate entries.
        if (choices.isEmpty()) {
            choices.addAll(allChoices);
            adapter.notifyDataSetChanged();
        }
        super.show();
    }

    @Override
    public int getThemeResId() {
        return R.style.common_dialog_style;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.listview)
        public ListView mListview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
