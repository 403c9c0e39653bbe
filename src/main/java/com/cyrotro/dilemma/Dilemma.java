/*
 * Runs a Cocos2d-x game activity and exposes public methods for store purchases, banner,
 * full-screen and video ads, offer-wall currency, leaderboards, sharing, local alarms and date
 * helpers. Results that arrive in SDK callbacks are stored in fields such as IAP_Info, IAP_Buy,
 * g_Video_reward, TapJoyGet and TapJoyValue. Getters read those fields later and clear the flags
 * they report. BINARYTYPE chooses which store and ad SDKs run, and because it is fixed at
 * GOOGLE_PLAY only those branches execute; IS_TWAIN and IS_LETANG switch between further ad
 * stacks. Some calls must come in order: InitAd before ShowFullAd, and Buy_Item_Setting before
 * each IAP_BUY_ITEM sequence.
 */
package com.cyrotro.dilemma;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.directtap.DirectTap;
import com.directtap.DirectTapListener;
import com.ezibyte.social.EziSocialManager;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.iap.util.IabHelper;
import com.iap.util.IabResult;
import com.iap.util.Inventory;
import com.iap.util.Purchase;
import com.igaworks.adbrixtracersdk.interfaces.ADBrixManager;
import com.igaworks.adpopcorn.interfaces.AdPOPcornLauncher;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornRewardItem;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornRewardItemCallbackListener;
import com.igaworks.adpopcorn.interfaces.IRequestGetPopiconResult;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.ResDIList;
import com.kt.olleh.inapp.net.ResDIListRecord;
import com.kt.olleh.inapp.net.Response;
import com.ltad.unions.JoyBannerAdPosition;
import com.metaps.Exchanger;
import com.metaps.ExchangerListener;
import com.metaps.ExchangerPreludeConfig;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.giftiz.sdk.GiftizSDK;
import com.skplanet.dev.guide.helper.CommandBuilder;
import com.skplanet.dev.guide.helper.ConverterFactory;
import com.skplanet.dev.guide.helper.ParamsBuilder;
import com.skplanet.dodo.IapPlugin;
import com.skplanet.dodo.IapResponse;
import com.vungle.sdk.VunglePub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Giftiz button delegate, the AdPOPcorn event and reward listeners, the Metaps
 * Receiver and the Exchanger and DirectTap listeners, so their callbacks land in this activity and
 * update its shared fields.
 */
public class Dilemma extends Cocos2dxActivity implements GiftizSDK.Inner.ButtonNeedsUpdateDelegate,IAdPOPcornEventListener,IAdPOPcornRewardItemCallbackListener,Receiver,ExchangerListener,DirectTapListener
{
	// IAP
	//------------------------------------------------------------------------------------------------------------------------	
	// (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 10001;
	
	// The helper object
    IabHelper mHelper;
	
	/**
	 * Static final, so every BINARYTYPE comparison resolves the same way for the life of the
	 * process; the OLLEH, TSTORE, NSTORE and SAMSUNG_LETANG branches run only if this value is
	 * changed.
	 */
	static final BINARY_TYPE BINARYTYPE = BINARY_TYPE.GOOGLE_PLAY;
	// OLLEH IAP
    static final String OLLEH_ID = "YOUR_OLLEH_APP_ID";
    
    // GooglePlay Public Key
	static final String 	GOOGLE_SIGN			= "YOUR_GOOGLE_PLAY_PUBLIC_KEY";

    /**
     * Created only in the TSTORE path of onCreate; TStorePurchaseList, the payment request in
     * IAP_BUY_ITEM and the exit call in onDestroy all use it.
     */
    private IapPlugin mPlugin;
    
    //T store
    private CommandBuilder mBuilder 		= new CommandBuilder();
    /**
     * Passed to IapPlugin.getPlugin as the plugin mode string.
     */
    static final String TSTORE_STATUS = "release"; //dev
	static final String TSTORE_ID = "YOUR_TSTORE_APP_ID";
	/**
	 * Set to this activity in onCreate and used by runnables and listeners that need a Context.
	 */
	private Context context;
	
	//NStore
	static final String NSTORE_ID = "YOUR_NSTORE_APP_ID";
	static final String NSTORE_KEY = "YOUR_NSTORE_APP_KEY";
	static final String NSTORE_SIGN = "YOUR_NSTORE_PUBLIC_KEY";
	
    //------------------------------------------------------------------------------------------------------------------------

    
	private Chartboost cb = null;
	/**
	 * Becomes true once ShowBannerAd has created and attached adView; after that, ShowBannerAd
	 * only makes the banner visible again.
	 */
	boolean IS_AD_INIT = false;
	/**
	 * Holds the delayed System.exit that runs after finish(), scheduled by the exit dialog and by
	 * onDismiss.
	 */
	private Timer mFinishTimer;
    private TimerTask mFinishTimerTask;
    /**
     * Offer-wall currency slot. retrieve and onGetRewardInfo set TapJoyGet and the amount,
     * GetMetapsResult reports the amount once, and DoneMetapsResult zeroes it.
     */
    boolean TapJoyGet = false;
    int TapJoyValue = 0;
    
    int g_ctrl;
	int g_opt;
	
	/**
	 * g_Reward_Mode says whether the next Vungle ad end should grant a reward; g_Video_reward is
	 * that grant, consumed by GetVideoRewardCallBackStatus.
	 */
	boolean g_Video_reward = false;
	boolean g_Reward_Mode = false;
	boolean web_load = false;
	boolean IS_LETANG = true;
	
	/**
	 * Gates every Google Play Games call. mHelper_gc is created only when this is true, so every
	 * later use checks it first.
	 */
	boolean GAME_PLAY = true;
	/**
	 * Set by Buy_Item_Setting in NSTORE builds; while true, onActivityResult keeps results away
	 * from EziSocialManager and the story image handler.
	 */
	boolean NSTORE_BUSY = false;
	/**
	 * True while the TSTORE purchase confirmation dialog is open; showLoading does nothing during
	 * that time.
	 */
	boolean TSTORE_BUSY = false;
	boolean IS_TWAIN = false;
	
	/**
	 * Flips to true once a store catalog string has been written to IAP_Info. Until then
	 * IAP_STORE_INFO returns "nothing_data" and IAP_Setting retries setup.
	 */
	boolean setting_ok = false;
	String IAP_Info="nothing_data";
	/**
	 * IAP_Buy carries the purchase status: "nothing_data" while pending, then "BUY_DONE" or
	 * "BUY_FAIL" from the store callbacks. purchase_busy marks a launched purchase and keeps
	 * IAP_BUY_ITEM from launching another until Buy_Item_Setting clears it.
	 */
	String IAP_Buy="nothing_data";
	boolean purchase_busy = false;
	/**
	 * Both statics point at the instance from the most recent onCreate; runnables use myActivity
	 * as their Context, and Get_Dilemma hands out activity.
	 */
	private static Object activity;
	private static Dilemma myActivity;
	/**
	 * Rebuilt by updateButtonImage on each Giftiz status change and hidden by HidePrelude.
	 */
	ImageView selfManagedButton = null;
	/**
	 * Spinner shown while the Exchanger finish screen loads; it is separate from loadingDialog,
	 * which showLoading manages.
	 */
	private ProgressDialog progressDialog = null;
	int full_ad_count = 0;
	/**
	 * Holds the last score passed to RecordScore, so the first successful sign-in can submit it.
	 */
	int RecordScore = 0;
	static 
	{
        // Loads the native library when the class is first initialised, before any instance
        // exists.
        System.loadLibrary("game");
    }
	
	private AdView adView;
	/**
	 * Created by InitAd only when IS_TWAIN is false; both ShowFullAd methods dereference it
	 * directly, so InitAd has to run first.
	 */
	private InterstitialAd interstitial;
	
	GameHelper mHelper_gc;

	/**
	 * AdPOPcorn runs only in IS_TWAIN mode, the reverse of EnableMetaps.
	 */
	boolean EnableAdPOPcorn()
	{
		return IS_TWAIN;
	}
	/**
	 * Every path except IS_TWAIN returns true, so the result equals !IS_TWAIN whatever BINARYTYPE
	 * holds.
	 */
	boolean EnableMetaps()
	{
		if (IS_TWAIN) return false;
		else if (BINARYTYPE.value() == BINARY_TYPE.GOOGLE_PLAY.value()) return true;
		return true;
	}
	boolean EnableMetapsOfferWall()
	{
		return false;
	}
	/**
	 * Prelude ads need a build that is neither IS_TWAIN nor TSTORE.
	 */
	boolean EnableMetapsPredule()
	{
		if (IS_TWAIN) return false;
		else if (BINARYTYPE.value() == BINARY_TYPE.TSTORE.value()) return false;
		return true;
	}
	
	/**
	 * Returns the instance saved by the latest onCreate, or null if none has run; the return type
	 * is Object, so callers must cast.
	 */
	public static Object Get_Dilemma()
	{
		return activity;
	}
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);			
        // context, activity and myActivity are set right after super.onCreate, before any runnable
        // or listener below can read them.
        context = this;
		activity = this;
		myActivity = this;
		
