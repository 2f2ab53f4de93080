/*
 * Shows an AMap map in one of two modes chosen by the "type" extra. With type 1 it displays a
 * fixed point taken from the latitude and longitude extras, centred at zoom 18 with a marker and
 * panning turned off. Any other value turns the screen into a location picker: the map shows the
 * device's own position, getLocation requests one high-accuracy fix that its callback stores in
 * lastLocation, and the send button hands that fix back to the caller through setResult. The
 * lifecycle overrides forward onCreate, onResume, onPause and onDestroy to the MapView.
 */
package com.seldavia.nanniwan.fragment3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class EaseAliMapActivity extends BaseActivity {

	private double latitude;
	/**
	 * Filled from the "longitude" extra and read only in display mode.
	 */
	private double longtitude;
	private AMap aMap;
	private MapView mapView;
	private int type;
	private Button btnLocationSend;
	/**
	 * Null until the one-shot location callback fires, and read only by sendLocation.
	 */
	private AMapLocation lastLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ease_ali_map);
		btnLocationSend = (Button) findViewById(R.id.btn_location_send);
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.onCreate(savedInstanceState);
		if(aMap == null){
			aMap = mapView.getMap();
		}
		Intent intent = this.getIntent();
		// Missing extras default to 0, so display mode without coordinates centres on latitude 0,
		// longitude 0.
		latitude = intent.getDoubleExtra("latitude", 0);
		longtitude = intent.getDoubleExtra("longitude", 0);
		// Callers that pass no "type" get 0 and therefore picker mode; SingleChatFragment's
		// location menu item is one such caller.
		type = intent.getIntExtra("type", 0);
		if(type == 1){ // 显示地图
			btnLocationSend.setVisibility(View.GONE);
			//设置坐标及移动到指定位置
			 //创建CameraUpdate
           CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longtitude), 18, 0, 0));
           
           // In display mode, pinch zoom scales around the gesture rather than the map centre;
           // picker mode sets this to true.
           aMap.getUiSettings().setGestureScaleByMapCenter(false);
           
           aMap.moveCamera(mCameraUpdate);
           //禁止地图滑动
           aMap.getUiSettings().setScrollGesturesEnabled(false);
           //添加Marker
           aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longtitude)).snippet("DefaultMarker"));
		}else{
			btnLocationSend.setVisibility(View.VISIBLE);
			//绑定单击事件
			btnLocationSend.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					sendLocation(v);
				}
			});
			//消除双指缩放时的抖动
            aMap.getUiSettings().setGestureScaleByMapCenter(true);
            aMap.getUiSettings().setScrollGesturesEnabled(true);
            
			MyLocationStyle myLocationStyle = new MyLocationStyle();
			// The own-location dot refreshes every 2000 ms, independently of the single fix that
			// getLocation stores.
			myLocationStyle.interval(2000);
			aMap.setMyLocationStyle(myLocationStyle);
			aMap.setMyLocationEnabled(true);
			// Picker mode opens at zoom 15, wider than the zoom 18 used to show a fixed point.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
			// The send button uses only the fix from this separate client, not the dot drawn on
			// the map.
			getLocation();
		}
	}
	
	//调用高德定位
	public void getLocation(){
		//初始化
		AMapLocationClient mlocationClient = new AMapLocationClient(this);
		//初始化定位参数
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		//设置定位回调监听
		mlocationClient.setLocationListener(new AMapLocationListener() {
			public void onLocationChanged(AMapLocation aMapLocation) {
				// Whatever fix arrives is kept as is, with no check of its error state.
				lastLocation = aMapLocation;
			}
		});
		//设置高精度定位模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置只定位一次
		mLocationOption.setOnceLocation(true);
		//设置是否需要显示地址信息
		mLocationOption.setNeedAddress(true);
		//关闭定位缓存
		mLocationOption.setLocationCacheEnable(false);
		//给定位客户端对象设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
		//启动定位
		mlocationClient.startLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	//返回
	public void back(View v) {
		finish();
	}
	
	/**
	 * 发送位置
	 * @param view
	 */
	public void sendLocation(View view) {
		// The launching intent is reused as the result, so any extras the caller supplied come
		// back along with the three added below.
		Intent intent = this.getIntent();
		// Without a fix from the one-shot callback in getLocation there is nothing to send.
		if (lastLocation == null) {
			return;
		}
		intent.putExtra("latitude", lastLocation.getLatitude());
		intent.putExtra("longitude", lastLocation.getLongitude());
		intent.putExtra("address", lastLocation.getAddress());
		setResult(RESULT_OK, intent);
		this.finish();
		// The transition is applied after finish so that the closing screen slides out to the
		// right.
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}
}
