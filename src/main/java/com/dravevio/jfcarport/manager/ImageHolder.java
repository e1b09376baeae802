/*
 * A RecyclerView holder whose item root is itself an ImageView; the constructor casts the root and
 * sets a white background, so any other root view fails with ClassCastException.
 */
package com.dravevio.jfcarport.manager;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView;
        imageView.setBackgroundColor(Color.WHITE);
    }

}
