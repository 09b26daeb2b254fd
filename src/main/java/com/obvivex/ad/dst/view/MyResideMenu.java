/*
 * Builds and drives a sliding side menu for the user centre. setUpMenu inflates the left panel
 * into a ResideMenu attached to the given activity and wires its entries to onClick, which opens
 * the matching screen or, for some entries when no uuid is loaded, the login screen. Each time the
 * menu opens, the listener reloads the user's name, icon, score and sign-in state from shared
 * preferences. A dialog sends a six-character TV binding code over the shared XmppConnection;
 * results come back through the refesh* methods, which post codes to the handler that updates that
 * dialog. Sign-in runs as an AsyncTask that writes the returned scores back to preferences.
 */
package com.obvivex.ad.dst.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.MyBookActivity;
import com.obvivex.ad.dst.activities.MyCouponsActivity;
import com.obvivex.ad.dst.activities.MyGoodsOrderActivity;
import com.obvivex.ad.dst.activities.MyHistoryActivity;
import com.obvivex.ad.dst.activities.MyOrderActivity;
import com.obvivex.ad.dst.activities.MySettingsActivity;
import com.obvivex.ad.dst.activities.MyShopActivity;
import com.obvivex.ad.dst.activities.ScoreTodayWorkActivity;
import com.obvivex.ad.dst.activities.UserDetailActivity;
import com.obvivex.ad.dst.activities.UserLoginActivity;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.xmpp.XmppConnection;
import com.obvivex.xmpp.utils.Constants;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.ResideMenu;
import com.obvivex.yjr.kit.view.dialog.BoomDialog;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.response.UpdateScoreInfo;
import com.obvivex.yjrsdk.utils.DstLog;

/**
 * 
 * @ClassName: MyResideMenu
 * @Description: 侧拉菜单
 *
 */
@SuppressLint("NewApi")
public class MyResideMenu implements View.OnClickListener{
	
	/**
	 * onClick casts context to Activity for the settings and shop entries, so callers must pass an
	 * Activity here; act is the activity the menu attaches to.
	 */
	private Context context;
	private Activity act;
	
	/**
	 * Created in setUpMenu and null until then, which openMenu checks for.
	 */
	private ResideMenu resideMenu;
	/**
	 * Message codes handled by handler and sent by the refesh* methods and the bind button; they
	 * must stay distinct from 1, which the handler uses to dismiss the dialog.
	 */
	public static final int BIND_TV_SUCCESS = 256; //绑定TV成功
	public static final int BIND_TV_FAILURE = 512; //绑定TV失败
	public static final int BIND_TV_REPEAT = 768; //当前设备已绑定
	public static final int BIND_NET_ERROR = 1024; //网络异常
	public static final int BIND_TV_OFFLINE = 1280; //电视端已离线
	
	/**
	 * Trimmed text of the bind field, kept current by textWatcher and reset to null whenever the
	 * dialog opens; it is also the XMPP recipient of the bind request.
	 */
	private String bindCode;
	/**
	 * Code given to refeshSuccess(String); shown only when bindCode is null or empty.
	 */
	private String fromHomebindCode;
	
	private ImageView ivUserIcon,ivQiandao,ivZhuanjifen;
    private TextView tvUserName,tvUserScoreValue,tvUserUpValue;
    private LinearLayout llMySettings,llMyGoodsOrder,llMyBook,llMyHistory,llMyOrder, llMyShop,llMycoupons, llbang_ding;
    private TextView ivBindTV_text_code, ivBindTV_text_name;
    /**
     * True between the listener's openMenu and closeMenu callbacks; public so callers can read the
     * menu state.
     */
    public boolean isOpenFlag = false;
	private BoomDialog boomdialog;
	private XmppConnection obvivexXmpp;
	private EditText bind_et_TV;
    ProgressBar bangding_progressBar;
    private TextView bind_info_text;
	/**
	 * Values from the "score" and "up" preferences that menuRefresh shows.
	 */
	private int score;
	private int up;
	/**
	 * Latest sign-in task; doTask1 cancels it before starting another.
	 */
	MyTask1 mTask1;
	
	MyTask2 mTask2;
	
	private ImageView ivBindTV;
    
