/*
 * Shows a vegetable garden goods list split into four navigation categories, all fetched from the
 * server in one request. initData loads the nav entries and a map of goods groups, then fills
 * mList, which the RecyclerView adapter shows beneath a header holding four category images.
 * Choosing a category from either the header images or the four text tabs replaces mList's
 * contents with one group and refreshes the adapter. A scroll listener sums vertical offsets in
 * totalDy and shows a floating tab bar once the header has scrolled away; tab switches reset that
 * sum. The request's disposable is kept so onDestroyView can cancel it.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.HomeService;
import com.seldavia.nanniwan.modle.bean.VegetableBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class VegetablegardenFragment extends Fragment
{

    /**
     * Floating tab bar, made visible by the scroll listener only once the header has scrolled off
     * screen.
     */
    @BindView(R.id.garden_tab_ll)
    LinearLayout gardenTabLl;
    /**
     * These images belong to the separately inflated header view, so initHeader finds them with
     * findViewById instead of ButterKnife binding them.
     */
    private ImageView tab1Iv, tab2Iv, tab3Iv, tab4Iv;
    /**
     * The text tabs mark the current category by being disabled; a disabled view does not fire its
     * click listener, so tapping the current tab again does nothing.
     */
    @BindView(R.id.vegetable_tab1)
    TextView vegetableTab1;
    @BindView(R.id.vegetable_tab2)
    TextView vegetableTab2;
    @BindView(R.id.vegetable_tab3)
    TextView vegetableTab3;
    @BindView(R.id.vegetable_mRecyclerView)
    FamiliarRecyclerView vegetableMRecyclerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.vegetable_tab4)
    TextView vegetableTab4;
    /**
     * Title text inside the header, rewritten whenever a category is chosen.
     */
    private TextView headTv;

    private View view, head;
    private PromptDialog dialog;
    private VegetableAdapter mAdapter;
    /**
     * The adapter is built with this list, so every refill clears it and adds to it in place, then
     * calls notifyDataSetChanged, instead of assigning a new list.
     */
    private List<VegetableBean.ResultBean.GoodsListBean.ListBean> mList = new ArrayList<>();
    /**
     * Goods groups keyed by nav id. Look them up as navBeans.get(i).getId(), not by tab index.
     * Null until the first successful load; until then the tabs do nothing.
     */
    private Map<Integer, VegetableBean.ResultBean.GoodsListBean> map;
    /**
     * Nav entries from the last successful response; indexes 0 to 3 map to the four tabs and
     * header images, so the response must hold at least four entries.
     */
    private List<VegetableBean.ResultBean.NavBean> navBeans;

    /**
     * Nav index loaded right after a fetch; nothing here changes it, so the first group is shown,
     * which matches initTab disabling tab1.
     */
    private int slectPosition = 0;
    /**
     * Running sum of vertical scroll deltas since the last tab switch, compared with the header
     * height to toggle the floating bar.
     */
    private int totalDy = 0;
    /**
     * Subscription of the load request, kept so onDestroyView can cancel it.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent; the returned view is attached by the fragment manager.
        view = inflater.inflate(R.layout.fragment_vegetablegarden, null);
        // Binding must come before initView, which uses the bound views; it also wires the click
        // bindings for onViewClicked.
        unbinder = ButterKnife.bind(VegetablegardenFragment.this, view);
        initView();
        // initView must run first, because initData's response writes into the header images, tabs
        // and adapter that it creates.
        initData();
        return view;
    }

    public void initView()
    {
        dialog = new PromptDialog(getActivity());
        // mList is still empty here; it is filled once initData's response arrives.
        mAdapter = new VegetableAdapter(getActivity(), mList);
        vegetableMRecyclerView.setAdapter(mAdapter);
        // The header is inflated and wired before it is added, so its click handlers and headTv
        // exist before any data can arrive.
        head = View.inflate(getContext(), R.layout.garden_header_layout, null);
        initHeader(head);
        vegetableMRecyclerView.addHeaderView(head);

        vegetableMRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener()
        {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position)
            {
                // The goods id at the clicked position in mList is passed to the details screen as
                // the int extra "id".
                int goodid = mList.get(position).getGoods_id();
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("id", goodid);
                startActivity(intent);
            }
        });

        vegetableMRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Example with a 600 px header: scrolling down 250 then 400 gives 650, so the bar
                // shows; scrolling back up 100 gives 550, so it hides again.
                totalDy = totalDy + dy;
                //头部滚出屏幕后显示悬浮标签栏
                if (totalDy >= head.getHeight())
                {
                    gardenTabLl.setVisibility(View.VISIBLE);
                }
                else
                {
                    gardenTabLl.setVisibility(View.GONE);
                }
            }

        });

        // Sets the initial selection to the first tab, matching slectPosition 0.
        initTab();
    }

    public void initTab()
    {
        vegetableTab1.setEnabled(false);
        vegetableTab2.setEnabled(true);
        vegetableTab3.setEnabled(true);
        vegetableTab4.setEnabled(true);
    }

    public void initHeader(View view)
    {
        tab1Iv = view.findViewById(R.id.vegetable_header_tab1_iv);
        // Posted so it runs after layout, when the measured width is known; the height is set to
        // half the width, so 360 px wide gives 180 px tall. The cast needs the image's parent in
        // the header layout to be a RelativeLayout.
        tab1Iv.post(new Runnable()
        {
            @Override
            public void run()
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab1Iv.getLayoutParams();
                int width = tab1Iv.getMeasuredWidth();
                layoutParams.height = width / 2;
                tab1Iv.setLayoutParams(layoutParams);
            }
        });
        tab1Iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (map == null) return;
                mList.clear();
                // Unlike the text tabs, the header images only swap the list and the title; they
                // leave the tab states, the floating bar and totalDy unchanged. map must contain
                // the nav id, or getList is called on null.
                mList.addAll(map.get(navBeans.get(0).getId()).getList());
                mAdapter.notifyDataSetChanged();
                headTv.setText("蔬菜种植");
            }
        });
        tab2Iv = view.findViewById(R.id.vegetable_header_tab2_iv);
        // Same half-width height rule as the first image.
        tab2Iv.post(new Runnable()
        {
            @Override
            public void run()
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab2Iv.getLayoutParams();
                int width = tab2Iv.getMeasuredWidth();
                layoutParams.height = width / 2;
                tab2Iv.setLayoutParams(layoutParams);
            }
        });
        tab2Iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (map == null) return;
                mList.clear();
                mList.addAll(map.get(navBeans.get(1).getId()).getList());
                mAdapter.notifyDataSetChanged();
                headTv.setText("设备租售");
            }
        });
        tab3Iv = view.findViewById(R.id.vegetable_header_tab3_iv);
        tab3Iv.post(new Runnable()
        {
            @Override
            public void run()
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab3Iv.getLayoutParams();
                int width = tab3Iv.getMeasuredWidth();
                layoutParams.height = width / 2;
                tab3Iv.setLayoutParams(layoutParams);
            }
        });
        tab3Iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (map == null) return;
                mList.clear();
                mList.addAll(map.get(navBeans.get(2).getId()).getList());
                mAdapter.notifyDataSetChanged();
                headTv.setText("种植辅料");
            }
        });

        tab4Iv = view.findViewById(R.id.vegetable_header_tab4_iv);
        tab4Iv.post(new Runnable()
        {
            @Override
            public void run()
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab4Iv.getLayoutParams();
                int width = tab4Iv.getMeasuredWidth();
                layoutParams.height = width / 2;
                tab4Iv.setLayoutParams(layoutParams);
            }
        });
        tab4Iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (map == null) return;
                mList.clear();
                mList.addAll(map.get(navBeans.get(3).getId()).getList());
                mAdapter.notifyDataSetChanged();
                headTv.setText("其他工具");
            }
        });
        // Found last, but it is only read inside the click handlers above and in onViewClicked,
        // which run later.
        headTv = view.findViewById(R.id.garden_head_tv);

    }

    public void initData()
    {
        // Dismissed on both success and error; a status other than 1 dismisses it without changing
        // any data.
        dialog.showLoading("加载中");
        //创建api
        ApiFactory apiFactory = new ApiFactory();
        // The user token stored in shared preferences under "access-user-token" is sent with the
        // request.
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");

        HomeService getVegetableService = apiFactory.createApi(getContext(), HomeService.class);
        // The call runs on a new thread and its result is delivered on the main thread, because
        // onNext touches views.
        getVegetableService.getVegetablelist(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VegetableBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Stored so the request can be disposed when the view is destroyed.
                        disposable = d;
                    }

                    @Override
                    public void onNext(VegetableBean vegetableBean)
                    {
                        dialog.dismiss();
                        // Only status 1 fills the screen; otherwise map keeps its previous value,
                        // so after a failed first load the tabs stay inert.
                        if (vegetableBean.getStatus() == 1)
                        {
                            navBeans = vegetableBean.getResult().getNav();
                            // One placeholder option set is reused for all four image loads.
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.ease_default_image);
                            // Each nav entry supplies one header image, with its URL passed
                            // through PUB.appendStringUrl, and the matching tab label.
                            Glide.with(getActivity()).load(PUB.appendStringUrl(navBeans.get(0).getImage())).apply(options).into(tab1Iv);
                            vegetableTab1.setText(navBeans.get(0).getMobile_name());
                            Glide.with(getActivity()).load(PUB.appendStringUrl(navBeans.get(1).getImage())).apply(options).into(tab2Iv);
                            vegetableTab2.setText(navBeans.get(1).getMobile_name());
                            Glide.with(getActivity()).load(PUB.appendStringUrl(navBeans.get(2).getImage())).apply(options).into(tab3Iv);
                            vegetableTab3.setText(navBeans.get(2).getMobile_name());
                            Glide.with(getActivity()).load(PUB.appendStringUrl(navBeans.get(3).getImage())).apply(options).into(tab4Iv);
                            vegetableTab4.setText(navBeans.get(3).getMobile_name());
                            // Cleared first so a repeat load replaces the shown goods instead of
                            // appending to them.
                            mList.clear();
                            // Setting map here is what unblocks the tab and header click handlers.
                            map = vegetableBean.getResult().getGoods_list();
                            // Loads the group keyed by the id of nav entry slectPosition; the map
                            // must hold that id.
                            mList.addAll(map.get(navBeans.get(slectPosition).getId()).getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Only the loading dialog is closed; map stays null, so the tabs and
                        // header images keep doing nothing.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });

    }

    /**
     * Each tab switch disables only that tab, refills mList from its nav group, hides the floating
     * bar and resets totalDy. Before the first successful load a tab tap does nothing.
     */
    @OnClick({R.id.vegetable_back, R.id.vegetable_tab1, R.id.vegetable_tab2, R.id.vegetable_tab3, R.id.vegetable_tab4, R.id.vegetable_shopcar_iv})
    public void onViewClicked(View view)
    {
        // Back works before data has loaded; every other bound id returns early while map is null.
        if (map == null && view.getId() != R.id.vegetable_back) return;
        switch (view.getId())
        {
            case R.id.vegetable_back:
                // Back closes the hosting activity.
                getActivity().finish();
                break;
            case R.id.vegetable_tab1:
                // Disabling the chosen tab and enabling the other three keeps exactly one tab
                // marked as current.
                vegetableTab1.setEnabled(false);
                vegetableTab2.setEnabled(true);
                vegetableTab3.setEnabled(true);
                vegetableTab4.setEnabled(true);
                headTv.setText("蔬菜种苗");
                mList.clear();
                mList.addAll(map.get(navBeans.get(0).getId()).getList());
                // The floating bar is hidden and totalDy zeroed together, so the bar's visibility
                // and the scroll sum restart in step for the new list.
                gardenTabLl.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                totalDy = 0;
                break;
            case R.id.vegetable_tab2:
                vegetableTab1.setEnabled(true);
                vegetableTab2.setEnabled(false);
                vegetableTab3.setEnabled(true);
                vegetableTab4.setEnabled(true);
                headTv.setText("蔬菜成品");
                mList.clear();
                mList.addAll(map.get(navBeans.get(1).getId()).getList());
                gardenTabLl.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                totalDy = 0;
                break;
            case R.id.vegetable_tab3:
                vegetableTab1.setEnabled(true);
                vegetableTab2.setEnabled(true);
                vegetableTab3.setEnabled(false);
                vegetableTab4.setEnabled(true);
                headTv.setText("设备租售");
                mList.clear();
                mList.addAll(map.get(navBeans.get(2).getId()).getList());
                mAdapter.notifyDataSetChanged();
                gardenTabLl.setVisibility(View.GONE);
                totalDy = 0;
                break;
            case R.id.vegetable_tab4:
                vegetableTab1.setEnabled(true);
                vegetableTab2.setEnabled(true);
                vegetableTab3.setEnabled(true);
                vegetableTab4.setEnabled(false);
                headTv.setText("种植辅料");
                mList.clear();
                mList.addAll(map.get(navBeans.get(3).getId()).getList());
                gardenTabLl.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                totalDy = 0;
                break;

        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bound view references when the view is torn down, and the request whose
        // answer would write to them.
        unbinder.unbind();
        if (disposable != null) disposable.dispose();
    }
}
