/*
 * Shows an animated image and the distance between a fixed reference coordinate and the last
 * stored device location, and leads the user on to HomeTabLiang. onCreate reads the stored
 * longitude and latitude through UtilTool and computes the distance with
 * UtilTool.getDistanceFormTwoPoint. It formats the result into tv_juli, then wires two identical
 * tap handlers that open HomeTabLiang. The frame animation is started from onWindowFocusChanged,
 * which onCreate also calls directly so it runs before the window gains focus.
 */
package com.fentavex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gs.util.UtilTool;

import java.text.DecimalFormat;

//车辆现实
public class CheLiangXianShiActivity extends Activity{
	private ImageView image_xian;
	private AnimationDrawable animationDrawable;
	
	private LinearLayout layout_cheliang;
	private TextView tv_juli;
	private RelativeLayout image_guanbi3;
	
	/**
	 * Fixed reference longitude and latitude; the distance is always measured from this point.
	 */
	private double xzjd=91.124882;
	private double xzwd=29.661235;
	/**
	 * Stored device longitude and latitude; they stay 0.0 when no usable location was saved.
	 */
	private double dwjd=0.0;
	private double dwwd=0.0;
	
	
	/**
	 * Stays empty when the distance helper returns -1, so tv_juli then shows nothing.
	 */
	private String distance="";
	
	/**
	 * Countdown value in ticks; each message 0 lowers it by one and queues the next tick 1000 ms
	 * later.
	 */
	int min=60;
	//倒计时，每秒减一，到0后重置
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// From 60 it takes 60 ticks to reach 0; the next tick resets it to 60 and drops
				// pending ticks instead of queueing one.
				if(min>0){
					handler.sendEmptyMessageDelayed(0, 1000);
					min--;
				}else{
					min=60;
					handler.removeMessages(0);
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cheliangxianshi_activity);
		
		//找控件
		image_xian=(ImageView) findViewById(R.id.image_xian);
		layout_cheliang=(LinearLayout) findViewById(R.id.layout_cheliang);
		tv_juli=(TextView) findViewById(R.id.tv_juli);
		// The background must be set from the animation resource before getBackground is cast to
		// AnimationDrawable, or the cast fails.
		image_xian.setBackgroundResource(R.anim.tip_list);
		animationDrawable = (AnimationDrawable) image_xian.getBackground();
		// Called by hand so the animation starts now, not only when the framework later reports
		// focus.
		onWindowFocusChanged(true);
		
		//关闭
		image_guanbi3=(RelativeLayout) findViewById(R.id.image_guanbi3);
		image_guanbi3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				
				intent.setClass(CheLiangXianShiActivity.this, HomeTabLiang .class);
				intent.putExtra("firstGo", "true");
				startActivity(intent);
				//版本号<2.0版本使用overridePendingTransition(int enterAnim, int exitAnim)方法时同样不会有动画
				int version = Integer.valueOf(Build.VERSION.SDK);
				System.out.println("=======version=====>>>>>"+version);
				if(version >=5){
					overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
					finish();
				}
			}
		});
		
		layout_cheliang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				
				intent.setClass(CheLiangXianShiActivity.this, HomeTabLiang .class);
				intent.putExtra("firstGo", "true");
				startActivity(intent);
				//版本号<2.0版本使用overridePendingTransition(int enterAnim, int exitAnim)方法时同样不会有动画
				int version = Integer.valueOf(Build.VERSION.SDK);
				System.out.println("=======version=====>>>>>"+version);
				if(version >=5){
					overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
					finish();
				}				
			}
		});
		
		
		//定位当前经纬度
		String G_longitude=UtilTool.getString(this, "G_longitude");
		String G_latitude=UtilTool.getString(this, "G_latitude");
		// The latitude is parsed under the longitude's check alone, so both values are expected to
		// be stored together.
		if(G_longitude!=null&&!"".equals(G_longitude)&&!"null".equals(G_longitude)){
			dwjd=Double.parseDouble(G_longitude);
			dwwd=Double.parseDouble(G_latitude);
		}
		
		
		double dd=UtilTool.getDistanceFormTwoPoint(xzjd, xzwd, dwjd, dwwd);
		if(dd!=-1){
			// Values above 1000 are divided by 1000 and shown with one decimal: 2345.6 becomes
			// "2.3". Values up to 1000 are shown unformatted: 850.0 becomes "850.0".
			if(dd>1000){
				DecimalFormat decimalFormat=new DecimalFormat("0.0");
				distance=decimalFormat.format(dd/1000);
			}else{
				distance=dd+"";
			}
		}
		
		tv_juli.setText(distance);
		
		System.out.println("============dwjd=====>>>"+dwjd);
		System.out.println("============dwwd=====>>>"+dwwd);
		System.out.println("============getDistanceFormTwoPoint=====>>>"+dd);
			
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Starts the animation whether focus was gained or lost.
        animationDrawable.start();
    }

}
