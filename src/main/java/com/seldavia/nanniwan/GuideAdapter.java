/*
 * PagerAdapter for the guide pages. Each page inflates one item layout, loads an image from mList
 * and sets a background from lists at the same index. Only the last page shows a text that opens
 * MainActivity, calls PUB.sharedPreferences and finishes the host. The two lists are filled in
 * parallel and must keep the same length and order, since getCount uses mList alone. Each page
 * view doubles as its own key object.
 */
package com.seldavia.nanniwan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.tool.PUB;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Context mContext;
    private List<Integer> lists;
    private ArrayList<Integer> mList;

    /**
     * The context must be an Activity, because the page's click handler casts it in order to
     * finish.
     */
    public GuideAdapter(Context context) {
        mContext = context;

        mList = new ArrayList<>();
        lists = new ArrayList<>();

        lists.add(R.mipmap.guide_bg1);
        lists.add(R.mipmap.guide_bg2);
        lists.add(R.mipmap.guide_bg3);

        mList.add(R.mipmap.guide1);
        mList.add(R.mipmap.guide2);
        mList.add(R.mipmap.guide3);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.wellcome_item_layout, null);
        ImageView im = (ImageView) view.findViewById(R.id.wellcome_im);
        Glide.with(mContext).load(mList.get(position)).into(im);
        RelativeLayout guideLL = (RelativeLayout) view.findViewById(R.id.guide_ll);
        TextView tv = (TextView) view.findViewById(R.id.guide_tv1);
        // With three images, only position 2 shows the text; positions 0 and 1 use INVISIBLE.
        if (position == mList.size() - 1) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
        // Throws if lists is shorter than mList at this position.
        guideLL.setBackgroundResource(lists.get(position));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                PUB.sharedPreferences(mContext,"is_first_load","isFirst");
                ((Activity) mContext).finish();
            }
        });
        // The ViewPager expects the adapter to add the page itself. Returning the same view lets
        // isViewFromObject match it by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem for this position.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
