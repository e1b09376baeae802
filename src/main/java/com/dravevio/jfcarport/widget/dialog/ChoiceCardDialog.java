/*
 * Shows a modal list of cards, each labelled with its bank name and last digits plus an icon
 * picked by its type, and reports the tapped card over EventBus. createContentView builds an
 * initially empty cardList and its adapter. show sets the title and fills the list from allCards
 * on first display only, so changes to allCards after that are not shown. selectedIndex starts at
 * 0, so the first card is highlighted until another is tapped.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CardInfo;

import f.q.a.dialog.ModalDialog;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import app.util2.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description  弹窗选择
 */
public class ChoiceCardDialog extends ModalDialog {

    public String title;
    public List<CardInfo> allCards;
    public List<CardInfo> cardList;
    public CommonAdapter<CardInfo> adapter;
    public ViewHolder viewHolder;
    /**
     * The row drawn as selected. It is shared by the adapter's convert and the click handler, and
     * nothing resets it between shows.
     */
    public int selectedIndex = 0;

    public ChoiceCardDialog(Context context, String title, List<CardInfo> allCards) {
        super(context);
        this.title = title;
        this.allCards = allCards;
    }

    @Override
    public int getHeight() {
        // Fixed dialog height of 290 dp, converted to pixels.
        return ResourceUtils.dpToPx(290);
    }

    @Override
    public View createContentView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_has_cha, null);
        viewHolder = new ViewHolder(view);
        final float normalTextSize =  context.getResources().getDimension(R.dimen.sp_14);
        final float selectedTextSize =  context.getResources().getDimension(R.dimen.sp_16);
        this.cardList = new ArrayList<>();
        adapter = new CommonAdapter<CardInfo>(context, cardList, R.layout.dialog_item_choice_card) {

            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, final CardInfo s, final int position) {
                // Label example: bankName X and last number 1234 give X（1234）, with full-width
                // parentheses.
                holder.setText(R.id.tv_card_name, String.format("%s（%s）", s.bankName, s.getLast_num()));

                TextView textView = (TextView) holder.getView(R.id.tv_card_name);
                // Types 0, 1 and 2 each get their own left icon plus the selection drawable on the
                // right; any other type sets no drawables here.
                switch (s.type) {
                    case 2:
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zhaoshang_choice_card, 0, R.drawable.sel_choice_card, 0);
                        break;

                    case 1:
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_jianshe_choice_card, 0, R.drawable.sel_choice_card, 0);
                        break;

                    case 0:
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_youzheng_choice_card, 0, R.drawable.sel_choice_card, 0);
                        break;
                }
                // Marks only the row whose position equals selectedIndex as selected.
                holder.setSelected(R.id.tv_card_name, selectedIndex == position);
            }
        };
        viewHolder.mIVCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.mListview.setAdapter(adapter);
        viewHolder.mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The selection is updated and redrawn before the chosen card is handed to EventBus and
                // the dialog closes.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                // Posts the CardInfo object itself, so subscribers receive it by its type.
                EventBus.getDefault().post(cardList.get(position));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int getWidth() {
        // Width is the screen width less 30 dp on each side; for example, a 1080 px screen at 3 px
        // per dp gives 1080 - 180 = 900 px.
        return ResourceUtils.getScreenWidth() - 2 * ResourceUtils.dpToPx(30);
    }

    @Override
    public void show() {
        // viewHolder is created in createContentView, so show relies on that having run first.
        viewHolder.mTvTitle.setText(title);
        // Fills the list only while it is empty, so repeated shows don't add the cards twice.
        if (cardList.isEmpty()) {
            cardList.addAll(allCards);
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
        @BindView(R.id.iv_cha)
        public ImageView mIVCha;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
