/*
 * Shows search results for a query passed in the launching Intent under "key", and lets the user
 * re-run it by category tab, by retyping, or by dictating a new query. Every search path (the
 * action button, the keyboard search action, a category tab, and the end of a voice session) calls
 * HomeSearchDetailFromAsync.loadSearchData with a category string and the trimmed text of the
 * input box. The typed and spoken paths also record the query in DBSearchHistoryManager. Tab
 * highlighting works by resetting all six tabs to dark grey with initClearBtnColor and then
 * coloring the chosen one with UserData.colorString. init must bind the views before initListener
 * and before the first search in onCreate.
 */
package com.obvivex.ad.dst.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.obvivex.ad.dst.R;
import com.obvivex.video.db.DBSearchHistoryManager;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.response.SpeechJsonParse;

public class HomeSearchDetailsActivity extends FragmentActivity implements TextWatcher{
	private ListView searchPreviewList;
	private EditText homeSearchDetailsInputBox;
	private RelativeLayout voiceSearchDetails,clearSearchDetailsBtn;
	private TextView homeSearchDetailsBtn;
	private TextView homeSearchDetailsAll;
	private TextView homeSearchDetailsMovie;
	private TextView homeSearchDetailsTvSeries;
	private TextView homeSearchDetailsArts;
	private TextView homeSearchDetailsAnimation;
	private TextView homeSearchDetailsDocumentary;
	private GridView HomeSearchDetailsGv;
	private ProgressBar video_search_pd_load;
	private RelativeLayout titleBar;
	private View lines;
	/**
	 * 获取从Activity中传过来的搜索内容，进行搜索
	 */
	private String searchTitle="";
	/**
	 * Created in onCreate once the views are bound, then shared by every search path; it is handed
	 * the progress bar and grid that it updates.
	 */
	private HomeSearchDetailFromAsync homeSearchDetailFromAsync;
	// 语音识别对象
	private SpeechRecognizer mIat;
	// 语音识别界面
	private RecognizerDialog iatDialog;
	/**
	 * Any nonzero init code from the recognizer dialog produces a toast; code 0 is taken as
	 * success and stays silent.
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			if (code != 0) {
				UIController.ToastTextShort("语音不可以", HomeSearchDetailsActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_search_details_layout);
		init();
		initListener();
		// The text watcher is registered by initListener before this text is set, so
		// afterTextChanged already fits the button label and the clear/voice buttons to the passed
		// query.
		searchTitle = getIntent().getStringExtra("key");
		homeSearchDetailsInputBox.setText(searchTitle);

		// The recognizer is created without an init listener, so only the dialog's mInitListener
		// reports initialization codes.
		mIat = SpeechRecognizer.createRecognizer(this, null);
		iatDialog = new RecognizerDialog(this, mInitListener);
		homeSearchDetailFromAsync = new HomeSearchDetailFromAsync(this, video_search_pd_load, HomeSearchDetailsGv);
		// The first search uses "all", which is the tab that init() highlights.
		homeSearchDetailFromAsync.loadSearchData(true, "all", homeSearchDetailsInputBox.getText().toString().trim());
	}

	@Override
	protected void onDestroy() {
		if (iatDialog != null) {
			// Dismissing here stops an open recognizer dialog from staying attached to the window
			// of a destroyed activity.
			iatDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * One listener serves every button and dispatches on view id; category tabs search the current
	 * box text with "film", "tv", "arts", "anime", "documentary" or "all", but only the search
	 * button writes history.
	 */
	class onClickLsn implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.homeSearchDetailsBtn) {
				// afterTextChanged sets the label to "取消" while the box is empty, so a press on an
				// empty box closes the activity; with any text it searches.
				if (homeSearchDetailsBtn.getText().equals("取消")) {
					HomeSearchDetailsActivity.this.finish();
				} else {
					textcontent=new StringBuffer();
					initClearBtnColor();
					// An explicit search always resets the highlight to the "all" tab, whichever
					// tab was selected before.
					homeSearchDetailsAll.setTextColor(Color.parseColor(UserData.colorString));
					homeSearchDetailFromAsync.loadSearchData(true, "all", homeSearchDetailsInputBox.getText().toString().trim());
					DBSearchHistoryManager.getIntance(HomeSearchDetailsActivity.this).addHistory(homeSearchDetailsInputBox.getText().toString().trim(), System.currentTimeMillis());
				}
			} else if (view.getId() == R.id.homeSearchDetailsMovie) {
				initClearBtnColor();
				homeSearchDetailsMovie.setTextColor(Color.parseColor(UserData.colorString));
				homeSearchDetailFromAsync.loadSearchData(true, "film", homeSearchDetailsInputBox.getText().toString().trim());
			} else if (view.getId() == R.id.homeSearchDetailsTvSeries) {
				initClearBtnColor();
				homeSearchDetailsTvSeries.setTextColor(Color.parseColor(UserData.colorString));
				homeSearchDetailFromAsync.loadSearchData(true, "tv", homeSearchDetailsInputBox.getText().toString().trim());
			} else if (view.getId() == R.id.homeSearchDetailsArts) {
				initClearBtnColor();
				homeSearchDetailsArts.setTextColor(Color.parseColor(UserData.colorString));
				homeSearchDetailFromAsync.loadSearchData(true, "arts", homeSearchDetailsInputBox.getText().toString().trim());
			} else if (view.getId() == R.id.homeSearchDetailsAnimation) {
				initClearBtnColor();
				homeSearchDetailsAnimation.setTextColor(Color.parseColor(UserData.colorString));
				homeSearchDetailFromAsync.loadSearchData(true, "anime", homeSearchDetailsInputBox.getText().toString().trim());
			} else if (view.getId() == R.id.homeSearchDetailsDocumentary) {
				initClearBtnColor();
				homeSearchDetailsDocumentary.setTextColor(Color.parseColor(UserData.colorString));
				homeSearchDetailFromAsync.loadSearchData(true, "documentary", homeSearchDetailsInputBox.getText().toString().trim());
			} else if (view.getId() == R.id.homeSearchDetailsAll) {
				initClearBtnColor();
				homeSearchDetailsAll.setTextColor(Color.parseColor(UserData.colorString));
				homeSearchDetailFromAsync.loadSearchData(true, "all", homeSearchDetailsInputBox.getText().toString().trim());
			} else if (view.getId() == R.id.clearSearchDetailsBtn) {
				// Clearing fires afterTextChanged, which hides this button, shows the voice button
				// and relabels the action button; no new search is started.
				homeSearchDetailsInputBox.setText("");
			} else if (view.getId() == R.id.voiceSearchDetails) {
				// Each voice session starts with an empty buffer, because onResult appends partial
				// results across several calls.
				textcontent=new StringBuffer();
				// 设置参数
				mIat.setParameter("domain", "iat");
				mIat.setParameter("language", "zh_cn");
				mIat.setParameter("accent", "mandarin");

				iatDialog.setListener(recognizerDialogListener);
				iatDialog.show();
			}
		}
	}

	/**
	 * Binds the views and paints the title bar, divider and "all" tab in the theme color, which
	 * matches the category of the first search in onCreate.
	 */
	public void init() {
		homeSearchDetailsInputBox = (EditText) findViewById(R.id.homeSearchDetailsInputBox);
		voiceSearchDetails = (RelativeLayout) findViewById(R.id.voiceSearchDetails);
		clearSearchDetailsBtn = (RelativeLayout) findViewById(R.id.clearSearchDetailsBtn);
		homeSearchDetailsBtn = (TextView) findViewById(R.id.homeSearchDetailsBtn);
		homeSearchDetailsAll = (TextView) findViewById(R.id.homeSearchDetailsAll);
		homeSearchDetailsMovie = (TextView) findViewById(R.id.homeSearchDetailsMovie);
		homeSearchDetailsTvSeries = (TextView) findViewById(R.id.homeSearchDetailsTvSeries);
		homeSearchDetailsArts = (TextView) findViewById(R.id.homeSearchDetailsArts);
		homeSearchDetailsAnimation = (TextView) findViewById(R.id.homeSearchDetailsAnimation);
		homeSearchDetailsDocumentary = (TextView) findViewById(R.id.homeSearchDetailsDocumentary);

		searchPreviewList = (ListView) findViewById(R.id.searchPreviewList);
		HomeSearchDetailsGv = (GridView) findViewById(R.id.HomeSearchDetailsGv);
		video_search_pd_load = (ProgressBar) findViewById(R.id.video_search_pd_load);
		getResources().getDrawable(R.drawable.ad_loading);

		titleBar = (RelativeLayout) findViewById(R.id.titleBar);
		lines = (View) findViewById(R.id.lines);
		titleBar.setBackgroundColor(Color.parseColor(UserData.colorString));
		lines.setBackgroundColor(Color.parseColor(UserData.colorString));
		homeSearchDetailsAll.setTextColor(Color.parseColor(UserData.colorString));
	}

	/**
	 * Resets all six tabs to #2b2b2b; every caller then recolors exactly one tab, so one highlight
	 * remains.
	 */
	private void initClearBtnColor() {
		homeSearchDetailsAll.setTextColor(Color.parseColor("#2b2b2b"));
		homeSearchDetailsMovie.setTextColor(Color.parseColor("#2b2b2b"));
		homeSearchDetailsTvSeries.setTextColor(Color.parseColor("#2b2b2b"));
		homeSearchDetailsArts.setTextColor(Color.parseColor("#2b2b2b"));
		homeSearchDetailsAnimation.setTextColor(Color.parseColor("#2b2b2b"));
		homeSearchDetailsDocumentary.setTextColor(Color.parseColor("#2b2b2b"));
	}

	/**
	 * A single onClickLsn instance is shared by all buttons, and the activity itself watches the
	 * input box's text.
	 */
	private void initListener() {
		onClickLsn clickLsn = new onClickLsn();
		homeSearchDetailsInputBox.addTextChangedListener(this);
		homeSearchDetailsBtn.setOnClickListener(clickLsn);
		homeSearchDetailsMovie.setOnClickListener(clickLsn);
		homeSearchDetailsTvSeries.setOnClickListener(clickLsn);
		homeSearchDetailsArts.setOnClickListener(clickLsn);
		homeSearchDetailsAnimation.setOnClickListener(clickLsn);
		homeSearchDetailsDocumentary.setOnClickListener(clickLsn);
		homeSearchDetailsAll.setOnClickListener(clickLsn);

		clearSearchDetailsBtn.setOnClickListener(clickLsn);
		voiceSearchDetails.setOnClickListener(clickLsn);
		homeSearchDetailsInputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action starts a search; it follows the same steps as the
				// search button's search branch, with no label check.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					textcontent=new StringBuffer();
					initClearBtnColor();
					homeSearchDetailsAll.setTextColor(Color.parseColor(UserData.colorString));
					homeSearchDetailFromAsync.loadSearchData(true, "all", homeSearchDetailsInputBox.getText().toString().trim());
					DBSearchHistoryManager.getIntance(HomeSearchDetailsActivity.this).addHistory(homeSearchDetailsInputBox.getText().toString().trim(), System.currentTimeMillis());
				}
				// Returning true for every action id marks it handled, so the keyboard's default
				// handling of other actions is skipped too.
				return true;
			}
		});
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// An empty box (for example after the clear button) shows "取消" and the voice button; any
		// text, even only spaces, shows "搜索" and the clear button.
		if (homeSearchDetailsInputBox.getText().toString() != null && !homeSearchDetailsInputBox.getText().toString().equals("")) {
			homeSearchDetailsBtn.setText("搜索");
			clearSearchDetailsBtn.setVisibility(View.VISIBLE);
			voiceSearchDetails.setVisibility(View.GONE);
		} else {
			clearSearchDetailsBtn.setVisibility(View.GONE);
			homeSearchDetailsBtn.setText("取消");
			voiceSearchDetails.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	/**
	 * Collects the pieces of one dictation across onResult calls; every search start and voice
	 * start replaces it.
	 */
	private StringBuffer textcontent = new StringBuffer();
	/**
	 * Each partial result is parsed from JSON and appended; only the final callback turns the
	 * collected text into a query.
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = SpeechJsonParse.parseIatResult(results.getResultString());

			textcontent.append(text);

			if (isLast) {
				// 去掉识别结果末尾的标点
				String trimmed = textcontent.toString().trim();
				// Drops the last character of the trimmed text: "news." (length 5) becomes "news",
				// and a one-character result becomes empty and leads to the toast.
				String str = trimmed.length() > 0 ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
				if(TextUtils.isEmpty(str)){
					UIController.ToastTextShort("没有搜索内容", HomeSearchDetailsActivity.this);
				}else{
					homeSearchDetailsInputBox.setText(str);
					// The search reads the recognized text back from the box and trims it again;
					// setting that text already switched the label to "搜索".
					homeSearchDetailFromAsync.loadSearchData(true, "all", homeSearchDetailsInputBox.getText().toString().trim());
					initClearBtnColor();
					homeSearchDetailsAll.setTextColor(Color.parseColor(UserData.colorString));
					// History stores str itself, the same value that was written into the box.
					DBSearchHistoryManager.getIntance(HomeSearchDetailsActivity.this).addHistory(str, System.currentTimeMillis());
				}
				
			}
		}

		// Errors are ignored; the buffered pieces stay until the next voice press or search
		// replaces the buffer.
		@Override
		public void onError(SpeechError error) {

		}

	};
}
