/*
 * Shows a map of cooperative device locations and lets the user bind a device, either by scanning
 * a code or by typing it into a bottom dialog. onCreateView sets up the map and the dialog through
 * initView, then getData fetches the locations and adds a marker for each one. Both the scan path
 * and the typed path end in bindEquipment. A successful bind opens BindSuccessActivity with
 * request 4000, and its OK result makes the parent Fragment2 reload its list. Every request is
 * tracked in one CompositeDisposable, which is cleared with the view.
 */
package com.seldavia.nanniwan.fragment2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.BindEquipmentBean;
import com.seldavia.nanniwan.modle.bean.CooperationLocationBean;
import com.seldavia.nanniwan.open.zxing.android.ZxingCaptureActivity;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.PasswordInputEdt;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddEquipmentFragment extends Fragment {


    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are only usable while
     * a view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment2_scan)
    ImageView fragment2Scan;
    @BindView(R.id.fragment2_shoudong)
    TextView fragment2Shoudong;
    /**
     * Found by hand rather than through ButterKnife. It must receive the MapView lifecycle calls
     * in this class for the map to draw and to keep its state.
     */
    MapView fragment2Mp;
    /**
     * Built once per view by initDialog, which initView calls. It must exist before the
     * manual-entry click calls show on it.
     */
    private Dialog pwddialog;
    private AMap aMap;
    /**
     * Holds the last complete code reported by the input widget. It is reset to empty each time
     * the dialog opens, so a code typed earlier is not sent again.
     */
    private String pwdText;
    /**
     * One container shared by both requests, so they can all be dropped together when the view
     * goes away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_equipment_layout, null);
        // Looked up before anything else because the map's onCreate must run before initView calls
        // getMap.
        fragment2Mp = (MapView) view.findViewById(R.id.fragment2_mp);
        unbinder = ButterKnife.bind(this,view);
        // Hands the saved bundle back to the map. This is the same bundle that onSaveInstanceState
        // filled, so the map can restore its state.
        fragment2Mp.onCreate(savedInstanceState);
        initView();
        // Must run after initView, because onNext adds markers through aMap and aMap is first
        // assigned there.
        getData();
        return view;
    }

    public void initView(){
        viewHeaderRl.setBackgroundResource(R.mipmap.fragment1_header_bg);
        viewHeaderBack.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setTextColor(getResources().getColor(R.color.white));
        viewHeaderTitle.setText("合作社");
        viewHeaderRight.setVisibility(View.GONE);
        viewHeaderRight.setImageDrawable(getResources().getDrawable(R.mipmap.header_right_kefu));
        {
            //初始化map对象
            if (aMap == null) {
                // aMap is nulled in onDestroyView, so a recreated view takes the map from its new
                // MapView instead of keeping the old one.
                aMap = fragment2Mp.getMap();
            }
            aMap.getUiSettings().setGestureScaleByMapCenter(true);
            aMap.getUiSettings().setScrollGesturesEnabled(true);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // The blue-dot location is refreshed every 2000 ms.
            myLocationStyle.interval(2000);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
            // The zoom is set to level 15 once when the view is built. Later location updates do
            // not change it.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        }
        initDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView lifecycle is forwarded from each fragment callback in turn, so the map
        // pauses and resumes with the screen.
        fragment2Mp.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragment2Mp.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map state into the bundle that onCreateView later passes to the map's
        // onCreate.
        fragment2Mp.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Destroys the map with the view, pairing the onCreate call made in onCreateView. The next
        // view gets its own map, and answers still on their way are dropped.
        fragment2Mp.onDestroy();
        // Cleared so the next initView fetches the map of the new MapView.
        aMap = null;
        // clear, unlike dispose, leaves the container usable, so requests from a later view can
        // still be added to it.
        disposables.clear();
    }

    public void getData() {
        // The session token is read from preferences under the key shown and sent with the
        // request.
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        ApiFactory factory = new ApiFactory();
        // The request runs on a new thread, and results come back on the main thread because
        // adding markers must happen there.
        factory.createApi(getActivity(), CooperativeService.class)
                .getLocationList("EquLoginService",token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CooperationLocationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CooperationLocationBean cooperationLocationBean) {
                        // Only status 1 adds markers. Any other status does nothing, and an empty
                        // list adds no markers.
                        if (cooperationLocationBean.getStatus() == 1) {
                            List<CooperationLocationBean.ResultBean.LolaListBean> list = cooperationLocationBean.getResult().getLolaList();
                            for(CooperationLocationBean.ResultBean.LolaListBean bean:list){
                            // Each latitude and longitude string is parsed with Double.valueOf, so
                            // "34.5" becomes 34.5. Text that is not a number throws inside onNext.
                            aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean
                                            .getLongitude())))
                                    .snippet("DefaultMarker"));
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.fragment2_scan, R.id.fragment2_shoudong,R.id.view_header_right})
    public void onViewClicked(View view) {
        // The header-right icon is routed here too, but it matches no case, so clicking it does
        // nothing.
        switch (view.getId()) {
            case R.id.fragment2_scan:
                // Request code 300 marks a scan result for onActivityResult.
                startActivityForResult(new Intent(getContext(), ZxingCaptureActivity.class), 300);
                break;
            case R.id.fragment2_shoudong:
                pwdText = "";
                pwddialog.show();
                break;
        }
    }



    public void initDialog() {
        // The dialog takes its look from BottomDialogStyle.
        pwddialog = new Dialog(getActivity(), R.style.BottomDialogStyle);
        Window window = pwddialog.getWindow();
        // Clearing the padding and setting the width to MATCH_PARENT make the dialog span the
        // whole screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View view = View.inflate(getActivity(), R.layout.fragment2_cooperative_code_dialog, null);
        PasswordInputEdt pdedt = view.findViewById(R.id.pdedt);
        TextView cancle = view.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = view.findViewById(R.id.dialog_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing does not clear pwdText. The reset happens when the dialog is opened
                // again.
                pwddialog.dismiss();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever pwdText holds at tap time. An empty code is refused in
                // bindEquipment without a request.
                bindEquipment(pwdText);
            }
        });
        // pwdText changes only when the widget reports input as finished, so a partly typed code
        // leaves it empty.
        pdedt.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String str) {
                pwdText = str;
            }
        });
        pwddialog.setContentView(view);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 300) {
                // The scanner returns its text in the "codedContent" extra. That text goes through
                // the same number check in bindEquipment as a typed code.
                bindEquipment(data.getStringExtra("codedContent"));
            }else if(requestCode==4000){
                //刷新e合作社列表
                ((Fragment2) getParentFragment()).initData();
            }
        }
        // Called for every result, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void bindEquipment(String equipment_id) {
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        ApiFactory factory = new ApiFactory();
        // equipment_id must be a decimal int string; anything else (an empty code, a scanned text
        // that is not a number) is refused before any request is made. The user id comes from the
        // same preferences as the token.
        int id;
        try {
            // Integer.valueOf accepts a sign and leading zeros, so "0123" gives 123 and "-5" gives
            // -5. Values such as "12a", "" or a number beyond the int range throw and are refused.
            id = Integer.valueOf(equipment_id);
        } catch (NumberFormatException e) {
            Toasty.info(getContext(), "设备不存在", Toast.LENGTH_SHORT, false).show();
            return;
        }
        // The user id is read from preferences and sent along with the parsed id, a service name
        // and the token.
        factory.createApi(getActivity(), CooperativeService.class)
                .bindEquipment(PUB.sharedPreferences(getActivity(), "user_id", "#read"),id,"EquLoginChkService",token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindEquipmentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BindEquipmentBean bindEquipmentBean) {
                        // On status 1 the success screen is opened with request 4000. Its OK
                        // result later triggers the parent refresh in onActivityResult.
                        if (bindEquipmentBean.getStatus() == 1) {
                            startActivityForResult(new Intent(getContext(),BindSuccessActivity.class),4000);
                        }else {
                            // Any other status shows the message the server returned in a toast.
                            Toasty.info(getContext(),bindEquipmentBean.getMsg(),Toast.LENGTH_SHORT,false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



}
