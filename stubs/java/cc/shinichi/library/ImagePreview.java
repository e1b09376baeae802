// Stand-in for BigImageViewPager (cc.shinichi.library.ImagePreview): start() shows the image list full screen in a ViewPager, starting at the index. The four boolean options keep their letters: no build shows which option each one is.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> context = new WeakReference<>(null);
    private List<String> images = new ArrayList<>();
    private int index;
    private boolean showCloseButton = true;
    private boolean enableClickClose = true;
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    /** whether a close button shows; name unconfirmed (probably setShowCloseButton) */
    public ImagePreview c(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    /** name unconfirmed (probably setShowDownButton): there is no gallery to save to here, so no download button is shown */
    public ImagePreview d(boolean show) {
        return this;
    }

    /** a tap on the image closes the preview; name unconfirmed (probably setEnableClickClose) */
    public ImagePreview a(boolean enable) {
        this.enableClickClose = enable;
        return this;
    }

    /** a downward fling closes the preview; name unconfirmed (probably setEnableDragClose) */
    public ImagePreview b(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    public void start() {
        Context host = context.get();
        // When the context is gone or the list is empty, this stub returns silently. The library's
        // start throws IllegalArgumentException for a missing context or image list.
        if (host == null || images == null || images.isEmpty()) {
            return;
        }
        // The library's start launches its own preview Activity. This stub shows a full-screen
        // Dialog on the host instead, so no Activity is started for tests to observe.
        final Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<String> urls = new ArrayList<>(images);
        final boolean clickClose = enableClickClose;
        final boolean dragClose = enableDragClose;
        final GestureDetector gestures = new GestureDetector(host, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickClose) {
                    dialog.dismiss();
                }
                return clickClose;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (dragClose && velocityY > Math.abs(velocityX)) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestures.onTouchEvent(event);
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(urls.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(index, urls.size() - 1)));
        FrameLayout root = new FrameLayout(host);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showCloseButton) {
            TextView close = new TextView(host);
            close.setText("×");
            close.setTextSize(28);
            close.setTextColor(0xFFFFFFFF);
            close.setPadding(40, 20, 40, 20);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
