/*
 * Runs the main screen of a signature app: the user types a name, picks one of nine signature
 * styles and a color, and moves on to the signing screen. Its state lives in the user_info_xz
 * SharedPreferences file. onCreate reads the saved name, style (typenew) and color position
 * (colorId) to restore the screen, and the click and selection handlers write them back. onCreate
 * also starts a background update check, whose result returns to the main thread through a
 * Handler. It then requests a full-screen video or interstitial ad depending on a launch counter,
 * and requests a banner; each ad loads asynchronously and is shown from its load or render
 * callback.
 */
package com.alvotia.qianmingnetmi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

public class MainActivity extends Activity
		implements View.OnClickListener ,
		UnifiedInterstitialADListener ,
		UnifiedInterstitialMediaListener{
	   
	/**
	 * Parallel arrays of 15 entries: position i in colorNames pairs with the "R|G|B" string at
	 * position i in colorRgbValues. The spinner built from colorNames saves that position as
	 * colorId, so both arrays must keep the same order and length.
	 */
	public static final String[] colorNames = {"颜色","红色","黄色","白色","绿色","牡丹红","蓝色","橙色","粉色","黑色","棕色","金色","灰色","青色","紫色"};
	public static final String[] colorRgbValues = {"0|0|0","255|0|0","255|255|0","255|255|255","0|255|0","255|0|255","0|0|255","255|160|0","255|192|203","0|0|0","165|42|42","255|215|0","128|128|128","0|255|255","128|0|128"};
           
	/**
	 * Static, so it counts onCreate calls across activity instances for as long as the process
	 * lives, and starts again at 0 in a new process; onCreate cycles it through 1 to 9.
	 */
	public static int launchCount=0;
	private ImageView typeIcon1;
	private ImageView typeIcon2;
	private ImageView typeIcon3;
	private ImageView typeIcon4;
	private ImageView typeIcon5;
	private ImageView typeIcon6;
	private ImageView typeIcon7;
	private ImageView typeIcon8;
	private ImageView typeIcon9;
	private ImageView previewImage;
	/**
	 * selectedImageRes holds a drawable resource id as a decimal string, which onCreate parses
	 * back with Integer.parseInt before use.
	 */
	private String userName="",styleType="",selectedImageRes;
	private ImageView selectedTypeView;
	private Spinner colorSpinner;
	private ArrayAdapter<String> colorAdapter;
	private UpdateChecker updateChecker;
	private Thread updateThread;
	private Handler messageHandler;
	private SharedPreferences prefs;
	private int colorIndex=0;

	private UnifiedInterstitialAD interstitialAd;

	private RelativeLayout bannerContainer;

	/**
	 * Slot ids passed to AdSlot.Builder.setCodeId in loadBannerAd and loadFullScreenAd.
	 */
	public String bannerCodeId="YOUR_BANNER_CODE_ID";//banner广告位id
	public String fullScreenCodeId="YOUR_FULLSCREEN_CODE_ID";//全屏视频广告位id

	//banner广告相关
	private TTNativeExpressAd expressAd;
	private TTAdNative.NativeExpressAdListener expressAdListener;
	private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
	private TTAdDislike.DislikeInteractionCallback dislikeCallback;

	//全屏视频广告相关
	private TTAdNative.FullScreenVideoAdListener fullScreenVideoListener;
	private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenInteractionListener;
	private TTFullScreenVideoAd fullScreenVideoAd;
	
	/**
	 * With promptIfOffline true, an offline result also shows a dialog offering the Wi-Fi settings screen.
	 * A missing ConnectivityManager or no active network counts as offline.
	 */
	private boolean isNetworkAvailable(boolean promptIfOffline)
    {
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		boolean available;
		if(connectivityManager!=null&&connectivityManager.getActiveNetworkInfo()!=null)
		{
			available=connectivityManager.getActiveNetworkInfo().isAvailable();
		}
		else
		{
			available = false;
		}
        if(!available && promptIfOffline)
        {	AlertDialog.Builder builder=new AlertDialog.Builder(this)
			.setTitle("无网络连接")
			.setMessage("是否设置网络？")
			.setPositiveButton("设置网络", new DialogInterface.OnClickListener()
				{
					@Override
					@SuppressLint("NewApi")
					public void onClick(DialogInterface p1, int p2)
					{	Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
					}
				}
			).setNeutralButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{p1.cancel();}
				}
			);

			builder.show();
        }
        return available;
    }

	/**
	 * Returns false at the first PERMISSION_DENIED entry; an empty array yields true.
	 */
	private boolean allPermissionsGranted(int[] results) {
		for(int result : results) {
			if(result == PackageManager.PERMISSION_DENIED)
				return false;
		}
		return true;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        // This is the same preference file in which MyApplication reads the agreement flag.
        prefs=getSharedPreferences("user_info_xz",MODE_PRIVATE);

		// Records the first launch time once, as epoch milliseconds in a string; later launches
		// find it non-empty and keep it, so every update request sends the first recorded value
		// alongside the current time.
		if(prefs.getString("firsttime","").equals("") )//如果首次运行
		{
			String firsttime=String.valueOf(System.currentTimeMillis());
			prefs.edit().putString("firsttime",firsttime).apply();
		}
		String thistime=String.valueOf(System.currentTimeMillis());
		String firsttime=prefs.getString("firsttime","");


			// Passing true shows the Wi-Fi settings dialog when offline, and the update check is
			// skipped entirely in that case.
			if(isNetworkAvailable(true))
			{	updateChecker=new UpdateChecker(this);
				int version =updateChecker.getVersionCode(this);
				updateChecker.serverUrl = "http://m.signapp.example/yishuqianmingNet-use360/update.php?firsttime="+firsttime+"&thistime="+thistime+"&appversion="+version;
				// Created on the thread running onCreate, which is the main thread, so
				// handleMessage runs there and can show the dialog that the worker thread cannot.
				messageHandler=new Handler(new Handler.Callback()
												{

													@Override
													public boolean handleMessage(Message p1)
													{switch(p1.what)
														{

															// what 0 carries the non-empty update info string
															// fetched by the worker thread.
															case 0:
																updateChecker.showUpdateDialog((String)p1.obj);
																break;

														}
														return false;
													}
												});
				Runnable checkTask=new Runnable(){

									@Override
									public void run()
									{
										// Runs the network fetch off the main thread; an empty
										// string means there is nothing to report, and no message
										// is posted.
										String info=updateChecker.fetchUpdateInfo();
										if(info.length()!=0)//扫描到网络上的最新版本的信息
										{	messageHandler.obtainMessage(0,info).sendToTarget();
										}
									}};
				// updateThread is a per-instance field, so this guard only keeps one instance from
				// starting a second check; a recreated activity starts a new one.
				if(updateThread==null)
				{
					updateThread=new Thread(checkTask);
					updateThread.start();
				}
			}



        final TextView nameTextView=findViewById(R.id.editText1);
        ImageButton nextButton=findViewById(R.id.imageButton1);
        final Drawable rightDrawable=getResources().getDrawable(R.drawable.delete_1);
		typeIcon1=findViewById(R.id.style1);
		typeIcon2=findViewById(R.id.style2);
		typeIcon3=findViewById(R.id.style3);
		typeIcon4=findViewById(R.id.style4);
		typeIcon5=findViewById(R.id.style5);
		typeIcon6=findViewById(R.id.style6);
		typeIcon7=findViewById(R.id.style7);
		typeIcon8=findViewById(R.id.style8);
		typeIcon9=findViewById(R.id.style9);
		previewImage=findViewById(R.id.imageView1);
        userName=prefs.getString("username","");
		// The style defaults to "1" when none is saved, so a first launch shows style 1.
		styleType=prefs.getString("typenew","1");
        nameTextView.setText(userName);
		colorIndex=prefs.getInt("colorId",0);
		// Maps the saved style number 1 to 9 to its icon view and the matching preview drawable;
		// style 3, for example, selects typeIcon3 and moren3.
		switch(Integer.parseInt(styleType))
		{
			case 1:
				selectedTypeView=typeIcon1;
				selectedImageRes=""+R.drawable.moren1;
				break;
			case 2:
				selectedTypeView=typeIcon2;
				selectedImageRes=""+R.drawable.moren2;
				break;
			case 3:
				selectedTypeView=typeIcon3;
				selectedImageRes=""+R.drawable.moren3;
				break;
			case 4:
				selectedTypeView=typeIcon4;
				selectedImageRes=""+R.drawable.moren4;
				break;
			case 5:
				selectedTypeView=typeIcon5;
				selectedImageRes=""+R.drawable.moren5;
				break;
			case 6:
				selectedTypeView=typeIcon6;
				selectedImageRes=""+R.drawable.moren6;
				break;
			case 7:
				selectedTypeView=typeIcon7;
				selectedImageRes=""+R.drawable.moren7;
				break;
			case 8:
				selectedTypeView=typeIcon8;
				selectedImageRes=""+R.drawable.moren8;
				break;
			case 9:
				selectedTypeView=typeIcon9;
				selectedImageRes=""+R.drawable.moren9;
				break;
		}
        // Restores the highlight and preview only when both values are non-empty; selectStyle here
        // also writes the same style number back to preferences.
        if (styleType.equals("")||selectedImageRes.equals("")) {
		}
		else
		{
			selectStyle(selectedTypeView);
			previewImage.setImageResource(Integer.parseInt(selectedImageRes));
		}
		typeIcon1.setOnClickListener(this);
		typeIcon2.setOnClickListener(this);
		typeIcon3.setOnClickListener(this);
		typeIcon4.setOnClickListener(this);
		typeIcon5.setOnClickListener(this);
		typeIcon6.setOnClickListener(this);
		typeIcon7.setOnClickListener(this);
		typeIcon8.setOnClickListener(this);
		typeIcon9.setOnClickListener(this);
		colorSpinner=findViewById(R.id.spinnercolor);

		colorAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,colorNames);
		colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		colorSpinner.setAdapter(colorAdapter);
		// Restores the saved color position; the listener is attached afterwards and saves each
		// later selection as colorId.
		colorSpinner.setSelection(colorIndex,true);
		colorSpinner.setOnItemSelectedListener(new ColorSelectListener());

		colorSpinner.setVisibility(View.VISIBLE);


      	nextButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{
					String name=nameTextView.getText().toString();
					// Accepts a name only if it is non-empty, 2 to 4 characters long and made
					// entirely of characters in U+4E00 to U+9FA5. For example, 张三 passes, 张 fails
					// on length and Li fails the pattern; each failure shows its own toast.
					if(!("").equals(name))
					{	if(name.length()>=2 && name.length()<=4)
							{   if(name.matches("^[\u4E00-\u9FA5]+$"))
					{	prefs.edit().putString("username",nameTextView.getText().toString()).apply();
				// The name is saved before ShowSignActivity starts, and finish removes this screen
				// so that back from there does not return here.
				Intent intent = new Intent();  
		         intent.setClass(MainActivity.this, ShowSignActivity.class);  
		         startActivity(intent);  
		         finish();
					}
					else
					{
						Toast.makeText(MainActivity.this, "名字为中文", Toast.LENGTH_SHORT).show();
					}
					}
					else
					{
						Toast.makeText(MainActivity.this, "名字长度为2-4个汉字", Toast.LENGTH_SHORT).show();
					}
					}
					else
					{
						Toast.makeText(MainActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
					}
				}



			});
        nameTextView.setOnTouchListener(new View.OnTouchListener(){

					@Override
					public boolean onTouch(View v, MotionEvent event)
					{

                        // A finger lift in the rightmost strip (right padding plus the clear
                        // icon's intrinsic width) counts as a tap on the icon and clears the text.
                        // With width 600, padding 20 and a 48-pixel icon, any x above 532 clears.
                        float x=event.getX();
                        float y=event.getY();
                        if(event.getAction()==MotionEvent.ACTION_UP)
                        {

                            if(x>(nameTextView.getWidth()-nameTextView.getPaddingRight()-rightDrawable.getIntrinsicWidth()))
                            {nameTextView.setText("");
							}
                        }
						// Returning false lets the text view still handle the touch, so focus and
						// cursor behave as usual.
						return false;
					}
				});
        // Each navigation button starts its screen and finishes this one, so this activity is not
        // kept on the back stack.
        Button gofengKong=findViewById(R.id.gofengkong);
        gofengKong.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{ Intent intent = new Intent();  
				   intent.setClass(MainActivity.this, AgreementTwoActivity.class);  
				   startActivity(intent);  
				   finish();
				}
		});
		findViewById(R.id.gogexinghua).setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{ Intent intent = new Intent();  
				   intent.setClass(MainActivity.this, GexinghuaActivity.class);
				   startActivity(intent);  
				   finish();
				}
		});
				// Shares a fixed text with no file, so shareContent sends it as text/plain.
				findViewById(R.id.share_me).setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{shareContent("我刚刚设计的艺术签名，还不错吧，嘿嘿 http://www.signapp.example",null );
				}
		});

		Button evaluateButton=findViewById(R.id.func_evaluate);
		evaluateButton.setVisibility(View.VISIBLE);
		evaluateButton.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View p1)
					{ Intent intent = new Intent();
						intent.setClass(MainActivity.this, FeedbackActivity.class);  
						startActivity(intent);  
						finish();
					}
				});
		// Cycles through 1 to 9: a value reaching 10 restarts at 1. The full-screen video loads on
		// 1 and 4 and the interstitial on 7, so the 10th onCreate in a process becomes 1 again and
		// loads full-screen video.
		launchCount++;
		if (launchCount>=10){
			launchCount = 1;
		}
		switch (launchCount) {
			case 1://启动app广告
			case 4:
				loadFullScreenAd();
				break;
			case 7:
				loadInterstitialAd();
				break;
			default:
				break;
		}
		// The banner is requested on every onCreate, independent of the counter.
		loadBannerAd();
    }
	/**
	 * Builds fresh listener objects on each call; loadBannerAd must call this before loading,
	 * because the load callback and showExpressAd read these fields.
	 */
	private void initExpressAdListeners() {
		expressAdListener = new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int i, String s) {

			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
				// An empty or null result leaves any banner already shown in place; otherwise the
				// first ad is kept for showExpressAd and for destroy in onDestroy.
				if (list == null || list.size() <= 0) {
					return;
				}
				expressAd = list.get(0);
				showExpressAd();
			}
		};

		expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int i) {

			}

			@Override
			public void onAdShow(View view, int i) {

			}

			@Override
			public void onRenderFail(View view, String s, int i) {

			}

			@Override
			public void onRenderSuccess(View view, float v, float v1) {

			}
		};

		dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int i, String s, boolean b) {
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onShow() {
			}
		};
	}

	/**
	 * Must run before loadFullScreenVideoAd, since the load listener is read from the field this
	 * sets.
	 */
	private void initFullScreenListeners() {
		fullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int i, String s) {

			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
				// Shows the ad as soon as it loads, without waiting for the cached callback.
				fullScreenVideoAd = ttFullScreenVideoAd;
				showFullScreenAd();
			}

			@Override
			public void onFullScreenVideoCached() {

			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
				// Only refreshes the stored reference that onDestroy releases; it does not show
				// the ad again.
				fullScreenVideoAd = ttFullScreenVideoAd;
			}
		};

		fullScreenInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
			@Override
			public void onAdShow() {

			}

			@Override
			public void onAdVideoBarClick() {

			}

			@Override
			public void onAdClose() {
			}

			@Override
			public void onVideoComplete() {

			}

			@Override
			public void onSkippedVideo() {
			}
		};
	}

	//加载banner广告
	private void loadBannerAd() {
		// AdSwitch.ttAdEnabled gates both the banner and the full-screen requests; when it is
		// false nothing is loaded and bannerContainer stays null.
		if (!AdSwitch.ttAdEnabled) {
			return;
		}
		// Looked up here because showExpressAd adds the ad view to it and skips that step while it
		// is null.
		bannerContainer = findViewById(R.id.rl_ad_banner);
		// Requests a 300 by 75 dp image size, converted to pixels for this device by dp2px.
		AdSlot adSlot = new AdSlot.Builder().setCodeId(bannerCodeId)
				.setImageAcceptedSize(AdManagerHolder.dp2px(this, 300), AdManagerHolder.dp2px(this, 75))
				.build();
		TTAdNative adNativeLoader = AdManagerHolder.get().createAdNative(this);
		initExpressAdListeners();
		adNativeLoader.loadBannerExpressAd(adSlot, expressAdListener);
	}


	private void loadFullScreenAd() {
		if (!AdSwitch.ttAdEnabled) {
			return;
		}
		AdSlot adSlot = new AdSlot.Builder().setCodeId(fullScreenCodeId)
				.setOrientation(TTAdConstant.VERTICAL)
				.build();
		TTAdNative adNativeLoader = AdManagerHolder.get().createAdNative(this);
		initFullScreenListeners();
		adNativeLoader.loadFullScreenVideoAd(adSlot, fullScreenVideoListener);
	}

	private void showExpressAd() {
		if (expressAd != null) {
			expressAd.setExpressInteractionListener(expressInteractionListener);
			expressAd.setDislikeCallback(MainActivity.this, dislikeCallback);
			View bannerView = expressAd.getExpressAdView();
			if (bannerView != null && bannerContainer != null) {
				// Clears the container first, so a later banner replaces an earlier one instead of
				// stacking on it.
				bannerContainer.removeAllViews();
				bannerContainer.addView(bannerView);
			}
		}
	}

	private void showFullScreenAd() {
		if (fullScreenVideoAd == null) {
			return;
		}
		fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
		fullScreenVideoAd.showFullScreenVideoAd(MainActivity.this);
	}


	public void loadInterstitialAd() {
		// AdSwitch.gdtAdEnabled gates only the interstitial.
		if (!AdSwitch.gdtAdEnabled) {
			return;
		}
		// Closes and destroys any previous interstitial before replacing the reference, so only
		// one instance is held at a time.
		if (interstitialAd != null) {
			interstitialAd.close();
			interstitialAd.destroy();
			interstitialAd = null;
		}
		// This activity is the listener; after loadAD, the ad is shown from onRenderSuccess.
		interstitialAd = new UnifiedInterstitialAD(MainActivity.this, "YOUR_INTERSTITIAL_POS_ID", this);

		interstitialAd.loadAD();
	}

	/**
	 * Resets all nine icons to background_1, highlights p1 with background_2 and saves its style
	 * number as typenew. A view whose id is none of style1 to style9 keeps the default 1. Every
	 * style change, including the restore in onCreate, goes through here.
	 */
	public void selectStyle(ImageView p1)
	{	typeIcon1.setBackgroundResource(R.drawable.background_1);
		typeIcon2.setBackgroundResource(R.drawable.background_1);
		typeIcon3.setBackgroundResource(R.drawable.background_1);
		typeIcon4.setBackgroundResource(R.drawable.background_1);
		typeIcon5.setBackgroundResource(R.drawable.background_1);
		typeIcon6.setBackgroundResource(R.drawable.background_1);
		typeIcon7.setBackgroundResource(R.drawable.background_1);
		typeIcon8.setBackgroundResource(R.drawable.background_1);
		typeIcon9.setBackgroundResource(R.drawable.background_1);
		p1.setBackgroundResource(R.drawable.background_2);
		int type=1;
		switch(p1.getId())
		{
			case R.id.style1:
				type=1;
				break;
			case R.id.style2:
				type=2;
				break;
			case R.id.style3:
				type=3;
				break;
			case R.id.style4:
				type=4;
				break;
			case R.id.style5:
				type=5;
				break;
			case R.id.style6:
				type=6;
				break;
			case R.id.style7:
				type=7;
				break;
			case R.id.style8:
				type=8;
				break;
			case R.id.style9:
				type=9;
				break;
		}
		// Stored as a string because onCreate reads typenew with getString and parses it.
		prefs.edit().putString("typenew",""+type).apply();
	}

	/**
	 * Handles taps on the nine style icons; each tap highlights its icon and shows the matching
	 * preview, and other ids are ignored.
	 */
	@Override
	public void onClick(View p1)
	{   switch(p1.getId())	
		{	case R.id.style1:
				selectStyle(typeIcon1);
				previewImage.setImageResource(R.drawable.moren1);
				break;
			case R.id.style2:
				selectStyle(typeIcon2);
				previewImage.setImageResource(R.drawable.moren2);
				break;
			case R.id.style3:
				selectStyle(typeIcon3);
				previewImage.setImageResource(R.drawable.moren3);
				break;
			case R.id.style4:
				selectStyle(typeIcon4);
				previewImage.setImageResource(R.drawable.moren4);
				break;
			case R.id.style5:
				selectStyle(typeIcon5);
				previewImage.setImageResource(R.drawable.moren5);
				break;
			case R.id.style6:
				selectStyle(typeIcon6);
				previewImage.setImageResource(R.drawable.moren6);
				break;
			case R.id.style7:
				selectStyle(typeIcon7);
				previewImage.setImageResource(R.drawable.moren7);
				break;
			case R.id.style8:
				selectStyle(typeIcon8);
				previewImage.setImageResource(R.drawable.moren8);
				break;
			case R.id.style9:
				selectStyle(typeIcon9);
				previewImage.setImageResource(R.drawable.moren9);
				break;
		}
	}
	/**
	 * Saves the spinner position as colorId on each selection; that position indexes both
	 * colorNames and colorRgbValues.
	 */
	class ColorSelectListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{	prefs.edit().putInt("colorId",position).apply();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{ 
		// Item id 0 is matched by onOptionsItemSelected, which finishes the activity.
		menu.add(0, 0, 0,"退出");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{   case 0:finish(); 
			return true;
			case 1:
				return true;
		}
		// Unhandled ids return false so normal menu processing can proceed.
		return false;
	}
	@Override
	public void onADExposure() {
	}

	@Override
	public void onADOpened() {
	}

	@Override
	public void onADLeftApplication() {
	}

	@Override
	public void onADClosed() {
	}

	@Override
	public void onADClicked() {
	}

	@Override
	public void onADReceive() {
	}

	@Override
	public void onVideoInit() {
	}

	@Override
	public void onVideoLoading() {
	}

	@Override
	public void onVideoReady(long videoDuration) {
	}

	@Override
	public void onVideoStart() {
	}

	@Override
	public void onVideoPause() {
	}

	@Override
	public void onVideoComplete() {

	}

	@Override
	public void onVideoError(AdError adError) {
	}

	@Override
	public void onVideoPageOpen() {
	}

	@Override
	public void onVideoPageClose() {
	}

	@Override
	public void onVideoCached() {
	}

	@Override
	public void onRenderFail() {
	}

	@Override
	public void onRenderSuccess() {
		// Shows the interstitial only once it has rendered and is still valid; the other
		// interstitial callbacks take no action.
		if (interstitialAd != null && interstitialAd.isValid()) {
			interstitialAd.show();
		}
	}
	@Override
	public void onNoAD(AdError adError) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Shows the settings dialog for any request code other than 1024, and for 1024 when any
		// result is denied. For example, results {GRANTED, DENIED} for code 1024 show it.
		if (requestCode != 1024 || allPermissionsGranted(grantResults) == false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
					.setTitle("权限不足")
					.setMessage("为了应用的正常使用，请打开所需要的权限!")
					.setPositiveButton("设置权限", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface p1, int p2) {
							// If the app details screen cannot be opened, the exception is ignored
							// and the dialog simply closes.
							try {
								Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								intent.setData(Uri.parse("package:" + getPackageName()));
								startActivity(intent);
							} catch (Exception e) {
							}
						}
					}).setNeutralButton("取消"
						, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
								p1.cancel();
							}
						}
				);

			builder.show();
		}
	}
	
	protected void onDestroy()
	{	
		super.onDestroy();
		// Releases the banner, the interstitial and the full-screen ad's mediation resources held by this activity.
		if (expressAd != null) {
			expressAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		// The full-screen ad is released through its mediation manager, which is checked for null
		// first.
		if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
			fullScreenVideoAd.getMediationManager().destroy();
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Shows the exit dialog and keeps the key from the base handling below.
				new AlertDialog.Builder(MainActivity.this)
				.setTitle("确定退出艺术签名设计？")
				.setNegativeButton("差评", new DialogInterface.OnClickListener(){
												@Override
												public void onClick(DialogInterface p1, int p2)
												{
													Toast.makeText(MainActivity.this,"谢谢您的建议,我们会不断改进的!", Toast.LENGTH_SHORT).show();
												}
											}
				)
				.setNeutralButton("好评", new DialogInterface.OnClickListener(){

									@Override
									public void onClick(DialogInterface p1, int p2)
									{//评价我们
										UpdateChecker.openMarket(MainActivity.this);
									}
								}
				)
				.setPositiveButton("退出应用", new DialogInterface.OnClickListener(){

									@Override
									public void onClick(DialogInterface p1, int p2)
									{
										finish();

									}}

								).show();
				return true;
			default:
		}
		// Keys other than back keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 用于分享内容
	 *
	 * @param caption 分享的文字
	 * @param filePath 分享的文件路径
	 */
	public void shareContent(String caption, String filePath) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		// A null or empty path shares text only. A path to an existing regular file attaches it as
		// an image stream through FileProvider, whose authority string must match a provider
		// declared for this app. Any other path leaves the intent with no type and no stream.
		if (filePath == null || filePath.equals("")) {
			share.setType("text/plain");
		} else {
			File f = new File(filePath);
			if (f.exists() && f.isFile()) {
				share.setType("image/*");
				Uri u = FileProvider.getUriForFile(this, "com.alvotia.qianmingnetmi.fileproviderxingxing", f);
				share.putExtra(Intent.EXTRA_STREAM, u);
			}
		}

		share.putExtra(Intent.EXTRA_SUBJECT, "分享艺术签名设计");
		share.putExtra(Intent.EXTRA_TEXT, caption);
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(share, "分享到"));
	}
}
