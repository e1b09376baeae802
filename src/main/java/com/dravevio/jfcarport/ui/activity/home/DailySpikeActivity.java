/*
 * Hosts a spike screen: a horizontal strip of image tabs above a ViewPager of fragments, kept in
 * step so that choosing either one updates the other. The intent extras state and isData choose
 * the third tab's icons and its fragment. Later EventBus string events swap that third tab and
 * rebuild the pager with a new adapter. pages and fragments are index-aligned lists shared with
 * the two adapters. Leaving through Back or the title's left button posts spikeBack before
 * finishing.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.spike.EndPreviousPeriodFragment;
import com.dravevio.jfcarport.spike.NoticeFragment;
import com.dravevio.jfcarport.spike.PastEndListFragment;
import com.dravevio.jfcarport.spike.SpikeNoticeFragment;

import app.model.SpikeTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailySpikeActivity extends MyActivity {


    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Value of the state extra, 1 by default; initData combines it with dataMode.
     */
    public int state;

    public int dataMode;

    /**
     * Tab models, one per pager page and in the same order. Each tab's selected flag decides which
     * icon RvAdapter shows.
     */
    public ArrayList<SpikeTab> pages;
    public RvAdapter rvAdapter;

    public MyFragmentStatePagerAdapter pagerAdapter;

    /**
     * The same list object is given to each pager adapter, so showSpikeFragments and
     * showNoticeFragments clear and refill it in place.
     */
    public ArrayList<Fragment> fragments;


    @Override
    public int getLayoutId() {
        return R.layout.ac_daily_spike;
    }
    /**
     * Runs on the main thread because it changes adapters and views, and it ignores empty or
     * unknown strings. SpikeStartTwo installs the in-progress tab with SpikeNoticeFragment.
     * TrailNoticeTwo, EndSpike and NoCar each install the about-to-start tab with NoticeFragment.
     * The new tab is created selected, and the rebuilt pager moves to index 2 to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        // each event replaces the third tab and its page
        if (!TextUtils.isEmpty(event) && event.equals("SpikeStartTwo")) {
            pages.remove(2);
            pages.add(new SpikeTab(R.mipmap.being_spiked, R.mipmap.being_two_spiked, true));
            rvAdapter.notifyDataSetChanged();
            showSpikeFragments();
        } else if (!TextUtils.isEmpty(event) && event.equals("TrailNoticeTwo")) {
            pages.remove(2);
            pages.add(new SpikeTab(R.mipmap.about_to_start, R.mipmap.about_to_start_two, true));
            rvAdapter.notifyDataSetChanged();
            showNoticeFragments();
        } else if (!TextUtils.isEmpty(event) && event.equals("EndSpike")) {
            pages.remove(2);
            pages.add(new SpikeTab(R.mipmap.about_to_start, R.mipmap.about_to_start_two, true));
            rvAdapter.notifyDataSetChanged();
            showNoticeFragments();
        }else if (!TextUtils.isEmpty(event) && event.equals("NoCar")) {
            pages.remove(2);
            pages.add(new SpikeTab(R.mipmap.about_to_start, R.mipmap.about_to_start_two, true));
            rvAdapter.notifyDataSetChanged();
            showNoticeFragments();
        }
    }
    @Override
    public void initData() {
        // Registration lets getEventBus receive posts from now on; onDestroy undoes it.
        EventBus.getDefault().register(this);
        state = getIntent().getIntExtra("state", 1);
        dataMode = getIntent().getIntExtra("isData", 1);
        pages = new ArrayList<>();
        fragments = new ArrayList<>();
        pages.add(new SpikeTab(R.mipmap.past_end_background, R.mipmap.past_end_two_background, false));
        pages.add(new SpikeTab(R.mipmap.end_previous_period, R.mipmap.end_two_previous_period, false));
        // Only state 2 with dataMode 1 gives the in-progress tab. The other three pairings of 1
        // and 2 give the about-to-start tab, and any other values add no third tab. A third tab
        // starts selected.
        if (state == 1 && dataMode == 2) {
            pages.add(new SpikeTab(R.mipmap.about_to_start, R.mipmap.about_to_start_two, true));
        } else if (state == 2 && dataMode == 1) {
            pages.add(new SpikeTab(R.mipmap.being_spiked, R.mipmap.being_two_spiked, true));
        } else if (state == 2 && dataMode == 2) {
            pages.add(new SpikeTab(R.mipmap.about_to_start, R.mipmap.about_to_start_two, true));
        } else if (state == 1 && dataMode == 1) {
            pages.add(new SpikeTab(R.mipmap.about_to_start, R.mipmap.about_to_start_two, true));
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvAdapter = new RvAdapter(pages);
        // The adapter is built before the fragments are added. This works because it keeps a
        // reference to this same list, so getCount sees every fragment added below.
        pagerAdapter = new MyFragmentStatePagerAdapter(getActivity(), getSupportFragmentManager(), fragments);
        fragments.add(new PastEndListFragment());
        fragments.add(new EndPreviousPeriodFragment());
        // Mirrors the tab choice above so that page 2 matches tab 2.
        if (state == 1 && dataMode == 2) {
            fragments.add(new NoticeFragment());
        } else if (state == 2 && dataMode == 1) {
            fragments.add(new SpikeNoticeFragment());
        } else if (state == 2 && dataMode == 2) {
            fragments.add(new NoticeFragment());
        } else if (state == 1 && dataMode == 1) {
            fragments.add(new NoticeFragment());
        }

        rvAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the adapter position stored in onBindViewHolder.
                int position = (int) view.getTag();
                for (int i = 0; i < pages.size(); i++) {
                    pages.get(i).setSelected(false);
                }
                pages.get(position).setSelected(true);
                // pages is passed back as the same list, so this only redraws the icons.
                rvAdapter.setNewData(pages);
                // When the page actually changes, this also fires onPageSelected, which repeats
                // the selection update.
                vp.setCurrentItem(position);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pages.size(); i++) {
                    pages.get(i).setSelected(false);
                }
                pages.get(position).setSelected(true);
                rvAdapter.setNewData(pages);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rv.setAdapter(rvAdapter);
        vp.setAdapter(pagerAdapter);
        // Opens on the third page, matching the tab that was created selected.
        vp.setCurrentItem(2);
    }

    @Override
    public void initViews() {
        title = "秒杀";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context, int state, int dataMode) {
        Intent intent = new Intent(context, DailySpikeActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("isData", dataMode);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here so spikeBack is posted before the screen finishes; other keys
            // get the default handling.
            EventBus.getDefault().post("spikeBack");
            getActivity().finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        EventBus.getDefault().post("spikeBack");
        getActivity().finish();
    }

    /**
     * Adapter for the tab strip. Each row is one image whose icon follows the tab's selected flag.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
        public List<SpikeTab> items;
        public View.OnClickListener clickListener;

        public RvAdapter(List<SpikeTab> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public DailySpikeActivity.RvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_rv_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DailySpikeActivity.RvAdapter.ViewHolder holder, int i) {
            if (items.get(i).isSelected()) {
                holder.itemView.setImageResource(items.get(i).getSelectedIcon());
            } else {
                holder.itemView.setImageResource(items.get(i).getNormalIcon());
            }
            // The position tag lets one shared click listener tell which tab was tapped.
            holder.itemView.setTag(i);
            holder.itemView.setOnClickListener(clickListener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setNewData(List<SpikeTab> items) {
            // A null list is ignored, and the current items are kept.
            if (items != null) {
                this.items = items;
                notifyDataSetChanged();
            }
        }

        public void setOnItemClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv)
            public AppCompatImageView itemView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Pager adapter over the shared fragments list, reading its size and items on demand.
     */
    public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> fragments = null;

        public MyFragmentStatePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed on a
            // data-set change, so pages are recreated rather than reused.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Refills the shared list with the in-progress fragment third. It then sets a fresh adapter
     * and resets to page 2 so the pager shows the swapped page.
     */
    public final void showSpikeFragments() {
        fragments.clear();
        fragments.add(new PastEndListFragment());
        fragments.add(new EndPreviousPeriodFragment());
        fragments.add(new SpikeNoticeFragment());
        pagerAdapter = new MyFragmentStatePagerAdapter(getActivity(), getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(2);
    }

    /**
     * Same rebuild as showSpikeFragments, but with NoticeFragment as the third page.
     */
    public final void showNoticeFragments() {
        fragments.clear();
        fragments.add(new PastEndListFragment());
        fragments.add(new EndPreviousPeriodFragment());
        fragments.add(new NoticeFragment());
        pagerAdapter = new MyFragmentStatePagerAdapter(getActivity(), getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(2);
    }
}