	/**
	 * Stores references only; setUpMenu must run before menuRefresh, the menu listener or any
	 * click, since the views are looked up there.
	 */
	public MyResideMenu(Context context, Activity act,XmppConnection xmpp) {
		super();
		this.context = context;
		this.act = act;
		this.obvivexXmpp = xmpp;
	}
	
	public interface backRmeoteMessage{
		void backMsg(String msg);
	}
	
	Constants.OnServiceReceiverMsg onServiceReceiverMsg;
	
	/**
	 * Built without a Looper argument, so it is tied to the thread that creates this object; the
	 * refesh* methods post codes here so view changes run on that thread. It also acts as the bind
	 * timeout: a delayed failure message that success or offline removes.
	 */
	public Handler handler = new Handler(){
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
    				// On failure the status label reverts to unbound and the bind request is sent
    				// again to bindCode with the user's XMPP name.
    				case BIND_TV_FAILURE:
    					setUnBindImage();
    					
    					if (bind_info_text != null && bangding_progressBar != null) {
							bangding_progressBar.setVisibility(View.GONE);
	    					bind_info_text.setVisibility(View.VISIBLE);
	    					bind_info_text.setText("绑定失败，请稍后重试");
						}
    					if (obvivexXmpp != null) {
    						obvivexXmpp.sendMessage(bindCode, "{\"msgType\":\"remote_bind_dst\",\"remote_username_dst\":\"" + XmppConnection.getUserName(context)+"\"}");
						}
    					DstLog.i("绑定失败");
    					break;
    				case BIND_TV_REPEAT:
    					if (bind_info_text != null) {
	    					bind_info_text.setVisibility(View.VISIBLE);
	    					bind_info_text.setText("当前设备已绑定");
    					}
    					DstLog.i("当前设备已绑定");
    					break;
    				case BIND_TV_SUCCESS:
    					
    					// The typed code wins; e.g. bindCode "" and fromHomebindCode "A1B2C3"
    					// shows "已绑定:" with "A1B2C3".
    					if (bindCode != null && !"".equals(bindCode)) {
    						setBindImage(bindCode);
						}else if (fromHomebindCode != null && !"".equals(fromHomebindCode)) {
							setBindImage(fromHomebindCode);
						}
    					
    					if (bind_info_text != null && bangding_progressBar != null) {
    						bangding_progressBar.setVisibility(View.GONE);
	    					bind_info_text.setVisibility(View.VISIBLE);
	    					bind_info_text.setText("绑定成功");
						}
    					DstLog.i("绑定成功");
    					// Closes the dialog one second after the success text appears; removing
    					// first keeps only one dismissal pending.
    					handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1,1000);
    					break;
    				case BIND_TV_OFFLINE:
    					if (bind_info_text != null && bangding_progressBar != null) {
    						bangding_progressBar.setVisibility(View.GONE);
	    					bind_info_text.setVisibility(View.VISIBLE);
	    					bind_info_text.setText("电视端已离线");
						}
    					break;
        		case BIND_NET_ERROR:
        			if (bind_info_text != null && bangding_progressBar != null) {
        				bangding_progressBar.setVisibility(View.GONE);
    					bind_info_text.setVisibility(View.VISIBLE);
    					bind_info_text.setText("网络异常");
					}
        			break;
        		// Code 1 only dismisses the bind dialog, if one was created.
        		case 1:
        			if (boomdialog != null) {
						boomdialog.dismiss();
					}
        			
