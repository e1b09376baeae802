// Stand-in for RichEditor (com.pppcar.richeditorlibary): a vertical editor of text blocks (EditText) and image blocks (ImageView loaded with Glide); starts with one empty text block.
package com.pppcar.richeditorlibary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends ScrollView {

    /** One block, an image path or a text. Its getters keep their letters: no build confirms their names. */
    public static class EditData {
        private final String imagePath;
        private final String inputStr;

        EditData(String imagePath, String inputStr) {
            this.imagePath = imagePath;
            this.inputStr = inputStr;
        }

        /** the image block's path or URL; null for a text block */
        public String a() {
            return imagePath;
        }

        /** the text block's text; null for an image block */
        public String b() {
            return inputStr;
        }
    }

    private final LinearLayout blocks;
    private EditText lastFocusEdit;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        blocks = new LinearLayout(context);
        blocks.setOrientation(LinearLayout.VERTICAL);
        addView(blocks, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    public List<EditData> buildEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View block = blocks.getChildAt(i);
            if (block instanceof EditText) {
                data.add(new EditData(null, ((EditText) block).getText().toString()));
            } else {
                data.add(new EditData((String) block.getTag(), null));
            }
        }
        return data;
    }

    /** the index after the last block */
    public int getLastIndex() {
        return blocks.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        final EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(text);
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = edit;
                }
            }
        });
        if (lastFocusEdit == null) {
            lastFocusEdit = edit;
        }
        blocks.addView(edit, Math.min(index, blocks.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(imagePath);
        blocks.addView(image, Math.min(index, blocks.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(image);
    }

    /**
     * Puts the image after the text block last focused, splitting that block at its
     * cursor; the text after the cursor moves to a new block after the image.
     */
    public void insertImage(String imagePath) {
        if (lastFocusEdit == null || lastFocusEdit.getParent() != blocks) {
            addImageViewAtIndex(getLastIndex(), imagePath);
            return;
        }
        int index = blocks.indexOfChild(lastFocusEdit);
        String text = lastFocusEdit.getText().toString();
        int selection = lastFocusEdit.getSelectionStart();
        int cursor = selection < 0 ? text.length() : Math.min(selection, text.length());
        String after = text.substring(cursor);
        addImageViewAtIndex(index + 1, imagePath);
        if (!after.isEmpty()) {
            lastFocusEdit.setText(text.substring(0, cursor));
            addEditTextAtIndex(index + 2, after);
        }
    }
}