// GOOGLE GAME SERVICE ********************************************************		
        if (GAME_PLAY)
        {
        	// onCreate runs on the UI thread, so runOnUiThread executes this block at once and
        	// mHelper_gc exists before onStart calls mHelper_gc.onStart.
        	runOnUiThread(new Runnable()
	        {
	            public void run()
	            {
	        
			        mHelper_gc = new GameHelper(myActivity, GameHelper.CLIENT_GAMES);	
			        SharedPreferences settings = context.getSharedPreferences("MYGAME", Context.MODE_PRIVATE);
					// AUTOSIGN stays false until the first successful sign-in. With zero auto
					// sign-in attempts, the helper waits for a user-started sign-in such as the
					// one ShowLeaderboard begins.
					boolean sign_done = settings.getBoolean("AUTOSIGN",false);
					if (!sign_done)
					{
				        mHelper_gc.setMaxAutoSignInAttempts(0);
					}
				    GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener()
				    {
						@Override
						public void onSignInSucceeded() 
						{
							SharedPreferences settings = context.getSharedPreferences("MYGAME", Context.MODE_PRIVATE);
							boolean sign_done = settings.getBoolean("AUTOSIGN",false);
							// Only the first successful sign-in submits the stored RecordScore and
							// opens the leaderboard; writing AUTOSIGN as true makes later sign-ins
							// skip this block.
							if (sign_done == false)
							{
								//한번도 싸인인을 안한상태
								if(mHelper_gc.isSignedIn())
								{
									Games.Leaderboards.submitScore(mHelper_gc.getApiClient(), getResources().getString(R.string.leaderboard_high_score),RecordScore);
								}
								SharedPreferences.Editor editor = settings.edit();
								editor.putBoolean("AUTOSIGN", true);
								editor.commit();
								if(mHelper_gc.isSignedIn())
								{
									// The result of this leaderboard activity comes back through
									// onActivityResult, which forwards it to mHelper_gc.
									startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper_gc.getApiClient(), getResources().getString(R.string.leaderboard_high_score)), 5000);
								}										
							}	
						};
						@Override
						public void onSignInFailed() 
						{	
						};
					};
		        mHelper_gc.setup(gameHelperListener);
	            }
	        });
        }	        
//*****************************************************************************
        EziSocialManager.setApplicationID(getApplicationContext().getString(R.string.f_app_id));
        EziSocialManager.setEnableDebugLogs(false);
        // Registers this activity so that Giftiz status changes call buttonNeedsUpdate.
        GiftizSDK.Inner.setButtonNeedsUpdateDelegate(this);
        
//GOOGLE IAP
		if (BINARYTYPE.value() == BINARY_TYPE.GOOGLE_PLAY.value())
		{
			//-----------------------------------------
			// Create the helper, passing it our context and the public key to verify signatures with
			mHelper = new IabHelper(this, GOOGLE_SIGN);			
		
			// enable debug logging (for a production application, you should set this to false).
			mHelper.enableDebugLogging(false);
		
			//-----------------------------------------
			// Start setup. This is asynchronous and the specified listener will be called once setup completes.
		    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
		    {
		        // On setup failure nothing is queried and setting_ok stays false, so IAP_Setting
		        // can retry later. On success the inventory query ends in mGotInventoryListener,
		        // which builds IAP_Info.
		        public void onIabSetupFinished(IabResult result)
		        {
		            if (!result.isSuccess()) {
		                return;
		            }
		            // IAB is fully set up. Now, let's get an inventory of stuff we own.
		            mHelper.queryInventoryAsync(mGotInventoryListener);
		        }
		    });
		}
		else if (BINARYTYPE.value() == BINARY_TYPE.OLLEH.value())
		{
			
		}
		else if (BINARYTYPE.value() == BINARY_TYPE.TSTORE.value())
		{
			// The plugin must exist before TStorePurchaseList sends its product request through
			// it.
			mPlugin = IapPlugin.getPlugin(this, TSTORE_STATUS);
			TStorePurchaseList();
		}
		else if (BINARYTYPE.value() == BINARY_TYPE.NSTORE.value())
		{
			NStorePuchaseList();
		}
		System.out.println("TTT3");
//ADS 초기화 
		if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
        {
			// SAMSUNG_LETANG builds hand all ads to AdunionIns and skip the Metaps, Chartboost,
			// Vungle and AdPOPcorn setup below.
			AdunionIns.GetInstance(this).InitAds();
        }
		else
		{
//MetaPs			
			if (!IS_TWAIN)
			{
//Exchanger (배너/풀광고/오퍼월)
				if (EnableMetaps())
				{
					// DirectTap and Exchanger both start here because dispatchKeyEvent shows one
					// of their finish screens when the back key is pressed.
					new DirectTap.Starter(this, "YOUR_DIRECTTAP_APP_ID")
		            .setIconSize(60) // Size in DIP pixels
		            .setTestMode(false) // Keep false in production
		            .start(); 
					
					Exchanger.start(this, "YOUR_METAPS_APP_ID", 2, false);
				}
			
				if (EnableMetapsOfferWall())
				{
					try 
					{
						// An initialisation error is printed and shown as a toast instead of
						// ending onCreate.
						Factory.initialize(this,null,"xx",1);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
						Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();			
					}
				}
			}
			//ChartBoost
			cb = Chartboost.sharedChartboost();
	        String appId = "YOUR_CHARTBOOST_APP_ID";
	        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	        // Chartboost is set up even in IS_TWAIN mode, but onStart, onStop, onDestroy and
	        // ShowChartBoost use it only when IS_TWAIN is false.
	        cb.onCreate(myActivity, appId, appSignature, null);
	        
	        VunglePub.init(myActivity, "YOUR_VUNGLE_APP_ID");
	        // This Vungle end callback is the only place g_Video_reward becomes true, and only
	        // while ShowVideoReward has set g_Reward_Mode.
	        VunglePub.setEventListener(new VunglePub.EventListener()
	        {
	        	public void onVungleAdEnd()
	        	{
	        		if (g_Reward_Mode) g_Video_reward = true;
	        	}
	        });
	        
	        //-------------------------------------------------------------------------------------------------------
	        //공통 초기 설정
			if (EnableAdPOPcorn())
			{
				// Routes AdPOPcorn events and client rewards back to this activity, whose
				// onGetRewardInfo adds to TapJoyValue.
				AdPOPcornLauncher.initAdPOPcorn(this);
				AdPOPcornLauncher.setAdEventListener(this, this); 
				AdPOPcornLauncher.setClientRewardListener(this, this);	
				AdPOPcornLauncher.setSensorLandscapeEnable(this, true); //at Landscape
				AdPOPcornLauncher.useBridgeDialogPage(this, true);
			}
			
			
		}
	}
	
	@Override
	public void buttonNeedsUpdate()
	{
		// Rebuilds the Giftiz button image whenever the SDK reports a status change.
		updateButtonImage();
	}
	
	
	public void NStorePuchaseList()
	{
		ArrayList<String> productCodes = new ArrayList<String>();
		productCodes.add("1000003601");
		productCodes.add("1000003602");
	}
	public void TStorePurchaseList()
	{
		// Requests the catalog for TSTORE_ID; the callback runs later and fills IAP_Info only when
		// the reply is non-empty.
		String req = mBuilder.requestProductInfo(TSTORE_ID);
		mPlugin.sendCommandRequest(req, new IapPlugin.RequestCallback()
		{
			@Override
			public void onResponse(IapResponse data)
			{
				if (data == null || data.getContentLength() == 0) 
				{	return;
				}
				
				com.skplanet.dev.guide.pdu.Response res = ConverterFactory.getConverter().fromJson(data.getContentToString());
				List<com.skplanet.dev.guide.pdu.Response.Product> list = res.result.product;
				
				 // The catalog string starts with the product count, then appends
				 // "|id#kind#amount#price" per product. Product 0910006525 is listed as 10000
				 // coins and every other product as 20 cash, so two products give
				 // "2|0910006525#coin#10000#<price>|<other id>#cash#20#<price>".
				 String iap_str = String.valueOf(list.size());
		        com.skplanet.dev.guide.pdu.Response.Product product;
		        int n = list.size();
		        for (int i = 0; i < n; i++) 
				{
		        	product = list.get(i);
		        	if("0910006525".equals(product.id))
		        	{
		        		// The price is cast to int before formatting, so any fractional part is
		        		// dropped.
		        		iap_str = String.format("%s|%s#%s#%s#%s",iap_str,product.id,"coin","10000",getPrice(String.valueOf((int) product.price)));
		        	}
		        	else
		        	{
		        		iap_str = String.format("%s|%s#%s#%s#%s",iap_str,product.id,"cash","20",getPrice(String.valueOf((int) product.price)));
		        	}
		        }
				IAP_Info = iap_str;
				// setting_ok is set after IAP_Info, so IAP_STORE_INFO only ever returns the
				// finished string.
				setting_ok = true;
			}
			@Override
			public void onError(String reqId,String errcode, String errmsg)
			{
				// On error IAP_Info and setting_ok stay unchanged, so a later IAP_Setting call
				// requests the catalog again.
				System.out.println("reqid code:"+errcode+" msg:"+errmsg);
			}
		});
	}
	
	/**
	 * Outside Korean locales in non-TSTORE builds, or whenever IS_TWAIN is set, the amount is
	 * divided by 1000, lowered by 0.01 and printed with two decimals plus "$": "1100" gives 1.1 -
	 * 0.01 = "1.09$". Otherwise the amount is returned as given with 원 appended, as "1100원".
	 * String.format uses the default locale, so some locales print "1,09$". A money value that
	 * does not parse as a double throws NumberFormatException.
	 */
	public String getPrice(String money)
	{
		String str;
		String lan = Locale.getDefault().getLanguage();
		if((!lan.equals("ko") && BINARYTYPE.value() != BINARY_TYPE.TSTORE.value()) || IS_TWAIN)
		{
			double price = (Double.parseDouble(money)/1000)-0.01; 
			str = String.format("%.2f",price)+"$";
		}
		else
		{
			str = money+"원";
		}
		return str;
	}

	/**
	 * Callable from any thread; the toast is posted to the UI thread.
	 */
	public void ToastMsg(String msg)
	{
		final String toast_msg = msg;
		runOnUiThread(new Runnable() 
		{
			@Override
		    public void run() 
			{
				Toast.makeText(myActivity, toast_msg, Toast.LENGTH_LONG).show();
			}
		});
	}