        			break;
			}
    		
    		};
    };
	
    /**
     * Records the code, then replaces any pending failure, including the 10-second timeout, with a
     * success message.
     */
    public void refeshSuccess(String code){
		if (handler != null) {
			fromHomebindCode = code;
			handler.removeMessages(512);
			handler.sendEmptyMessage(256);
		}
	}
    /**
     * Like the other overload but leaves fromHomebindCode unchanged, so the handler shows the
     * typed bindCode or an earlier stored code.
     */
    public void refeshSuccess(){
		if (handler != null) {
			handler.removeMessages(512);
			handler.sendEmptyMessage(256);
		}
	}
    /**
     * Earlier failure messages are not removed, so a pending timeout can still run later.
     */
    public void refeshFailure(){
    	if (handler != null) {
			handler.sendEmptyMessage(512);
		}
	}
    /**
     * Removes pending failures, including the timeout, so the offline text is not overwritten.
     */
    public void refreshTVoffline(){
    	if (handler != null) {
			handler.removeMessages(512);
			handler.sendEmptyMessage(1280);
		}
    }
    
    public void closeDialog(){
    	if (handler != null) {
			handler.sendEmptyMessage(1);
		}
    }
    
    /**
     * Both label views exist only after setUpMenu; before that the call has no effect.
     */
    public void setBindImage(String bind_code){
		if (ivBindTV_text_code != null && ivBindTV_text_name != null) {
			ivBindTV_text_name.setText("已绑定:");
			ivBindTV_text_code.setText(bind_code);
		}
	}
    
    public void setUnBindImage(){
    	if (ivBindTV_text_name != null &&  ivBindTV_text_code != null) {
			ivBindTV_text_name.setText("未绑定");
			ivBindTV_text_code.setText("");
		}
	}
    
    /**
	 * setup menu
	 */
	public void setUpMenu() {

		// attach to current activity;
		resideMenu = new ResideMenu(context);
        resideMenu.setBackground(R.drawable.bg_residemenu);
		resideMenu.attachToActivity(act);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.6f);

        // Every view below is looked up in this panel, so each id must exist in it or the listener
        // calls below throw NullPointerException.
        View layout = resideMenu.addChildView(Constant.LEFT, R.layout.inflate_reside_menu_left_user_center);
        
        ivUserIcon = (ImageView) layout.findViewById(R.id.ivUserIcon);
        ivZhuanjifen = (ImageView) layout.findViewById(R.id.ivZhuanjifen);
        tvUserName = (TextView) layout.findViewById(R.id.tvUserName);
        tvUserScoreValue = (TextView) layout.findViewById(R.id.tvUserScoreValue);
        tvUserUpValue = (TextView) layout.findViewById(R.id.tvUserUpValue);
        ivQiandao = (ImageView) layout.findViewById(R.id.ivQiandao);
        
        llMySettings = (LinearLayout) layout.findViewById(R.id.llMySettings);
        llMyGoodsOrder = (LinearLayout) layout.findViewById(R.id.llMyGoodsOrder);
        llMyBook = (LinearLayout) layout.findViewById(R.id.llMyBook);
        llMyHistory = (LinearLayout) layout.findViewById(R.id.llMyHistory);
        llMyOrder = (LinearLayout) layout.findViewById(R.id.llMyOrder);
        llMyShop = (LinearLayout) layout.findViewById(R.id.llMyShop);
        llMycoupons = (LinearLayout) layout.findViewById(R.id.llMycoupons);	
        llbang_ding = (LinearLayout) layout.findViewById(R.id.llbang_ding);
        ivBindTV_text_code = (TextView) layout.findViewById(R.id.ivBindTV_text_code);
        ivBindTV_text_name = (TextView) layout.findViewById(R.id.ivBindTV_text_name);
        llMycoupons.setOnClickListener(this);
        llbang_ding.setOnClickListener(this);
        ivUserIcon.setOnClickListener(this);
        ivZhuanjifen.setOnClickListener(this);
        ivQiandao.setOnClickListener(this);
        tvUserScoreValue.setOnClickListener(this);
        llMyGoodsOrder.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        llMySettings.setOnClickListener(this);
        llMyBook.setOnClickListener(this);
        llMyHistory.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llMyShop.setOnClickListener(this);
	}
	
	private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {

        @Override    
        public void openMenu() {
        	isOpenFlag = true;
        	// Writes 1 under "slide" on every opening.
        	MyUserData.setSharedPreferences4int(context, "slide",1);
        	userName = MyUserData.getSharedPreferences4str(context, "username");
        	userNickName = MyUserData.getSharedPreferences4str(context, "nickname");
        	System.out.println("in openMenu");
        	userIcon = MyUserData.getSharedPreferences4str(context, "usericon");
        	// These fields also feed onClick: until the menu has opened once, uuid is null and the
        	// login-gated entries go to the login screen.
        	uuid = MyUserData.getSharedPreferences4str(context, "uuid");
        	menuRefresh();   
        	if(MyUserData.getSharedPreferences(context,"qianDao")){
        		ivQiandao.setBackgroundResource(R.drawable.icon_yiqiandao);
        		ivQiandao.setEnabled(false);
        	}else{
        		
        		if(!MyUserData.getSharedPreferences(context,"qianDao")){
        			ivQiandao.setBackgroundResource(R.drawable.icon_qiandao);
        			ivQiandao.setEnabled(true);
        		}
        	}
        	// Without a uuid the stored sign-in flag is cleared, so the next opening shows sign-in
        	// as available.
        	if(StringUtils.isEmpty(uuid)){
        		tvUserName.setText("点击登录");
        		ivQiandao.setBackgroundResource(R.drawable.icon_qiandao);
        		MyUserData.setSharedPreferences(context,"qianDao",false);
        	}else {
        		if(StringUtils.isEmpty(userNickName)){
        			tvUserName.setText(userName);
        		}else{
        			tvUserName.setText(userNickName);
        		}
        	}
        	// Appends a random query, e.g. "?r=0.4172", so each opening requests a different URL;
        	// user_defualt is the placeholder image.
        	ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.user_defualt, ivUserIcon, userIcon+"?r="+Math.random(), true);
        }

        @Override
        public void closeMenu() {
        	isOpenFlag = false;
        }
    };
	
    String userName,userNickName,userIcon,uuid;
    private TextWatcher textWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Log.d("TAG", "onTextChanged--------------->");
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			Log.d("TAG", "beforeTextChanged--------------->");
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			Log.d("TAG", "afterTextChanged--------------->");
			// The bind button reads bindCode, not the EditText, so this keeps it equal to the
			// trimmed field text after each edit.
			bindCode = bind_et_TV.getText().toString().trim();
		}
	}; 
	/**
	 * 打开菜单
	 */
	public void openMenu(){
		// Does nothing before setUpMenu has created the menu.
		if(resideMenu != null){
			if(MyUserData.getSharedPreferences(context,"qianDao")){
        		ivQiandao.setBackgroundResource(R.drawable.icon_yiqiandao);
        		ivQiandao.setEnabled(false);
        	}else{
        		if(MyUserData.getSharedPreferences(context,"qianDao")){
        			ivQiandao.setBackgroundResource(R.drawable.icon_qiandao);
        		}
        	}
			resideMenu.openMenu(0);
		}
	}    
	
	@Override
	public void onClick(View view) {
		// Branches match by identity against the views found in setUpMenu.
		if(view == llMyBook){
			IntentUtils.gotoNextActivity(context, MyBookActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}else if(view == llMyHistory){
			IntentUtils.gotoNextActivity(context, MyHistoryActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}else if(view == llMyGoodsOrder){
			IntentUtils.gotoNextActivity(context, MyGoodsOrderActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}else if(view == llMyOrder){
			IntentUtils.gotoNextActivity(context, MyOrderActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}else if(view == llMySettings){
			// Started for result with request code 100, so the result goes to the hosting
			// activity's onActivityResult.
			Intent intent = new Intent();
			intent.setClass(context, MySettingsActivity.class);
			((Activity) context).startActivityForResult(intent, 100);
			((Activity) context).overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	    }else if(view == llMyShop){
			Intent mIntent = new Intent(context,MyShopActivity.class);
			Bundle bundle = new Bundle();
			// uuid comes from the last menu opening and is null if the menu never opened.
			bundle.putString("userId", uuid);
			mIntent.putExtras(bundle);
			context.startActivity(mIntent);
			((Activity) context).overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
		}else if(view == tvUserName || view == ivUserIcon){
			if(StringUtils.isEmpty(uuid)){
				IntentUtils.gotoNextActivity(context, UserLoginActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
			}else {
				IntentUtils.gotoNextActivity(context, UserDetailActivity.class);
			}
		}else if(view == ivZhuanjifen){
			if(StringUtils.isEmpty(uuid)){
				IntentUtils.gotoNextActivity(context, UserLoginActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
			}else{
				Bundle bunlde = new Bundle();
				bunlde.putInt("goScoreTodayWorkActivity", 1);
				IntentUtils.gotoNextActivity(context, ScoreTodayWorkActivity.class,bunlde);
			}

			
		}else if(view == ivQiandao){
			if(StringUtils.isEmpty(uuid)){
				IntentUtils.gotoNextActivity(context, UserLoginActivity.class,R.anim.base_slide_right_in, R.anim.base_slide_remain);
			}else {
				// Selected state marks a sign-in in progress; MyTask1.onPostExecute clears it.
				ivQiandao.setSelected(true);
				doTask1();
			}
		}else if (view == llbang_ding) {
			setBindTVdialog();
		}else if(view == llMycoupons){
			if(!StringUtils.isEmpty(uuid)){
				Intent intent = new Intent(context,MyCouponsActivity.class);
				IntentUtils.gotoNextActivity(context, intent);
			} else{
				UIController.ToastTextShort("请登录",context);
			}
			
			
		}
	}

	
	/**
	 * Each call inflates a fresh layout and replaces bind_et_TV, bangding_progressBar,
	 * bind_info_text and boomdialog, so the handler always updates the most recent dialog.
	 */
	private void setBindTVdialog() {
		View dialog = LayoutInflater.from(context).inflate(R.layout.bangding_layout_, null);
		bind_et_TV = (EditText) dialog.findViewById(R.id.bind_et_TV);
		// Reset so a code from an earlier dialog is not reused; pressing bind without typing then
		// takes the empty-code toast.
		bindCode = null;
		Button bind_btn = (Button) dialog.findViewById(R.id.bind_btn);
		Button cancel_bind_btn = (Button) dialog.findViewById(R.id.cancel_bind_btn);
		bangding_progressBar = (ProgressBar) dialog.findViewById(R.id.bangding_progressBar);
		ImageView guanbi_Img = (ImageView) dialog.findViewById(R.id.guanbi_Img);
		bind_info_text = (TextView) dialog.findViewById(R.id.bind_info_text);
		boomdialog = new BoomDialog(context, R.style.ActionSheet,0);
		boomdialog.setLayout(dialog);
		if(!boomdialog.isShowing()){
			boomdialog.show();
			
		}
		bind_et_TV.addTextChangedListener(textWatcher);
		bind_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("hello", XmppConnection.getUserName(context));
				// This toast runs only when bindCode is null, since the second test is then always
				// true; a field cleared after typing yields "" and reaches the format message
				// instead.
				if (bindCode == null && !"".equals(bindCode)) {
					UIController.ToastTextShort("绑定码为不能为空", context);
				}else if (obvivexXmpp != null) {
					if (!com.obvivex.video.util.lib.UIController.isNetworkAvailable(context)) {
						bind_info_text.setVisibility(View.VISIBLE);
						bind_info_text.setText("网络无连接，请稍后重试");
					}else {
						String judge_str = bindCode;
						DstLog.i("String length:"+judge_str.length());
						// Accepts exactly six characters: "12345" or "1234567" get the format
						// message.
						if(judge_str.length()<=6 && judge_str.length()>=6){
							boolean isLogin  = obvivexXmpp.isXmppConnect;
							/* 是否有网络 */
					        if (UIController.isNetworkAvailable(context)) {
									bangding_progressBar.setVisibility(View.VISIBLE);
									// isLogin snapshots the connection flag; when false,
									// getXmpInfo is called and isXmppConnect is read again
									// directly.
									if(isLogin){
										// The code is the recipient and the body names this user,
										// e.g.
										// {"msgType":"remote_bind_dst","remote_username_dst":"user1"}.
										obvivexXmpp.sendMessage(bindCode, "{\"msgType\":\"remote_bind_dst\",\"remote_username_dst\":\"" + XmppConnection.getUserName(context)+"\"}");
			        		}else {
                    obvivexXmpp.getXmpInfo();
			        			if (obvivexXmpp.isXmppConnect) {
			        				obvivexXmpp.sendMessage(bindCode, "{\"msgType\":\"remote_bind_dst\",\"remote_username_dst\":\"" + XmppConnection.getUserName(context)+"\"}");
								}else {
									handler.removeMessages(512);
									handler.sendEmptyMessage(512);
								}
							}
					    }else{
					    	handler.removeMessages(BIND_TV_FAILURE);
							handler.sendEmptyMessage(BIND_NET_ERROR);
					    }
							// Queued on every six-character attempt, even after an immediate
							// failure or network error; if no success or offline message removes
							// it within 10 seconds, the failure case runs.
							handler.sendEmptyMessageDelayed(512, 10000);
							// Messages sent above are handled only after this click returns, so
							// clearing the text here does not erase what they show.
							if(bind_info_text != null){
								bind_info_text.setVisibility(View.INVISIBLE);
								bind_info_text.setText("");
							}
						}
						else{
							bind_info_text.setVisibility(View.VISIBLE);
							bind_info_text.setText("格式不正确，请重新输入");
						}
					}
					
				}
			}
		});
		cancel_bind_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing leaves pending handler messages in place, so a late result still
				// updates this dialog's views.
				boomdialog.dismiss();
			}
		});
		guanbi_Img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				
			}
		});
	}

	/**
	 * Views are used without null checks, so setUpMenu must have run first.
	 */
	public void menuRefresh(){
		score = MyUserData.getSharedPreferences4int(context, "score");
	  	up = MyUserData.getSharedPreferences4int(context, "up");

		tvUserScoreValue.setText(score+"");
	  	tvUserUpValue.setText(up+"");
	}
	
	/**
	 * A cancelled AsyncTask skips onPostExecute, so after cancel only the newest sign-in request
	 * updates the views.
	 */
	public void doTask1(){
		if(mTask1 != null){
			mTask1.cancel(true);
			mTask1 =  new MyTask1();
			mTask1.execute();
		}else{
			mTask1 =  new MyTask1();
			mTask1.execute();
		}
	}
	/**
	 * 签到
	 */
	class MyTask1 extends AsyncTask<Object,Object,Response>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			// Reads uuid from preferences on the background thread rather than the field set by
			// the listener.
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response response = UpdateScoreInfo.qiandao4Response(uuid);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			ivQiandao.setSelected(false);
		  	if(result != null){
		  		// Only "200" counts as success; any other code string is shown as the toast text,
		  		// and result.data is cast to ScoreStore.
		  		if(result.getResponseCode().equals("200")){
		  			ScoreStore scoreStore = (ScoreStore) result.data;
		  			// Remaining score is stored as "score" and total as "up", the keys menuRefresh
		  			// and the listener read.
		  			MyUserData.setSharedPreferences4int(context, "score", scoreStore.getRemainScore());
		  			MyUserData.setSharedPreferences4int(context, "up", scoreStore.getTotalScore());
		  			tvUserScoreValue.setText(scoreStore.getRemainScore()+"");
		  			tvUserUpValue.setText(scoreStore.getTotalScore()+"");
		  			ivQiandao.setBackgroundResource(R.drawable.icon_yiqiandao);
		  			ivQiandao.setEnabled(false);
		  			UIController.ToastTextShort("签到成功，+2积分!", context);
		  			// Makes later menu openings show the signed-in icon and keep the button
		  			// disabled.
		  			MyUserData.setSharedPreferences(context,"qianDao",true);
		  		}
		  		else{
		  			UIController.ToastTextShort(result.getResponseCode(), context);
		  		}
		  	}else{
		  		UIController.ToastTextShort("网络错误", context);
		  	}
		}
	}
	
	/**
	 * Same cancel-and-restart pattern as doTask1.
	 */
	public void doTask2(){
		if(mTask2 != null){
			mTask2.cancel(true);
			mTask2 =  new MyTask2();
			mTask2.execute();
		}else{
			mTask2 =  new MyTask2();
			mTask2.execute();
		}
	}
	
	
	/**
	 * 是否签到
	 */
	class MyTask2 extends AsyncTask<Object,Object,Response>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response response = UpdateScoreInfo.isQianDao4Response(uuid);
			if (response != null) {
				System.out.println("isQianDao==" + response.getResponseCode());
			}
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
		  	// Only a null response is acted on; a non-null code is just printed in doInBackground
		  	// and nothing is updated.
		  	if(result == null){
		  		UIController.ToastTextShort("网络错误", context);
		  	}
		}
	}
}
