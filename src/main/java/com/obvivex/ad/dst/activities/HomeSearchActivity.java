/*
 * Drives a search screen where the user types, speaks or picks a suggestion. Each route ends by
 * opening HomeSearchDetailsActivity with the query under the "key" extra and saving it through
 * DBSearchHistoryManager. The activity is its own TextWatcher, so every edit switches the action
 * button between a cancel and a search label and swaps the clear and voice icons. For queries
 * longer than one character, an edit also starts an asynchronous suggestion lookup, and a shared
 * currentTime stamp lets only the newest lookup fill the suggestion list. Two fragments, hot
 * searches and history, share one container and are switched by setTabSelection.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.fragments.HomeHistorySearchFragment;
import com.obvivex.ad.dst.fragments.HomeHotSearchFragment;
import com.obvivex.video.db.DBSearchHistoryManager;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.response.AsyncVideoSearch;
import com.obvivex.yjrsdk.response.SpeechJsonParse;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends FragmentActivity implements TextWatcher {
	
	
	/**
	 * Its text also serves as state: the click handler closes the screen when it shows the cancel
	 * label and searches otherwise, and afterTextChanged keeps the label in step with whether the
	 * box is empty.
	 */
	private TextView homeSearchBtn;		//搜索&&取消按钮
	
	private RelativeLayout titleBar;
	private View home_serach_layout_view;
	private EditText homeSearchInputBox;	//搜索框
	private TextView homeHotSearch;		//热门搜索
	private TextView homeHistorySearch;	//搜索历史
	private RelativeLayout clearSearchHistory;	//清除搜索记录父控件
	private TextView clearSearchHistoryBtn;		//清除搜索记录btn
	private RelativeLayout clearSearchBtn;	//清除搜索框的内容
	private RelativeLayout voiceSearch;	//语音搜索keyWord
	private ListView searchListAuto;
	
	/**
	 * Stamp of the latest suggestion request; replies with any other stamp are ignored. It is
	 * reset to 0 when the box is emptied, so a reply still in flight is dropped.
	 */
	private long currentTime;
	
	/**
	 * One Toast reused for every "no content" message; ToastTextShort replaces its view on each
	 * call.
	 */
	private Toast toast;
	
	/**
	 * Both fragment references start null and are first looked up by class-name tag in
	 * setTabSelection, so fragments the FragmentManager already holds are reused rather than added
	 * twice.
	 */
	private HomeHistorySearchFragment historySearchFragment;
	private HomeHotSearchFragment hotSearchFragment;
	
	
	// 语音听写对象
	private SpeechRecognizer mIat;
	/**
	 * Built once in onCreate; the voice click attaches recognizerDialogListener before each show.
	 */
	private RecognizerDialog iatDialog;
	// 初始化监听器。
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			// A failed init only shows a toast; the recognizer and dialog are still created and
			// used.
			if (code != ErrorCode.SUCCESS) {
				UIController.ToastTextShort("语音不可以", HomeSearchActivity.this);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_search_layout);
		// init must fill the view fields before listeners are attached and setTabSelection colors
		// the tabs.
		init();
		initOnClickLsn();
		
		setTabSelection(0);	//default select hot search
		//init the voice search configs
		mIat = SpeechRecognizer.createRecognizer(HomeSearchActivity.this, null);
		// 初始化听写Dialog
		iatDialog = new RecognizerDialog(HomeSearchActivity.this, mInitListener);
		//toast 
		toast=new Toast(HomeSearchActivity.this);
	}
	
	
	public void init(){
		homeSearchBtn=(TextView)findViewById(R.id.homeSearchBtn);	//搜索&&取消按钮
		titleBar = (RelativeLayout)findViewById(R.id.titleBar);
		home_serach_layout_view =  findViewById(R.id.home_serach_layout_view);
		homeSearchInputBox=(EditText)findViewById(R.id.homeSearchInputBox);	//搜索框
		homeHotSearch=(TextView)findViewById(R.id.homeHotSearch);		//热门搜索
		homeHistorySearch=(TextView)findViewById(R.id.homeHistorySearch);	//搜索历史
		clearSearchHistory=(RelativeLayout)findViewById(R.id.clearSearchHistory);	//清除搜索记录父控件
		clearSearchHistoryBtn=(TextView)findViewById(R.id.clearSearchHistoryBtn);
		clearSearchBtn=(RelativeLayout)findViewById(R.id.clearSearchBtn);	//清除搜索框的内容
		voiceSearch=(RelativeLayout)findViewById(R.id.voiceSearch);	//语音搜索
		searchListAuto=(ListView)findViewById(R.id.searchListAuto);
		// UserData.colorString must be a string Color.parseColor accepts; the same theme color
		// tints the divider, title bar, header view and the selected tab.
		searchListAuto.setDivider(new ColorDrawable(Color.parseColor(UserData.colorString)));
		searchListAuto.setDividerHeight(1);
		titleBar.setBackgroundColor(Color.parseColor(UserData.colorString));
		home_serach_layout_view.setBackgroundColor(Color.parseColor(UserData.colorString));
		Logger.out("search----:"+homeSearchBtn.getText());
	}
	
	private void initOnClickLsn() {
		onClickLsn clickLsn =new onClickLsn();
		homeSearchBtn.setOnClickListener(clickLsn);
		// Makes each edit of the box reach afterTextChanged below.
		homeSearchInputBox.addTextChangedListener(this);
		homeHotSearch.setOnClickListener(clickLsn);
		homeHistorySearch.setOnClickListener(clickLsn);
		clearSearchHistoryBtn.setOnClickListener(clickLsn);
		clearSearchBtn.setOnClickListener(clickLsn);
		voiceSearch.setOnClickListener(clickLsn);
		/**************search event**************/
		homeSearchInputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action submits. Trimmed input that is empty shows a
				// toast and returns false; otherwise the query opens the details screen, is saved
				// with the current time, and this screen closes.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					textcontent = new StringBuffer();
					textcontent.append(homeSearchInputBox.getText().toString().trim());
					String str =textcontent.toString().trim();
					if (TextUtils.isEmpty(str)) {
						ToastTextShort("没有搜索内容", HomeSearchActivity.this,toast);
						return false;
					} else {
						Intent it = new Intent(HomeSearchActivity.this,HomeSearchDetailsActivity.class);
						it.putExtra("key", str);
						startActivity(it);
						searchListAuto.setVisibility(View.GONE);
						DBSearchHistoryManager.getIntance(HomeSearchActivity.this).addHistory(homeSearchInputBox.getText().toString().trim(), System.currentTimeMillis());
						finish();
					}
					return true;
				}
				// Other editor actions are also reported as handled.
				return true;
				
			}
		});
	   /**************end**************/
	}
	
	/**
	 * One listener serves all six clickable views and picks the action by view id.
	 */
	class onClickLsn implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.homeSearchBtn){
				// Matches the cancel label that afterTextChanged sets for an empty box; any other
				// label runs the same submit path as the keyboard search action.
				if(homeSearchBtn.getText().equals("取消")){
					HomeSearchActivity.this.finish();
				}else {
					textcontent = new StringBuffer();
					textcontent.append(homeSearchInputBox.getText().toString().trim());
					String str =textcontent.toString().trim();
					if (TextUtils.isEmpty(str)) {
						ToastTextShort("没有搜索内容", HomeSearchActivity.this,toast);
					} else {
						Intent it = new Intent(HomeSearchActivity.this,HomeSearchDetailsActivity.class);
						it.putExtra("key", str);
						startActivity(it);
						searchListAuto.setVisibility(View.GONE);
						DBSearchHistoryManager.getIntance(HomeSearchActivity.this).addHistory(homeSearchInputBox.getText().toString().trim(), System.currentTimeMillis());
						finish();
					}
				}
			}else if(v.getId()==R.id.homeHotSearch){
				clearSearchHistory.setVisibility(View.GONE);
				setTabSelection(0);
			}else if(v.getId()==R.id.homeHistorySearch){
				clearSearchHistory.setVisibility(View.VISIBLE);
				setTabSelection(1);
			}else if(v.getId()==R.id.clearSearchHistoryBtn){
				// Clears stored history and reloads the history fragment. The fragment exists once
				// the history tab has been opened, and opening that tab is also what makes this
				// button's parent visible.
				DBSearchHistoryManager.getIntance(HomeSearchActivity.this).clearAllData();
				historySearchFragment.initData();
			}else if(v.getId()==R.id.clearSearchBtn){
				// Emptying the box triggers afterTextChanged, which hides suggestions and brings
				// back the cancel label and voice icon.
				homeSearchInputBox.setText("");
			}else if(v.getId()==R.id.voiceSearch){
				// voice search do this
				textcontent = new StringBuffer();
				/**
				 * 听写参数设置
				 */
				// 设置参数
				mIat.setParameter(SpeechConstant.DOMAIN, "iat");
				mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
				mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
				iatDialog.setListener(recognizerDialogListener);
				iatDialog.show();
			}
			
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any non-empty text, even only spaces, shows the search label and the clear icon and
		// hides voice input.
		if(homeSearchInputBox.getText().toString()!=null&&!homeSearchInputBox.getText().toString().equals("")){
			homeSearchBtn.setText("搜索");
			clearSearchBtn.setVisibility(View.VISIBLE);
			voiceSearch.setVisibility(View.GONE);

          /**********更新数据***********/
			String str = homeSearchInputBox.getText().toString().trim();
			// Suggestions are fetched only for trimmed text of two or more characters. For
			// example, "a" requests nothing while "ab" calls initData("ab"); a blank or
			// one-character query leaves the previous suggestion list as it is.
			if (TextUtils.isEmpty(str)) {
			} else if (str.length() > 1) {
				//这里请求自动搜索接口
				initData(str);
			}
			
		}else{
			searchListAuto.setVisibility(View.GONE);
			currentTime = 0;
			clearSearchBtn.setVisibility(View.GONE);
			voiceSearch.setVisibility(View.VISIBLE);
			homeSearchBtn.setText("取消");
		}
		Logger.out("textWatcher:afterTextChanged："+s);
	}
	
	private CharSequence temp;
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		temp=s;
		Logger.out("textWatcher:beforeTextChanged:"+s);
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.out("textWatcher:onTextChanged:"+s);
	}
	
	

	/**
	 * 自动搜索获取数据
	 */
	private void initData(String key){
		// A fresh list for each request, captured by both the reply callback and the item-click
		// listener registered below.
		final List<String> list_data = new ArrayList<String>();
		// The new stamp makes this the only request whose reply is accepted.
		currentTime = System.currentTimeMillis();
		// Asks for page 1 with up to 10 results of type "all"; the stamp travels with the request
		// and comes back as cutTime.
		AsyncVideoSearch loadVideoTask = new AsyncVideoSearch(this, 1, 10, "all", key, currentTime, new Inter.OnVideoInfoInter() {
			@Override
			public void back(VideoBasePageInfo friendsPageInfo, long cutTime) {
				// A later keystroke changed currentTime, so this stale reply is ignored.
				if (cutTime != currentTime)
					return;
				// A null page leaves the shown list unchanged; otherwise each video title becomes
				// one suggestion row.
				if (friendsPageInfo != null) {
					for (int i = 0; i < friendsPageInfo.videoBaseInfo.size(); i++) {
						list_data.add(friendsPageInfo.videoBaseInfo.get(i).title);
					}
				} else {
					return;
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						HomeSearchActivity.this, R.layout.simple_dropdown_item_text1,
						list_data);
				// A new adapter for each reply replaces the previous suggestions.
				searchListAuto.setAdapter(adapter);
				searchListAuto.setVisibility(View.VISIBLE);
			}
		});
		loadVideoTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		//set onClick on the listView to see the movie details info
		searchListAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent it = new Intent(HomeSearchActivity.this,HomeSearchDetailsActivity.class);
				it.putExtra("key", list_data.get(position));
				startActivity(it);
				searchListAuto.setVisibility(View.GONE);
				DBSearchHistoryManager.getIntance(HomeSearchActivity.this).addHistory(list_data.get(position), System.currentTimeMillis());
			}
		});
		// A transparent cache color hint lets the list background show while scrolling.
		searchListAuto.setCacheColorHint(0); 
	}
	/**
	 *Tab 
	 */
	private void setTabSelection(int index) {
		// Index 0 selects hot search and any other value selects history. Both labels are first
		// reset to the default color, then the chosen one gets the theme color.
		clearSelection();
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Recovers fragments the FragmentManager still holds under their class-name tag, so they
		// are shown instead of added again.
		if (hotSearchFragment == null) {
			hotSearchFragment = (HomeHotSearchFragment) fragmentManager.findFragmentByTag(HomeHotSearchFragment.class.getName());
		}
		if (historySearchFragment == null) {
			historySearchFragment = (HomeHistorySearchFragment) fragmentManager.findFragmentByTag(HomeHistorySearchFragment.class.getName());
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Hiding both before showing or adding one keeps only the chosen fragment visible in the
		// shared container.
		hideFragments(transaction);
		switch (index) {
		case 0:
			homeHotSearch.setTextColor(Color.parseColor(UserData.colorString));
			if (hotSearchFragment == null) {
				hotSearchFragment = new HomeHotSearchFragment();
				transaction.add(R.id.homeSearchFragment, hotSearchFragment, HomeHotSearchFragment.class.getName());
			} else {
				transaction.show(hotSearchFragment);
			}
			break;
		default:
			homeHistorySearch.setTextColor(Color.parseColor(UserData.colorString));
			if (historySearchFragment == null) {
				historySearchFragment = new HomeHistorySearchFragment();
				transaction.add(R.id.homeSearchFragment, historySearchFragment, HomeHistorySearchFragment.class.getName());
			} else {
				transaction.show(historySearchFragment);
			}
			break;
		}
		// The transaction is applied after commit, not immediately.
		transaction.commit();
	}
	
	/**
	 * 清除Tab选中状态
	 */
	private void clearSelection() {
		homeHotSearch.setTextColor(Color.parseColor("#2b2b2b"));
		homeHistorySearch.setTextColor(Color.parseColor("#2b2b2b"));
	}
	/**
	 * 将所有的Fragment都置为隐藏状态。
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (hotSearchFragment != null) {
			transaction.hide(hotSearchFragment);
		}
		if (historySearchFragment != null) {
			transaction.hide(historySearchFragment);
		}
	}

	/**
	 * Inflates a fresh text view on each call and installs it on the given toast, which is shown
	 * 100 pixels above the bottom edge for the short duration.
	 */
	public void ToastTextShort(String msg, Context context,Toast toast) {
		View v = LayoutInflater.from(context).inflate(R.layout.toast_layout_textview, null);
		TextView text=(TextView)v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * Typed search replaces this buffer with the box text, while voice search appends partial
	 * results to it until the last one arrives.
	 */
	private StringBuffer textcontent = new StringBuffer();
	
	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			new StringBuffer();
			// Each partial result is parsed from its JSON and appended, so the final text is all
			// partials joined in order.
			String text = SpeechJsonParse.parseIatResult(results.getResultString());
			textcontent .append(text);
			// Only the last result submits. The final character is cut, so "weather." becomes
			// "weather", and a one-character result becomes empty and shows the no-content toast.
			if(isLast){
				// drop the trailing character (punctuation) of the recognized text
				String trimmed=textcontent.toString().trim();
				String str=trimmed.length()>0?trimmed.substring(0, (trimmed.length()-1)):trimmed;
				if (TextUtils.isEmpty(str)) {
					ToastTextShort("没有搜索内容", HomeSearchActivity.this,toast);
				} else {
					Intent it = new Intent(HomeSearchActivity.this,HomeSearchDetailsActivity.class);
					it.putExtra("key", str);
					startActivity(it);
					// finish only schedules closing, so the history write after it still runs.
					finish();
					DBSearchHistoryManager.getIntance(HomeSearchActivity.this).addHistory(str, System.currentTimeMillis());
				}
			}
		}

		/**
		 * 识别回调错误.
		 */
		@Override
		public void onError(SpeechError error) {
		}

	};

}