//**************************************************************************************
	// Google IAP Products Info 
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
        // The returned inventory is not read. On success the catalog is built from two fixed
        // product ids, each priced from "1100" through getPrice, giving
        // "2|com.cyrotro.dilemma.coin10000#coin#10000#1.09$|com.cyrotro.dilemma.cash20#cash#20#1.09$"
        // in an English locale. On failure setting_ok stays false.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            // Is it a failure?
            if (result.isFailure())
			{
            	System.out.println("Inventory "+result);
                return;
            }
			else
			{
            	String iap_str = "2";
            	iap_str = String.format("%s|%s#%s#%s#%s",iap_str,"com.cyrotro.dilemma.coin10000","coin","10000",getPrice("1100"));
            	iap_str = String.format("%s|%s#%s#%s#%s",iap_str,"com.cyrotro.dilemma.cash20","cash","20",getPrice("1100"));
            	IAP_Info = iap_str;
            	setting_ok = true;
            	System.out.println("IAP_Info:"+IAP_Info);
			}
           
        }
    };
    //------------------------------------------------------------------------------------------------------------------------
    // Google IAP Purchase 
    // Called when the purchase flow finishes; a successful purchase is consumed right away
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        // A failed flow is reported as BUY_FAIL at once. Success is not reported here but only
        // after consumption succeeds in mConsumeFinishedListener.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            if (result.isFailure())
            {
            	IAP_Buy = "BUY_FAIL";
                return;
            }
			else
			{
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
        }
    };
  //-----------------------------------------------------------------------------------------------------------------------
    // Google IAP Consume
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
    {
    	@Override
    	public void onConsumeFinished(Purchase purchase , IabResult result)
    	{
    		// BUY_DONE is set only after the purchase is consumed, which lets the same product be
    		// bought again; a failed consume reports BUY_FAIL.
    		if (result.isSuccess()) 
    		{             
    			IAP_Buy = "BUY_DONE";
    			runOnUiThread(new Runnable()
                {
                    public void run() 
                    {
                    }
                });
     		} 
    		else 
    		{
    			IAP_Buy = "BUY_FAIL";
    		}
     	 }
  	};
  	
  	//=====================================================================================
  	//OLLEH AP
  	OnInAppListener mInAPInformationListener = new OnInAppListener()
	{
		@Override
		public void OnResultPurchase(String param_isn, String param_ddn, String tx_id)
		{
			// Any purchase result reports BUY_DONE and shows param_ddn and tx_id in a toast.
			IAP_Buy = "BUY_DONE";
			Toast.makeText(getApplicationContext(), "결제 요청 완료"+ param_ddn + " " + tx_id, Toast.LENGTH_SHORT).show();
		}
		
		// 인앱결제 pdu전문 정보를 이용하여 인앱결제를 처리
		@Override
		public void OnResultAPI(String id, Response resp)
		{
			// 전달받은 데이터를 이용하여 처리
			if (id.equalsIgnoreCase("getBuyDiList"))
			{
				// Only the getBuyDiList response builds a catalog, and an empty record list leaves
				// setting_ok false. Item 0001 is listed as 10000 coins and every other item as 20
				// cash, in the same count|id#kind#amount#price format the other stores use.
				ResDIList mResList = (ResDIList) resp;
				Vector<ResDIListRecord> list = mResList.getRecord();
				
				int n = list.size( );
				if ( n <= 0 ) return ;
				
				String iap_str = String.valueOf(n);
				
				for ( int i = 0 ; i < n ; i++ )
				{
					String item_id = list.get(i).getDiID().toString();
					if(item_id.equals("0001"))
					{
						iap_str = String.format("%s|%s#%s#%s#%s",iap_str,item_id,"coin","10000",getPrice(list.get(i).getPrice()));
					}
					else
					{
						iap_str = String.format("%s|%s#%s#%s#%s",iap_str,item_id,"cash","20",getPrice(list.get(i).getPrice()));
					}					
				}
				
				IAP_Info = iap_str;
				setting_ok = true;
			}
		}
			
		// 전달받은 id에 대하여 처리
		// 명시적으로 오류가 날 경우 사용
		@Override
		public void OnError(String id, String err_msg)
		{
			// Errors become BUY_FAIL only while a purchase is outstanding, so a catalog error
			// leaves IAP_Buy alone.
			if (purchase_busy)
			{
				IAP_Buy = "BUY_FAIL";
			}
			// 전달받은 오류 메세지를 토스트로 보여줌
			Toast.makeText(Dilemma.this, err_msg, Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void OnResultOLDAPI(String code, String message)
		{
			Toast.makeText(Dilemma.this, code + " : " + message, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void OnResultFileURL(String arg0, String arg1) { }
	};
	//=====================================================================================
	
	public void IAP_Setting()
	{
		// Retries store setup while no catalog has been built and does nothing once setting_ok is
		// true. For Google Play it restarts IabHelper setup and queries the inventory again.
		if (!setting_ok)
		{
			if (BINARYTYPE.value() == BINARY_TYPE.GOOGLE_PLAY.value())
			{
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
			    {
			        public void onIabSetupFinished(IabResult result)
			        {
			            if (!result.isSuccess()) {
			                return;
			            }
			            mHelper.queryInventoryAsync(mGotInventoryListener);
			        }
			    });
			}
			else if (BINARYTYPE.value() == BINARY_TYPE.OLLEH.value())
			{
				
			}
			else if (BINARYTYPE.value() == BINARY_TYPE.TSTORE.value())
			{
				TStorePurchaseList();
			}
			else if (BINARYTYPE.value() == BINARY_TYPE.NSTORE.value())
			{
				NStorePuchaseList();
			}
		}
	}
	
	/**
	 * Returns "nothing_data" until a store callback has set setting_ok, so the caller can keep
	 * asking until the catalog string arrives.
	 */
	public String IAP_STORE_INFO()
	{
		if (setting_ok)
		{
			return IAP_Info;
		}
		return "nothing_data";
	}
	
	/**
	 * Must be called before each purchase. It resets IAP_Buy to "nothing_data" and purchase_busy
	 * to false; without this, IAP_BUY_ITEM would never launch a second purchase.
	 */
	public void Buy_Item_Setting()
	{
		IAP_Buy = "nothing_data";
		purchase_busy = false;
		if (BINARYTYPE.value() == BINARY_TYPE.NSTORE.value())
		{
			NSTORE_BUSY = true;
		}
	}
	
	/**
	 * The first call after Buy_Item_Setting starts the store's purchase flow and sets
	 * purchase_busy. Every later call only returns IAP_Buy, which stays "nothing_data" until a
	 * callback writes "BUY_DONE" or "BUY_FAIL", so the result is obtained by calling again. If
	 * mHelper is null in a Google Play build, nothing launches but purchase_busy is still set.
	 */
	public String IAP_BUY_ITEM(String item_id)
	{
		final String iap_item_id = item_id;
		if (!purchase_busy)
		{
			if (BINARYTYPE.value() == BINARY_TYPE.GOOGLE_PLAY.value())
			{
				if (mHelper != null)
				{
					mHelper.launchPurchaseFlow(this, item_id, RC_REQUEST, mPurchaseFinishedListener);
				}
			}
			else if (BINARYTYPE.value() == BINARY_TYPE.OLLEH.value())
			{
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
					}
				});
			}
			else if (BINARYTYPE.value() == BINARY_TYPE.TSTORE.value())
			{
				// TSTORE_BUSY suppresses showLoading while the confirmation dialog is up, and the
				// current spinner is hidden so it does not cover the dialog.
				TSTORE_BUSY = true;
				hideLoading();
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						AlertDialog alertDialog = new AlertDialog.Builder(myActivity).create();
						String ments;
						// The prompt wording is chosen by product id: 0910006525 gets the coin
						// text and any other id the cash text.
						if ("0910006525".equals(iap_item_id))
						{
							ments = "10000코인을 구매하시겠습니까?\n1100원의 이용료가 부과됩니다";
						}
						else
						{
							ments = "20캐시를 구매하시겠습니까?\n1100원의 이용료가 부과됩니다";
						}
						alertDialog.setIcon(R.drawable.icon);
						alertDialog.setTitle("알림");
						alertDialog.setMessage(ments);
						alertDialog.setButton(getResources().getString(R.string.yes_str), new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int whichButton) 
							{
								// TSTORE_BUSY is cleared before showLoading, because showLoading
								// would otherwise skip the spinner during the payment request.
								TSTORE_BUSY = false;
								showLoading();
								ParamsBuilder pb = new ParamsBuilder();
								pb.put("appid", TSTORE_ID).put("product_id", iap_item_id.trim());
								String parameter = pb.build();
								mPlugin.sendPaymentRequest(parameter, new IapPlugin.RequestCallback()
								{
									@Override
									public void onResponse(IapResponse data)
									{
										// Each early exit writes BUY_FAIL only while purchase_busy
										// is set; IAP_BUY_ITEM set it right after posting this
										// dialog, so it is set by the time the user answers.
										if (data == null || data.getContentLength() <= 0)
										{
											if (purchase_busy)
											{
												IAP_Buy = "BUY_FAIL";
											}
											return;
										}
										com.skplanet.dev.guide.pdu.Response response = ConverterFactory.getConverter().fromJson(data.getContentToString());
										if (response == null)
										{
											if (purchase_busy)
											{
												IAP_Buy = "BUY_FAIL";
											}
											return;
										}
										// Result code "0000" is the only value treated as success;
										// any other code fails the purchase.
										if (!response.result.code.equals("0000"))
										{
											if (purchase_busy)
											{
												IAP_Buy = "BUY_FAIL";
											}
											return;
										}
										// verify the receipt before reporting the purchase as done
										JSONObject json = new JSONObject();
										// A JSONException while filling the object is only
										// printed, and the request is still sent with whatever
										// fields were added.
										try
										{
											json.put("appid", TSTORE_ID);
											json.put("txid", response.result.txid);
											Log.d("Receipt", response.result.receipt.length() + " is the receipt ");
											json.put("signdata", response.result.receipt);
										}
										catch (JSONException e)
										{
											e.printStackTrace();
										}
										ReceiptConfirm rc = new ReceiptConfirm();
										// The receipt check runs off the UI thread in
										// ReceiptConfirm, whose onPostExecute writes the final
										// IAP_Buy.
										rc.execute(json.toString());
									}
									@Override
									public void onError(String reqId, String errcode, String errmsg)
									{
										if (purchase_busy)
										{
											IAP_Buy = "BUY_FAIL";
										}
									}
								});
							}
						});
						alertDialog.setButton2(getResources().getString(R.string.cancel_str), new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int whichButton) 
							{
								// Cancel also clears TSTORE_BUSY and shows the spinner, then fails
								// the purchase if one is outstanding.
								TSTORE_BUSY = false;
								showLoading();
								if (purchase_busy)
								{
									IAP_Buy = "BUY_FAIL";
								}
							}
						});
						alertDialog.show();
					}
				});
			}
			else if (BINARYTYPE.value() == BINARY_TYPE.NSTORE.value())
			{
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
					}
				});
			}
			// Set after the flow has been started; callbacks that arrive later see it set and can
			// write BUY_FAIL.
			purchase_busy = true;
		}
		return IAP_Buy;
	}
  	
  //=====================================================================================
  	public void LogEvent(String p_str,String p_param)
    {
    	// "-" means the event has no parameter; any other value is logged with Flurry as a single
    	// entry under the key "param".
    	if("-".equals(p_param))
    	{
    		FlurryAgent.logEvent(p_str);
    	}
    	else
    	{
    		Map<String, String> dictionary = new HashMap<String, String>();
    	    dictionary.put("param",p_param);
    	    FlurryAgent.logEvent(p_str,dictionary);
    	}
    	
    }
  
	@Override
	protected void onStart() 
	{
	  super.onStart();
	  // mHelper_gc.onStart pairs with mHelper_gc.onStop in onStop. Both are skipped when GAME_PLAY
	  // is false, because onCreate then never creates mHelper_gc.
	  if (GAME_PLAY)
	  {
		  mHelper_gc.onStart(this);  
	  }
	  
	  FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	  // Chartboost sessions start only in non-IS_TWAIN builds other than SAMSUNG_LETANG, matching
	  // the stop in onStop.
	  if (!IS_TWAIN)
	  {
		  if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
		  else
		  {
			  if (cb != null)
		      {
				 cb.onStart(this);
				 cb.startSession();  
		      }
		  }
	  }
	 }
	@Override
	protected void onStop()
	{
		super.onStop();
		if (GAME_PLAY)
		{
			mHelper_gc.onStop();
		}
		FlurryAgent.onEndSession(this);
		if (!IS_TWAIN)
		{
			if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
			else
			{
				if (cb != null)
				{
					cb.onStop(this);  
				}
			}
		}
	}
	
	//===========================================================================
	@Override
	public void onResume() 
	{
	    super.onResume();
	    if (adView != null)
	    {
	    	adView.resume();
	    }
	    
	    // Clears any notification posted under the id R.string.app_name once the activity comes
	    // back to the foreground.
	    NotificationManager systemService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        systemService.cancel(R.string.app_name);
        
        if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
        {
        	if (IS_LETANG)
			{
				AdunionIns.GetInstance(this).ResumeAd();
			}
        }
        else
        {
        	VunglePub.onResume();
        	if (!IS_TWAIN)
    	    {
        		if (EnableMetapsOfferWall())
        		{
					runInstallReport(null);
        		}
    	    }
    	    else//#ADPOPCORN
    	    {
    	    	// ADBrix sessions start here and end in onPause, and only when AdPOPcorn is
    	    	// enabled.
    	    	if (EnableAdPOPcorn())
     	       	{
     	            ADBrixManager.startSession(getApplicationContext());
     	        }
    	    }
        } 
    	
	}
	
	public void GifizShow()
	{
	}
	
	//******************************************************************
    //PRELUDE
	public void ShowPrelude()
	{
		// Non-IS_TWAIN builds other than SAMSUNG_LETANG show the Exchanger prelude at the top left
		// if EnableMetapsPredule allows it. Otherwise, with IS_LETANG set, AdunionIns shows its
		// "gamestart" ad.
		if (!IS_TWAIN && BINARYTYPE.value() != BINARY_TYPE.SAMSUNG_LETANG.value())
	    {
			if (EnableMetapsPredule())
			{
				this.runOnUiThread(new Runnable()
		        {
		            public void run()
		            {
		            	ExchangerPreludeConfig config = new ExchangerPreludeConfig();
						config.setPosition(Gravity.TOP | Gravity.LEFT);
						Exchanger.showPrelude(myActivity, null, config);
		            }
		        });
			}
		}
		else if (IS_LETANG)
		{
			runOnUiThread(new Runnable()
	        {
	            public void run()
	            {
					AdunionIns.GetInstance(Dilemma.this).ShowAds("gamestart");
	            }
	        });
		}
	}
	/**
	 * Dismisses the Exchanger prelude and, in Google Play builds, hides the Giftiz button;
	 * SAMSUNG_LETANG and IS_TWAIN builds skip both.
	 */
	public void HidePrelude()
	{
		if (!IS_TWAIN)
	    {
			if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
			else if (EnableMetapsPredule())
			{
				runOnUiThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						//PRELUDE CLOSE
						Exchanger.dismissPrelude();
						if(BINARYTYPE.value() == BINARY_TYPE.GOOGLE_PLAY.value())
						{
							// CLEAR PRELUDE BTN
							if(selfManagedButton != null)
							{
								selfManagedButton.setVisibility(View.GONE);
							}
						}
					}
				});
			}
	    }
	}
	
	@Override
	protected void onPause() 
	{
	    super.onPause();
	    if (adView != null) 
	    {
	    	// adView is paused here and resumed in onResume, only once ShowBannerAd has created
	    	// it.
	    	adView.pause();
	    }
	    if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
	    else
	    {
	    	VunglePub.onPause();
		   	if (!IS_TWAIN)
		    {
		   	}
		   	else//#ADPOPCORN
		    {
		       	if (EnableAdPOPcorn())
		       	{
		            ADBrixManager.endSession();
		        }
		    }
	    }	
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		if (adView != null) 
		{
			adView.destroy();
		}
		if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
		{
			if (IS_LETANG)
			{
				AdunionIns.GetInstance(this).DestroyAd();
			}
		}
		else
		{
			if (!IS_TWAIN)
		    {
				if (cb != null)
		     	{
		 	        cb.onDestroy(this);
		     	}
		    }
		}
		// The store plugin is released only in TSTORE builds, where onCreate created it.
		if (BINARYTYPE.value() == BINARY_TYPE.TSTORE.value() && mPlugin != null)
		{
			mPlugin.exit();
		}
	}
	@Override
	public void onBackPressed()
	{
		if (!IS_TWAIN)
	    {
			if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
			{
				super.onBackPressed();
			}
			else
			{
				// Chartboost gets the back press first; the default back handling runs only when
				// cb.onBackPressed returns false.
				if (cb != null)
				{
					if (!cb.onBackPressed())
						super.onBackPressed();
				}
				else 
					super.onBackPressed();
			}
	    }
		else
		{
			super.onBackPressed();
		}
    	
    }
	//NEW AD CODE
	//--------------------------------------------------------------------------------------------
	public void InitAd()
	{
		// In non-LETANG builds this is the only place interstitial is created and its first ad
		// requested, so it must run before either ShowFullAd. AdBuddiz ads are cached in the same
		// step.
		g_ctrl = 0;
		g_opt = 0;
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
				else
				{
					//Full ADS
					AdBuddiz.cacheAds(myActivity);
					if (!IS_TWAIN)
					{
						interstitial = new InterstitialAd(myActivity);
					    interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
					    // Create ad request.
					    AdRequest adRequest = new AdRequest.Builder().build();
					    // Begin loading your interstitial.
					    interstitial.loadAd(adRequest);
					}
				}
			}
		});
		      
	}
	
	/**
	 * ctrl and opt are not read. The first call creates the AdMob banner, loads an ad and attaches
	 * it bottom-centre over the content; later calls only make it visible, so the view is created
	 * once.
	 */
	public void ShowBannerAd(String ctrl,String opt)
	{
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
				{
					if (IS_LETANG)
					{
						AdunionIns.GetInstance(Dilemma.this).ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
					}
				}
				else
				{
					if(IS_AD_INIT == false)
				 	{
				 		adView = new AdView(myActivity);
						adView.setAdSize(AdSize.BANNER);
						if (IS_TWAIN)
						{
							adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID_TWAIN");
				 		}
						else
						{
							adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
						}
						AdRequest adRequest = new AdRequest.Builder().build();
						adView.loadAd(adRequest);
						FrameLayout.LayoutParams params_background = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						params_background.gravity = (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						params_background.bottomMargin  = 0;
						myActivity.addContentView(adView, params_background);
						IS_AD_INIT = true;
				 	}	
				 	else
				 	{
						adView.setVisibility(View.VISIBLE);
				 	}
				}
			}
		});	
	}
	
	/**
	 * INVISIBLE keeps the banner attached and loaded, so ShowBannerAd can show it again without a
	 * new request.
	 */
	public void HideBannerAd(String ctrl,String opt)
	{
		runOnUiThread(new Runnable() 
    	{
	        public void run()
	        {
	        	if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
	        	{
	        		if (IS_LETANG)
					{
						AdunionIns.GetInstance(Dilemma.this).CloseBannerAd();
					}
	        	}
	        	else
	        	{
	        		if(adView != null)
		        	{
	        			adView.setVisibility(View.INVISIBLE);
		        	}
	        	}
	        }
    	});	
	}
	
	/**
	 * ctrl and opt must be numeric strings outside IS_TWAIN mode. There, ctrl "1" with opt "0"
	 * shows Chartboost, ctrl "1" with any other opt or ctrl "2" shows the AdMob interstitial, and
	 * any other ctrl shows Chartboost. In IS_TWAIN mode the interstitial is shown if it has
	 * loaded, and the arguments are not read.
	 */
	public void ShowFullAd(String ctrl,String opt)
	{
		if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
		{
			runOnUiThread(new Runnable() 
	    	{
		        public void run()
		        {
		        	if (IS_LETANG)
					{
						AdunionIns.GetInstance(Dilemma.this).ShowAds("gamegift");
					}
		        }
	    	});
		}
		else
		{
			if (IS_TWAIN)
			{
				if (interstitial.isLoaded()) 
				{
					interstitial.show();
				}
			}
			else
			{
				if (Integer.parseInt(ctrl) == 1)
				{
					if (Integer.parseInt(opt) == 0)
					{
						ShowChartBoost();
					}
					else
					{
						ShowFullAd();
					}
				}
				else if (Integer.parseInt(ctrl) == 2)
				{
					ShowFullAd();
				}
				else
				{
					ShowChartBoost();
				}
			}
		}
	}
	
	/**
	 * Shows the interstitial only if it has finished loading; otherwise nothing is shown and no
	 * new load is requested.
	 */
	public void ShowFullAd()
	{
		runOnUiThread(new Runnable() 
    	{
	        public void run()
	        {
 				if (interstitial.isLoaded()) 
 				{
 					interstitial.show();
 				}
	        }
    	});
	}
	
	public void InitFullAd()
	{
	}
	/**
	 * Clears g_Reward_Mode so that the end of this video grants no reward; ctrl is not read.
	 */
	public void ViDeoAd(String ctrl)
	{
		if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
		else
		{
			g_Reward_Mode = false;
			runOnUiThread(new Runnable() 
	    	{
		        public void run()
		        {
		        	if (VunglePub.isVideoAvailable())
					{
						VunglePub.displayAdvert();
					}
		        }
	    	});
		}
	}
	
	/**
	 * Arms the reward: g_Reward_Mode lets the Vungle end callback set g_Video_reward, and clearing
	 * g_Video_reward first drops any earlier unclaimed grant. If no video is available, nothing
	 * plays and the status stays "0".
	 */
	public void ShowVideoReward()
	{
		if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
		else
		{
			g_Reward_Mode = true;
			g_Video_reward = false;
			runOnUiThread(new Runnable()
	    	{
		        public void run()
		        {
		        	if (VunglePub.isVideoAvailable())
					{
						VunglePub.displayAdvert();
					}
		        }
	    	});
		}
	}
	public String GetVideoRewardCallBackStatus()
	{
		// PAY BACK VALUE 
		// 0 ~ nothing
		// 1 ~ pay_done
		
		String c_value = "0";
		// The flag is cleared in the same step it is read, so each grant is reported as "1"
		// exactly once and later calls return "0".
		if(g_Video_reward)
		{
			g_Video_reward = false;
			c_value = "1";
		}
		return c_value;
	}
	
	/**
	 * Requests caching and shows an interstitial only if one is already cached, so the first call
	 * may show nothing.
	 */
	public void ShowChartBoost()
	{
		if (!IS_TWAIN)
	    {
			if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()) {}
			else
			{
				runOnUiThread(new Runnable() 
		    	{
			        public void run()
			        {
			        	cb.cacheInterstitial();
						if (cb.hasCachedInterstitial())
						{
							cb.showInterstitial();
						}
			        }
		    	});
			}
	    }
	}
	
	/**
	 * getIdentifier returns 0 for an unknown key, getString(0) then throws, and the catch returns
	 * def.
	 */
	public String getStringFromKey(String key, String def)
	{		
		try 
		{
			int resID = getResources().getIdentifier(key, "string", getPackageName()); // getString from strings.xml
			return getResources().getString(resID);
		} 
		catch (Exception e)
		{
			return def;
		}
	}	
	
	/**
	 * Reads the language from the resource configuration, while getPrice reads Locale.getDefault.
	 */
	public String GetPreferredLanguage()
	{
		return getResources().getConfiguration().locale.getLanguage();
	}
	
	/**
	 * Opens url with ACTION_VIEW on the UI thread; if no app handles it, startActivity throws
	 * ActivityNotFoundException.
	 */
	public void OpenURL(String url)
	{
		final String review_url = url;
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				Intent moreurl = new Intent(Intent.ACTION_VIEW, Uri.parse(review_url));
				startActivity(moreurl);
			}
		});
	}
	

	/**
	 * sec must be a decimal integer string, or Integer.valueOf throws NumberFormatException before
	 * any alarm is set; GetEventSec returns such a string.
	 */
	public void localpush(String sec,String msg)
	{
		new AlarmService(this).startAlarm(Integer.valueOf(sec), msg);	
	}
	
	/**
	 * Does nothing while the TSTORE confirmation dialog is open. Otherwise it reuses one
	 * loadingDialog, dismissing and reshowing it if it is already up, and creates it on first use.
	 */
	public void showLoading() 
	{
		if(BINARYTYPE.value() == BINARY_TYPE.TSTORE.value() && TSTORE_BUSY)
		{
		}
		else
		{
			runOnUiThread(new Runnable() 
			{
		        public void run()
		        {
		            if (loadingDialog != null)
		            {
		            	if (loadingDialog.isShowing())
		            	{
		            		loadingDialog.dismiss();
		            	}
		            	
		            	loadingDialog.show();
		            }
		            else loadingDialog = ProgressDialog.show(context, null, "Loading...", true);	
		        }
			});
		}
        
    }
	
	/**
	 * Callable from any thread; does nothing if the dialog was never created or is already hidden.
	 */
	public void hideLoading() 
	{
		runOnUiThread(new Runnable() 
		{
	        public void run()
	        {
	        	if (loadingDialog != null && loadingDialog.isShowing())
	        	{
	        		loadingDialog.dismiss();
	        	}
	        }
		});
    }
	
	private ProgressDialog loadingDialog;
	
	
	
	/**
	 * Any exception from AES256Cipher is printed and the empty string is returned, so callers see
	 * "" instead of an error.
	 */
	public String Encode_data(String p_str)
	{
        String encrypt_key = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER"; // 32bytes
		String encData = "";
		try 
		{
			encData = AES256Cipher.AES_Encode(p_str, encrypt_key);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return encData;
	}
	
	/**
	 * Same contract as Encode_data: a failure returns "".
	 */
	public String Decode_data(String p_str)
	{
        String encrypt_key = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER"; // 32bytes
		String decData = "";
		try 
		{
			decData = AES256Cipher.AES_Decode(p_str, encrypt_key);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return decData;
	}

	/**
	 * Builds Android and iOS meta entries for the KakaoLink message, choosing the Android install
	 * URL and the link URL by store build. If the KakaoLink intent is not available, only a toast
	 * is shown.
	 */
	public void goKakaoInvite(String p_str)
	{
		final String invite_str = p_str;
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();

				// The 1 is only the initial capacity; the table grows to hold all four entries.
				Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
				metaInfoAndroid.put("os", "android");
				metaInfoAndroid.put("devicetype", "phone");
				if(BINARYTYPE.value() == BINARY_TYPE.TSTORE.value())
				{
					metaInfoAndroid.put("installurl", "http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insProdId=0000649967");
				}
				else if(BINARYTYPE.value() == BINARY_TYPE.OLLEH.value())
				{
					metaInfoAndroid.put("installurl", "http://market.olleh.com/appDetail?ptype=C&pid=51200017092010&LNBUrl=");
				}
				else
				{
					metaInfoAndroid.put("installurl", "market://details?id=com.cyrotro.dilemma");
				}		
				metaInfoAndroid.put("executeurl", "dilemma://dilemma");

				
				Map<String, String> metaInfoIOS = new Hashtable<String, String>(1);
				metaInfoIOS.put("os", "ios");
				metaInfoIOS.put("devicetype", "phone");
				metaInfoIOS.put("installurl", "http://itunes.apple.com/kr/app/id668311236?mt=8");
				metaInfoIOS.put("executeurl", "dilemma://dilemma");

				metaInfoArray.add(metaInfoAndroid);
				metaInfoArray.add(metaInfoIOS);

				KakaoLink kakaoLink = KakaoLink.getLink(getApplicationContext());

				if (!kakaoLink.isAvailableIntent()) 
				{
					Toast.makeText(context, "Please Check KakaoTalk installed!", Toast.LENGTH_LONG).show();
				}
				else 
				{

					final String strAppKey = "com.cyrotro.dilemma";
					final String strAppVer = "1.0";
					// invite_str is passed as the app-name field of the link message.
					final String strAppName = invite_str;
					final String strEncoding = "UTF-8";
					String link_url;
					if(BINARYTYPE.value() == BINARY_TYPE.TSTORE.value())
					{
						link_url = "http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insProdId=0000649967";
					}
					else if(BINARYTYPE.value() == BINARY_TYPE.OLLEH.value())
					{
						link_url = "http://market.olleh.com/appDetail?ptype=C&pid=51200017092010&LNBUrl=";
					}
					else
					{
						link_url = "http://tackk.com/l4qhqn";
					}
					kakaoLink.openKakaoAppLink(myActivity, link_url, strAppName, strAppKey, strAppVer, getResources().getString(R.string.app_name), strEncoding, metaInfoArray);	
				}
			}
		});	
	}
	/**
	 * Posts story_str through StoryLink with the package name and the installed version name; any
	 * exception, including a failed package lookup, is dropped silently.
	 */
	public void goKakaoStory(String p_str)
	{
		System.out.println("ttttt1"+p_str);
		final String story_str = p_str;
		
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				StoryLink storyLink = StoryLink.getLink(getApplicationContext());
				if (!storyLink.isAvailableIntent()) 
				{ 
					Toast.makeText(context, "카카오스토리가 설치되어 있어야 합니다~!", Toast.LENGTH_LONG).show();
				}
				else 
				{ 
					System.out.println("ttttt3");
					try 
					{
						storyLink.openKakaoLink(myActivity,
									story_str,
									getPackageName(),
									getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
									getResources().getString(R.string.app_name),
									"UTF-8",null);
					}
					catch(Exception e)
					{
						
					}
					
				} 
			}
		});	
		
		
	
	}
	
	/**
	 * Returns the seconds until the next 18:00 local time. Before 18:00 the target is today, so at
	 * 17:30:00 the result is 1800. From 18:00 on, now_time moves a day ahead and the target is
	 * tomorrow, so at 19:00:00 the result is 23 × 3600 = 82800.
	 */
	public String GetEventSec()
	{

		Calendar now_time=Calendar.getInstance();

	    int t_year_ca=now_time.get(Calendar.YEAR);
	    
	    int t_hour_ca=now_time.get(Calendar.HOUR_OF_DAY);
	    
	    System.out.println("TIMETEST "+now_time.getTime().getTime()+"  "+t_year_ca+" "+t_hour_ca+" "+now_time.get(Calendar.MINUTE));

	    Calendar event_time=Calendar.getInstance();
	    
	    if (t_hour_ca >= 18)
	    {
	    	now_time.add(Calendar.DATE, 1);
	    }
	    
	    // Only the date comes from now_time; hour, minute and second are fixed at 18:00:00.
	    event_time.set(now_time.get(Calendar.YEAR),now_time.get(Calendar.MONTH),now_time.get(Calendar.DAY_OF_MONTH),18, 0, 0);
	    long eventtime = event_time.getTime().getTime()/1000L;
	    long nowtime = Calendar.getInstance().getTime().getTime()/1000L;
		
		int real_time = (int)(eventtime-nowtime);
		System.out.println("PUSH_SEC:"+real_time);
	    return String.valueOf(real_time);
				
	}
	
	/**
	 * Parsing through int drops the leading zero, so 5 March gives "305" rather than "0305".
	 */
	public String getDayMMdd()
	{
		Date nowDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("MMdd");
		int now_day = Integer.parseInt(formatter.format(nowDate));
		return String.valueOf(now_day);
	}
	/**
	 * The same leading-zero drop applies: 09:05 returns "905" and 00:07 returns "7".
	 */
	public String getTimeHHMM()
	{
		Date nowDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
		int now_time = Integer.parseInt(formatter.format(nowDate));
		return String.valueOf(now_time);
	}
	
	/**
	 * In Google Play builds IabHelper sees the result first, and a result it handles goes nowhere
	 * else. Any other result goes to the parent, the game helper, EziSocialManager and, on
	 * RESULT_OK, the story image handler. Every exception is swallowed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		try
		{
			if (BINARYTYPE.value() == BINARY_TYPE.GOOGLE_PLAY.value())
			{
				if (!mHelper.handleActivityResult(requestCode, resultCode, intent))
				{
					// not handled, so handle it ourselves (here's where you'd
					// perform any handling of activity results not related to in-app
					// billing...
					super.onActivityResult(requestCode, resultCode, intent);
					if (GAME_PLAY)
					{
						mHelper_gc.onActivityResult(requestCode, resultCode, intent);
					}
					
					EziSocialManager.onActivityResult(requestCode, resultCode, intent);
					if (resultCode == Activity.RESULT_OK) 
			        {
			        	KaKaoStoryActivityResult(intent);
			        }
				}
			}
			else
			{
				super.onActivityResult(requestCode, resultCode, intent);
				if (GAME_PLAY)
				{
					mHelper_gc.onActivityResult(requestCode, resultCode, intent);
				}
				// During an NSTORE purchase, results skip the social and story handlers.
				if (!(BINARYTYPE.value() == BINARY_TYPE.NSTORE.value() && NSTORE_BUSY))
		    	{
					EziSocialManager.onActivityResult(requestCode, resultCode, intent);
			        if (resultCode == Activity.RESULT_OK) 
			        {
			        	KaKaoStoryActivityResult(intent);
			        }
		    	}
			}
			
		}
		catch (Exception ex)
		{
			
		}
    }
	
	/**
	 * Resolves the returned content URI to a file path through the MediaStore DATA column, then
	 * opens that image in the story app if it is available. A null intent or cursor, or a missing
	 * path, means nothing happens; exceptions are only printed.
	 */
	public void KaKaoStoryActivityResult(Intent intent)
	{
		try 
		{
			String path = null;
			if(intent!=null)
			{
				Cursor c =
		        getContentResolver().query(intent.getData(), null,
		                null, null, null);
		        if (c != null) {
		            try {
		                c.moveToNext();
		                path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
		            } finally {
		                c.close();
		            }
		        }
			}
	        if (path != null) 
	        {
	            StoryLink storyLink = StoryLink.getLink(getApplicationContext());
	            if (storyLink.isAvailableIntent()) 
	            {
	                storyLink.openStoryLinkImageApp(this, path);
	            } 
	        }
		} 
		catch (Exception e) 
	    {
			System.out.println("EX:"+e);
		}
		}
	/**
	 * While mWebView exists, a key press either steps the web view back (back key with history) or
	 * removes the web view. The back key is always consumed here, and other keys go to the parent.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (mWebView != null)
		{
			if(mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK)
			{
				mWebView.goBack(); // goBack()表示返回WebView的上一页面
			}
			else
			{
				removeWebView();
			}
		}
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
    }

	/**
	 * Only SAMSUNG_LETANG builds show an ad here, through AdunionIns with "gameexit"; other builds
	 * post an empty runnable.
	 */
	void LastFullAd()
	{
		if (BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value())
		{
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					if (IS_LETANG)
					{
						AdunionIns.GetInstance(Dilemma.this).ShowAds("gameexit");
					}
				}
			});
		}
		else
		{
			runOnUiThread(new Runnable() 
	    	{
		        public void run()
		        {
		        }
	    	});
		}
	}
	/**
	 * Flips on each back-key event handled by dispatchKeyEvent, so a second event does not open a
	 * second exit screen; the dialog buttons and onDismiss also clear it.
	 */
	private boolean back_btn_show = false;	
	@Override
	public boolean dispatchKeyEvent(KeyEvent e)
	{
		// Back events are handled here and return false without calling super.dispatchKeyEvent.
		// The action is not checked, so the down and up events of one press both arrive: the first
		// opens the exit screen and sets back_btn_show, and the next only clears it.
		if(e.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			System.out.println("back_btn");
			if (EnableMetaps() && !(BINARYTYPE.value() == BINARY_TYPE.SAMSUNG_LETANG.value()))
			{
				if (!back_btn_show)
				{
					// super.onPause is called directly while the finish screen is up; onDismiss
					// calls super.onResume to balance it.
					super.onPause();
					back_btn_show = true;
					// rand_num is 0 to 7, so rand_num%10 equals rand_num, and values 0 to 4 pick
					// the Exchanger finish screen. That is 5 presses in 8 in builds other than
					// NSTORE, TSTORE and OLLEH; the rest get the DirectTap finish screen.
					double rand = Math.random();
	 				int rand_num = (int)(rand * 8);

	 				
	 				if (rand_num%10<5 && BINARYTYPE.value() != BINARY_TYPE.NSTORE.value() && BINARYTYPE.value() != BINARY_TYPE.TSTORE.value() && BINARYTYPE.value() != BINARY_TYPE.OLLEH.value())
	 				{
	 					Exchanger.showFinishScreen(this,this,false);
		 			}
	 				else 
	 				{
	 					new DirectTap.FinishScreen(this).setDirectTapListener(this).show(); 
	 				}
	 				LastFullAd();
				}
				else
				{
					back_btn_show = false; 
				}
			}
			else
			{
				if (!back_btn_show)
				{
					back_btn_show = true;  
					// Builds without Metaps, or SAMSUNG_LETANG builds, get a plain yes/cancel exit
					// dialog.
					AlertDialog alertDialog = new AlertDialog.Builder(this).create();
					alertDialog.setIcon(R.drawable.icon);
					alertDialog.setTitle(getResources().getString(R.string.end_game));
					alertDialog.setButton(getResources().getString(R.string.yes_str), new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							// finish closes the activity, and the timer ends the whole process
							// 3000 ms later with System.exit(0).
							setResult(RESULT_OK);
							finish();
							back_btn_show = false;
							mFinishTimerTask = new TimerTask()
			                {
			                    public void run()
			                    {
			                        System.exit(0);
			                    }
			                };
			                mFinishTimer = new Timer();
			                mFinishTimer.schedule(mFinishTimerTask, 3000);
						}
					});			
					alertDialog.setButton2(getResources().getString(R.string.cancel_str), new DialogInterface.OnClickListener() 
					{ 
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							back_btn_show = false;
						}});		
					alertDialog.show();	
					LastFullAd();
				}
				else
				{
					back_btn_show = false; 
				}
			}	
			return false;
		}
		else
		{
			System.out.println("back_btn_else");
			return super.dispatchKeyEvent(e);
		}
	}

	/**
	 * A new spinner is created only when none is showing, so repeated calls do not stack dialogs;
	 * onShow and onShowNotPossible dismiss it.
	 */
	@Override
	public void onStartWaiting(Activity act) 
	{
		if (progressDialog == null || !progressDialog.isShowing()) 
		{
			progressDialog = new ProgressDialog(act);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("Loading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	
	}
	@Override
	public void onDismiss(Activity activity,int cause)
	{
		// Balances the super.onPause made in dispatchKeyEvent. Cause 2 ends the app the same way
		// the exit dialog's yes button does, and every other cause returns to the game.
		super.onResume();
		switch (cause)
		{
			case 2:
				//실제 시간 지나간 경우는 여기서 앱을 종료시켜야.
				setResult(RESULT_OK);
				finish();
				back_btn_show = false;
				mFinishTimerTask = new TimerTask()
                {
                    public void run()
                    {
                        System.exit(0);
                    }
                };
                mFinishTimer = new Timer();
                mFinishTimer.schedule(mFinishTimerTask, 3000);
				break;
			default:
				break;
		}
		
	}
	@Override
	public void onShow(Activity activity)
	{
		if (progressDialog != null && progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
		}	
	}
	@Override
	public boolean onShowNotPossible(Activity activity,int cause)
	{
		if (progressDialog != null && progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
		}
		
		return false;
	}
	
	/**
	 * In IS_TWAIN mode this opens the AdPOPcorn offer wall and drops any exception. Otherwise it
	 * opens the Metaps offer wall with a user id of "TF" followed by the subscriber id, device id
	 * and line number from TelephonyManager; any of these that is null is concatenated as "null".
	 */
	public void ShowMetaps()
	{
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				if (EnableAdPOPcorn())
				{
					try
					{
						AdPOPcornLauncher.openOfferWall(context);
					}
					catch(Exception e)
					{
						
					}
				}
				else
				{
					TelephonyManager mTelephonyMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					String imsi = mTelephonyMgr.getSubscriberId();
					String imei = mTelephonyMgr.getDeviceId();
					String pn = mTelephonyMgr.getLine1Number();
					Factory.launchOfferWall(myActivity, "TF"+imsi+imei+pn, "REWARD01");	
				}	
			}
		});	
	}
	/**
	 * Reports the pending amount once by clearing TapJoyGet, or returns "nothing_data" when
	 * nothing is pending. TapJoyValue itself stays until DoneMetapsResult, and AdPOPcorn rewards
	 * add to it, so DoneMetapsResult must follow a read or the next grant will include the old
	 * amount.
	 */
	public String GetMetapsResult()
	{
		String v_data;
		if(TapJoyGet)
		{
			TapJoyGet = false;
			v_data = String.valueOf(TapJoyValue);
		}
		else
		{
			v_data = "nothing_data";
		}
		return v_data;
	}
	public void DoneMetapsResult()
	{
		System.out.println("TAPJOY DoneTapJoyResult");
		TapJoyValue = 0;
		TapJoyGet = false;
	}
	
	/**
	 * The View parameter is not read; errors are printed and shown as a toast.
	 */
	public void runInstallReport(View v) 
	{
		try 
		{
			Factory.runInstallReport();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();			
		}
	}
	
	/**
	 * The code compares only value(); the ints follow declaration order.
	 */
	public static enum BINARY_TYPE
	{
		GOOGLE_PLAY(0),OLLEH(1),TSTORE(2),NSTORE(3),UPLUS(4),SAMSUNG_LETANG(5);
		private final int value;
		public int value() 
		{
			return value;
		}
		private BINARY_TYPE(int value)
		{
			this.value = value;
		}		
	}  
	/**
	 * Logs app id, campaign id, app name, status and error code one per line, with null strings
	 * replaced by "", and returns true.
	 */
	@Override
	public boolean finalizeOnError(Offer offer) 
	{
		StringBuffer buf = new StringBuffer();
		String appName  = offer.getAppName()==null  ? "" : offer.getAppName().trim();
		String appId    = offer.getAppId()==null    ? "" : offer.getAppId().trim();
		String cId      = offer.getCampaignId()==null   ? "" : offer.getCampaignId().trim();
		String status   = String.valueOf(offer.getStatus());
		String ecode    = offer.getErrorCode()==null ? "" : offer.getErrorCode().trim();
		// On error, print the log for checking the cause.
		buf.append(appId).append("\n").append(cId).append("\n").append(appName).append("\n")
		   .append(status).append("\n").append(ecode);  
		Log.e("SampleActivity", buf.toString());
		return true;
	}
	
	/**
	 * Overwrites the amount instead of adding to it, unlike onGetRewardInfo; GetMetapsResult then
	 * reports it once.
	 */
	@Override
	public boolean retrieve(int currencyAmount, Offer offer) 
	{
		TapJoyGet = true;
		TapJoyValue = currencyAmount;
		return true;
	}
	
	@Override
	public void onGetRewardInfo(boolean isSuccess, String reason, IAdPOPcornRewardItem[] rewardItems) 
	{
		// Each item's quantity is added and didGiveRewardItem is called per item. TapJoyGet is set
		// only after the loop, so a reader sees the full total: items of 5 and 10 on a pending 0
		// give TapJoyValue 15. On failure nothing changes.
		if (isSuccess) 
		{
			for(IAdPOPcornRewardItem rewardItem : rewardItems)
			{
				// | rewardItem 들이 '배열형태' | rewardItem을 반복문으로 순회해야 모든 보상을 지급할 수 있습니다.
				TapJoyValue = TapJoyValue + rewardItem.getRewardQuantity();
				rewardItem.didGiveRewardItem();		// 보상지급 완료, 클라이언트에서 반드시 호출해야 합니다.	
			}
			TapJoyGet = true;
		} 
	}
	
	@Override
	public void onDidGiveRewardItemResult(boolean isSuccess,String reason,int resultCode,String completedRewardKey) 
	{
		if (isSuccess) 
		{
			Log.d("Adpopcorn", completedRewardKey + " \u220f\u00c6\u00f8\u02c6\u00b5\u00c2 \u2206\u00c6\u2211\u00a3\u00bf\u00cb\u00ba\u00ab \u221a\u2265\u220f\u00c6 \u00f8\u0153\u2211\u00b7 \u00ba\u222b\u221e\u00af");
		} 
		else 
		{
			Log.d("Adpopcorn", completedRewardKey + " \u220f\u00c6\u00f8\u02c6\u00b5\u00c2 \u2206\u00c6\u2211\u00a3\u00bf\u00cb\u00ba\u00ab \u221a\u2265\u220f\u00c6 \u00f8\u0153\u2211\u00b7 \u03a9\u00ab\u2206\u2013");
		}
	}
	// ADPOPCORN CALL BACK
	// =================================================================================================================
    @Override
    public void OnClosedOfferWallPage() 
    {
    	
    }	

    @Override
    public void OnClickedPopicon()
    {
    }

    @Override
    public void OnCompletedEvent() 
    {
    }

    @Override
    public void OnClosedAdPage()
    {
    	
    }

    @Override
    public void Onpopicon_info(String auctionItemNameString, final Bitmap bitmapImg)
    {
    }

    @Override
    public void OnClosedCouponWindow() 
    {
    }

    @Override
    public void OnRequestedGetPopicon(final IRequestGetPopiconResult popiconResult)
    {
    }

    //========================================================================================================
	public void GiftizComplete()
	{
    }
	
	/**
	 * Creates a new ImageView on every call and sets it from the Giftiz status: GONE when
	 * invisible, otherwise the plain, badge or warning logo.
	 */
	private void updateButtonImage()
    {
        selfManagedButton = new ImageView(this);
        switch (GiftizSDK.Inner.getButtonStatus(this))
        {
            case ButtonInvisible:
                selfManagedButton.setVisibility(View.GONE);
                break;
            case ButtonNaked:
                selfManagedButton.setImageResource(R.drawable.giftiz_logo);
                break;
            case ButtonBadge:
                selfManagedButton.setImageResource(R.drawable.giftiz_logo_badge);
                break;
            case ButtonWarning:
                selfManagedButton.setImageResource(R.drawable.giftiz_logo_warning);
                break;
        }
    }
	
	
	/**
	 * Calls the Cocos2dxActivity lifecycle methods directly, bypassing this class's overrides, so
	 * the ad SDK pause and resume steps are skipped.
	 */
	void SuperOnPause()
	{
		
		super.onPause();
		
		
	}
	void SuperOnResume()
	{
		
		super.onResume();
		
		
	}
	public void ShowCrossWeb()
	{
    }
	LinearLayout mContentLayout;
	LinearLayout mWebLayout;
	Button mBackButton;
	WebView mWebView;
	/**
	 * On the UI thread, hides the content layout, detaches the web layout, destroys mWebView and
	 * detaches the back button. mContentLayout, mWebLayout, mWebView and mBackButton must all be
	 * non-null by then.
	 */
	public void removeWebView() 
	{
		runOnUiThread(new Runnable() 
		{
		    @Override
		    public void run() 
		    {
				if (mContentLayout != null)
				{
					mContentLayout.setVisibility(View.INVISIBLE);
				}
				mContentLayout.removeView(mWebLayout);

				mWebLayout.destroyDrawingCache();
				mWebLayout.removeView(mWebView);
				mWebView.destroy();
				mWebLayout.removeView(mBackButton);
				mBackButton.destroyDrawingCache();
		    } 
		 });
	}

	/**
	 * score must be an integer string. It is kept in RecordScore even while signed out, so the
	 * first sign-in handled in onCreate's listener can submit it.
	 */
	public void RecordScore(String score)
	{
		if (GAME_PLAY)
		{
			RecordScore = Integer.parseInt(score);
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					if (mHelper_gc.isSignedIn())
					{
						Games.Leaderboards.submitScore(mHelper_gc.getApiClient(), getResources().getString(R.string.leaderboard_high_score),RecordScore);
					}	
				}
			});
		}
	}
	
	/**
	 * Before the first sign-in (AUTOSIGN false), a signed-out user is asked to sign in, and
	 * onSignInSucceeded then opens the leaderboard. After that, the leaderboard opens only if the
	 * user is already signed in, and nothing happens otherwise. With GAME_PLAY false a toast is
	 * shown.
	 */
	public void ShowLeaderboard()
	{
		if (GAME_PLAY)
		{
			
			SharedPreferences settings = context.getSharedPreferences("MYGAME", Context.MODE_PRIVATE);
			boolean sign_done = settings.getBoolean("AUTOSIGN",false);

			if (sign_done == false)
			{
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						if (mHelper_gc.isSignedIn())
						{
							startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper_gc.getApiClient(), getResources().getString(R.string.leaderboard_high_score)), 5000);
						}
						else
						{
							mHelper_gc.beginUserInitiatedSignIn();
						}
					}
				});
			}
			else
			{
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						if (mHelper_gc.isSignedIn())
						{
							startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper_gc.getApiClient(),getResources().getString(R.string.leaderboard_high_score)), 5000);
						}	
					}
				});
			}
		}
		else
		{
			runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					Toast.makeText(myActivity, "Coming Soon!",Toast.LENGTH_LONG).show();
				}
			});
		}
	}	
	
	/**
	 * 
	 * post message with image to the web blogging service.
	 * @param p_str Social post message on the screen
	 * @param p_img_path local image path use to post.
	 */
	public void ShareSNS(String p_str,String p_img_path)
	{
		final String post_str = p_str;
		final String post_img_path = p_img_path;
		// The chooser is built and started on the UI thread; the Intent that shareIntent returns
		// is not used.
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				shareIntent(post_str,post_img_path);
			}
		});
	}
	
	// Share Intent
	private Intent shareIntent(String msg_str,String post_img_path)
	{
		// Collects one explicit intent per recognised app: the installed ACTION_SEND_MULTIPLE text
		// handlers whose package matches the list below, then the first ACTION_SEND handler
		// matching facebook, twitter, weibo and tencent. Only the last three get the image
		// attached.
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
	    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
	    shareIntent.setType("text/plain");
	 
	    List<ResolveInfo> activityList = getPackageManager().queryIntentActivities(shareIntent, 0);
	    for (final ResolveInfo app : activityList) 
	    {
	    	String packageName = app.activityInfo.packageName;
	    	
	    	Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
	        targetedShareIntent.setType("text/plain");
	        
	        // put your message here
	        targetedShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
	        targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg_str);
	        
	        if (TextUtils.equals(packageName, "com.google.android.gm")) 
	        {
	        	targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg_str);
        		targetedShareIntent.setPackage(packageName);
   	            targetedShareIntents.add(targetedShareIntent);
   	            
            }
            else if(TextUtils.equals(packageName, "com.android.email"))
            {
           	    targetedShareIntent.setPackage(packageName);
           	    targetedShareIntents.add(targetedShareIntent);
            }
            else if(TextUtils.equals(packageName, "com.android.mms") || TextUtils.equals(packageName, "com.kakao.story"))
            {
        	    targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg_str);
           	    targetedShareIntent.setPackage(packageName);
           	    targetedShareIntents.add(targetedShareIntent);
            }	        
        }	
        Intent facebookIntent = getShareIntent("facebook", getResources().getString(R.string.app_name), msg_str);
        if (facebookIntent != null)
        {
            targetedShareIntents.add(facebookIntent);
        }

        Intent twitterIntent = getShareIntent("twitter", getResources().getString(R.string.app_name), msg_str);
        if (twitterIntent != null)
        {
        	addImageIntent(twitterIntent,post_img_path);
            targetedShareIntents.add(twitterIntent);
        }
        
        Intent weiboIntent = getShareIntent("weibo", getResources().getString(R.string.app_name), msg_str);
        if (weiboIntent != null)
        {
        	addImageIntent(weiboIntent,post_img_path);
            targetedShareIntents.add(weiboIntent);
        }
        
        Intent tencentIntent = getShareIntent("tencent", getResources().getString(R.string.app_name), msg_str);
        if (tencentIntent != null)
        {
        	addImageIntent(tencentIntent,post_img_path);
            targetedShareIntents.add(tencentIntent);
        }
        
        // no matching share target installed
        if (targetedShareIntents.isEmpty())
        {
            // With no match, nothing is started and the base intent is returned.
            return shareIntent;
        }
        
	    // The first intent becomes the chooser's main target and the rest are offered as extra
	    // initial intents; remove(0) runs before toArray, so the first is not listed twice.
	    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "");
	    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
	    startActivity(chooserIntent);

	    return shareIntent;
	}

	/**
	 * Decodes the image file, inserts it into MediaStore as "ScreenShot" and attaches the returned
	 * content URI as EXTRA_STREAM. A missing file adds nothing, and any exception, such as a file
	 * that cannot be decoded, leaves the intent without an image.
	 */
	private void addImageIntent(Intent intent,String img_Path)
	{
		File imgFile = new  File(img_Path);
		 if(imgFile.exists())
		 {
		    try
		    {
		    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		    String path = MediaStore.Images.Media.insertImage(getContentResolver(), myBitmap, "ScreenShot", null);
		    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			}
		    catch (Exception e)
		    {
		    	}
	     }
	}
	
    /**
     * Returns an explicit ACTION_SEND intent for the first text/plain handler whose lowercased
     * package or activity name contains type, or null when none matches; type "twitter" matches
     * any package containing "twitter".
     */
    private Intent getShareIntent(String type, String subject, String text)
    {
        boolean found = false;
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");    

        // gets the list of Intents that can be loaded.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);

        System.out.println("resinfo: " + resInfo);
        if (!resInfo.isEmpty())
        {
			for (ResolveInfo info : resInfo) 
			{
				if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type) ) 
				{
					share.putExtra(Intent.EXTRA_SUBJECT,  subject);
					share.putExtra(Intent.EXTRA_TEXT,     text);
					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
	        if (!found)
	        {
	            return null;
	        }
            return share;
        }
        return null;
    }
    
    // Sends the T store receipt to the verification server
    private class ReceiptConfirm extends AsyncTask<String, Void, String>
    {
    	/**
    	 * Reads one byte at a time until -1, then decodes all the bytes with the platform default
    	 * charset.
    	 */
    	final String convertStreamToString(InputStream is) throws IOException
    	{
    		ByteArrayOutputStream bs = new ByteArrayOutputStream();
    		int i = is.read();
    		while (i != -1)
    		{
    			bs.write(i);
    			i = is.read();
    		}
    		return bs.toString();
    	}
    	
    	/**
    	 * A null or empty result means the POST failed or did not return 200, giving BUY_FAIL
    	 * while a purchase is outstanding. Any other body is passed to the receipt parser and the
    	 * purchase is reported as BUY_DONE.
    	 */
    	@Override
    	protected void onPostExecute(String result)
    	{
    		if (TextUtils.isEmpty(result))
    		{
    			if (purchase_busy)
    			{
    				IAP_Buy = "BUY_FAIL";
    			}
    		}
    		else
    		{
    			ConverterFactory.getConverter().fromJson2VerifyReceipt(result);
    			IAP_Buy = "BUY_DONE";
    			System.out.println("VerifyT Sucess");
    		}
    	}
    	
    	/**
    	 * POSTs params[0] as a UTF-8 JSON body and returns the response text only on HTTP 200 with
    	 * an entity; every other outcome returns null. The connection manager is shut down in
    	 * finally however the request ends.
    	 */
    	@Override
    	protected String doInBackground(String... params)
    	{
    		HttpClient client = new DefaultHttpClient();
    		String DEV_SERVER_URL = "https://iapdev.tstore.co.kr/digitalsignconfirm.iap";
    		HttpPost httpPostRequest = new HttpPost(DEV_SERVER_URL);
    		try
    		{
    			StringEntity se = new StringEntity(params[0], "UTF-8");
    			httpPostRequest.setEntity(se);
    			httpPostRequest.setHeader("Content-type", "application/json");
    		}
    		catch (UnsupportedEncodingException e)
    		{
    			e.printStackTrace();
    		}
    		try
    		{
    			HttpResponse resp = client.execute(httpPostRequest);
    			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
    			{
    				HttpEntity respEntity = resp.getEntity();
    				if (respEntity != null)
    				{
    					try
    					{
    						InputStream ins = respEntity.getContent();
    						return convertStreamToString(ins);
    					}
    					catch (IllegalStateException e)
    					{
    						e.printStackTrace();
    					}
    					catch (IOException e)
    					{
    						e.printStackTrace();
    					}
    				}
    			}
    		}
    		catch (ClientProtocolException e)
    		{
    			e.printStackTrace();
    		}
    		catch (IOException e)
    		{
    			e.printStackTrace();
    		}
    		finally
    		{
    			client.getConnectionManager().shutdown();
    		}
    		return null;
    	}
    }

}
