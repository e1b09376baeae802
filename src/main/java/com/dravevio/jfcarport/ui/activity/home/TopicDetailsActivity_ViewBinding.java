/*
 * Fills TopicDetailsActivity's nine view fields by id and routes clicks on topic_graphic to its
 * OnClick method through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * clears the fields, removes the listener, and drops the stored view. The constructor and unbind
 * must pair one to one, since unbind throws once target is already null.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.FolderTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
    public TopicDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View graphicView;

    @UiThread
    public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
        this.target = target;

        target.topicDetailsCoverImage = Utils.findRequiredViewAsType(source, R.id.topic_details_cover_image, "field 'topicDetailsCoverImage'", AppCompatImageView.class);
        target.topicDetailsName = Utils.findRequiredViewAsType(source, R.id.topic_details_name, "field 'topicDetailsName'", AppCompatTextView.class);
        target.topicJoin = Utils.findRequiredViewAsType(source, R.id.topic_join, "field 'topicJoin'", AppCompatTextView.class);
        target.topicParticipants = Utils.findRequiredViewAsType(source, R.id.topic_participants, "field 'topicParticipants'", AppCompatTextView.class);
        target.topicReaders = Utils.findRequiredViewAsType(source, R.id.topic_readers, "field 'topicReaders'", AppCompatTextView.class);
        target.topicIntroduction = Utils.findRequiredViewAsType(source, R.id.topic_introduction, "field 'topicIntroduction'", FolderTextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.personal_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.topic_view_page, "field 'viewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.details_toolba, "field 'mToolbar'", Toolbar.class);
        // findRequiredView only checks that the id exists, with no type cast, because the view is
        // used only for its click listener.
        View view = Utils.findRequiredView(source, R.id.topic_graphic, "method 'OnClick'");
        graphicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the switch in OnClick can match its id against
                // topic_graphic.
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicDetailsCoverImage = null;
        target.topicDetailsName = null;
        target.topicJoin = null;
        target.topicParticipants = null;
        target.topicReaders = null;
        target.topicIntroduction = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.mToolbar = null;

        // The anonymous listener captures target, so it is detached before the reference is
        // dropped. Otherwise the view would keep the activity reachable.
        graphicView.setOnClickListener(null);
        graphicView = null;
    }
}
