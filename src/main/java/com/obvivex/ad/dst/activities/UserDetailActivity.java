/*
 * Shows and edits the signed-in user's profile. It loads the user record from the server using the
 * stored uuid, caches key fields in shared preferences and fills the views. Nickname and address
 * are edited in a separate activity whose result returns under request code 100. Sex is picked
 * from an action sheet, birthday from a date dialog, and a cropped avatar is saved to external
 * storage and uploaded. The fields user, paramName/paramValue and isWanshan carry state between
 * click handlers, activity results and background tasks. Each task kind keeps one current
 * instance, so starting another cancels the earlier one.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishRelativeLayout;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjr.kit.view.widget.actionsheet.ActionSheet;
import com.obvivex.yjr.kit.view.widget.actionsheet.ActionSheetConfig;
import com.obvivex.yjr.kit.view.widget.selector.photoselector.PhotoSelector;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.response.FindPassword;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;
import com.obvivex.yjrsdk.response.GetScoreInfo;
import com.obvivex.yjrsdk.response.UploadPic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Acts as the click listener for every tappable row registered below and as the callback for the
 * birthday date dialog. Swiping the screen away, the top bar's left button and the back key all
 * open HomeActivity's reside menu and then finish.
 */
public class UserDetailActivity extends BaseFragementActivity implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {

	private TopBar topBar;
	private Context context;
	TextView tvUserName, tvuserId, tvScore, tvUp;
	TextView tvNickName, tvSex, tvBirth, tvAdress;
	RelativeLayout rlNickName, rlSex, rlBirth, rlAdress, rluserId,
			rlChangePassword;
	private RelativeLayout loading;
	RelativeLayout rlHelp, rlTuhaobang;
	private User user;
	private MyTaskGetUserData mTaskGetUserData;
	private MyTaskGetUserScore mTaskGetUserScore;
	String userName;
	private ImageView ivUserIcon;
	/**
	 * Suffix appended to the username to form both picName, handed to PhotoSelector, and the
	 * avatar file name in the external storage root.
	 */
	private String localUserPic = "_dst_user_face";
	String userId;
	String nickName;
	String sex;
	String birth;
	String adress;
	/**
	 * Stays empty until the user data load succeeds, which sets it to username + localUserPic.
	 */
	private String picName = "";
	/**
	 * Set by saveMyBitmap on the UI thread and read by MyTask0 on its background thread; it is
	 * null when the output stream could not be opened, which keeps doTask0 from running.
	 */
	private File file;
	private MyTask0 mTask0;// 上传头像
	private MyTask1 mTask1;// 更改性别、出生日期
	/**
	 * Becomes true once nickname, address and birthday are all non-empty; it guards the one-time
	 * local +10 bonus to score and up in onActivityResult and MyTask1.
	 */
	private boolean isWanshan = false;
	private RelativeLayout tvNickNameLayout, rlSexRelative, rlBirthRelative,
			rlAdressRelative, rlChangePasswordRelative;
	/**
	 * Last values delivered by MyTaskGetUserScore: score is the remaining score, up the total.
	 */
	private int score, up;
	/**
	 * Scratch values written by the click, date and action-sheet handlers, then read by jumpToNext
	 * and the MyTask1 constructor; onActivityResult overwrites them from the editor's result
	 * bundle.
	 */
	private String paramName, paramValue, paramNameZN;
	/**
	 * Built once in onCreate and reused for every birthday edit, so the picker keeps the last
	 * chosen date while the activity lives.
	 */
	private DatePickerDialog datePickerDialog;
	public static final String DATEPICKER_TAG = "datepicker";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_detail);
		context = this;
		loading = (RelativeLayout) findViewById(R.id.loading);
		RelativeLayout userDtail_RelativeLayout = (RelativeLayout) findViewById(R.id.userDtail_RelativeLayout);
		Calendar.getInstance();
		SildingFinishRelativeLayout mSildingFinishLayout = (SildingFinishRelativeLayout) findViewById(R.id.sildingFinishRelativeLayout);
		// Completing the swipe gesture leaves the same way as the top bar's left button and the
		// back key: the home menu opens, then this screen finishes.
		mSildingFinishLayout
				.setOnSildingFinishListener(new SildingFinishRelativeLayout.OnSildingFinishListener1() {

					@Override
					public void onSildingFinish1() {
						HomeActivity.mResideMenu.openMenu();
						UserDetailActivity.this.finish();
					}
				});
		mSildingFinishLayout.setTouchView(userDtail_RelativeLayout);
		// DatePicker months are zero-based, so the initial date 1989, 1, 1 is the first of
		// February 1989.
		datePickerDialog = new DatePickerDialog(this,
				android.R.style.Theme_Holo_Panel, this, 1989, 1, 1);
		DatePicker datePicker = datePickerDialog.getDatePicker();
		// Caps the picker at the current moment so a birthday in the future cannot be chosen.
		datePicker.setMaxDate(System.currentTimeMillis());
		// initView must run first because the load started by initData fills the views through
		// initViewData, and initTopBar only wires the top bar's button.
		initView();
		initData();
		initTopBar();
	}

	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				HomeActivity.mResideMenu.openMenu();
				UserDetailActivity.this.finish();

			}
		});
	}

	private void initData() {
		doTaskGetUserData();
	}

	/**
	 * Listeners for the editable rows are attached here rather than in initView, and this method
	 * runs only after a successful user or score load. Until then those rows ignore taps, while
	 * help, ranking and the avatar are wired earlier.
	 */
	private void initViewData() {
		tvNickNameLayout.setOnClickListener(this);
		rlSexRelative.setOnClickListener(this);
		rlBirthRelative.setOnClickListener(this);
		rlAdressRelative.setOnClickListener(this);
		rlChangePasswordRelative.setOnClickListener(this);
		ivUserIcon.setOnClickListener(this);
		if (user == null) {
			return;
		}
		// The header falls back to the username when the nickname is empty, for example before a
		// nickname has ever been set.
		if (StringUtils.isEmpty(user.getNickName())) {
			tvUserName.setText(user.getUserName());
		} else {
			tvUserName.setText(user.getNickName());
		}
		tvuserId.setText(user.getUserName());
		tvNickName.setText(user.getNickName());
		// Only the sex code "1" shows the male label; any other value, including "2", shows the
		// female label. getSex() must return a non-null value here.
		if (user.getSex().equals("1")) {
			tvSex.setText("男");
		} else {
			tvSex.setText("女");
		}
		tvBirth.setText(user.getBirthday());
		tvAdress.setText(user.getAddress());
		tvScore.setText(user.getScore() + "");
		tvUp.setText(user.getUp() + "");
		// Appending a random "?r=" parameter, for example "...?r=0.42", gives each call a
		// different URL, so a new avatar stored at the same address is requested again instead of
		// matching an earlier request.
		ImageLoaderConfigUtil.setRouteDisplayImager(
				R.drawable.user_defualt,
				ivUserIcon,
				MyUserData.getSharedPreferences4str(context, "usericon") + "?r="
						+ Math.random(), true);
	}

	private void initView() {
		ivUserIcon = (ImageView) findViewById(R.id.ivUserIcon);
		rlHelp = (RelativeLayout) findViewById(R.id.rlHelp);
		rlTuhaobang = (RelativeLayout) findViewById(R.id.rlTuhaobang);
		rlHelp.setOnClickListener(this);
		rlTuhaobang.setOnClickListener(this);
		// Shows the avatar and nickname cached in preferences right away, so the header is filled
		// before the server load returns.
		ImageLoaderConfigUtil.setDisplayImager(
				R.drawable.user_defualt,
				ivUserIcon,
				MyUserData.getSharedPreferences4str(context, "usericon") + "?r="
						+ Math.random(), true);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		tvUserName.setText(MyUserData.getSharedPreferences4str(context,
				"nickname"));
		tvScore = (TextView) findViewById(R.id.tvScore);
		tvUp = (TextView) findViewById(R.id.tvUp);
		tvNickName = (TextView) findViewById(R.id.tvNickName);
		tvSex = (TextView) findViewById(R.id.tvSex);
		tvBirth = (TextView) findViewById(R.id.tvBirth);
		tvAdress = (TextView) findViewById(R.id.tvAdress);
		tvuserId = (TextView) findViewById(R.id.tvuserId);
		rlNickName = (RelativeLayout) findViewById(R.id.rlNickName);
		rlSex = (RelativeLayout) findViewById(R.id.rlSex);
		rlBirth = (RelativeLayout) findViewById(R.id.rlBirth);
		rlAdress = (RelativeLayout) findViewById(R.id.rlAdress);
		rluserId = (RelativeLayout) findViewById(R.id.rluserId);
		rlChangePassword = (RelativeLayout) findViewById(R.id.rlChangePassword);

		tvNickNameLayout = (RelativeLayout) findViewById(R.id.tvNickNameLayout);
		rlSexRelative = (RelativeLayout) findViewById(R.id.rlSexRelative);
		rlBirthRelative = (RelativeLayout) findViewById(R.id.rlBirthRelative);
		rlAdressRelative = (RelativeLayout) findViewById(R.id.rlAdressRelative);
		rlChangePasswordRelative = (RelativeLayout) findViewById(R.id.rlChangePasswordRelative);

	}

	/**
	 * The sex row passes R.id.rlSex, not its own id, so the action sheet callback branches on
	 * rlSex. Nickname and address open the editor under request code 100, and birthday opens the
	 * date dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlHelp:
			IntentUtils.gotoNextActivity(context, ScoreHelpActivity.class,
					R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		case R.id.ivUserIcon:
			photoSelecterShow(R.id.ivUserIcon);
			break;
		case R.id.rlTuhaobang:
			IntentUtils.gotoNextActivity(context, ScoreOfRankingsActivity.class,
					R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		// The current nickname is passed along as paramValue so the editor can start from it; this
		// reads user, so it relies on a completed load.
		case R.id.tvNickNameLayout:
			paramName = "nickName";
			paramNameZN = "修改昵称";
			paramValue = user.getNickName();
			jumpToNext(R.id.rlNickName);
			break;
		case R.id.rlSexRelative:
			photoSelecterShow(R.id.rlSex);
			break;
		case R.id.rlBirthRelative:
			dateDilaogShow();
			break;
		case R.id.rlAdressRelative:
			paramName = "address";
			paramNameZN = "修改地址";
			paramValue = user.getAddress();
			jumpToNext(R.id.rlAdress);
			break;
		case R.id.rlChangePasswordRelative:
			IntentUtils.gotoNextActivity(this, UserChangePasswordActivity.class,
					R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 81 moves on to the crop step, 83 carries the cropped image, and 100 is the code
		// jumpToNext passes to the editor. Other codes are ignored.
		switch (requestCode) {
		case 81:
			PhotoSelector.doCropPhoto();
			break;
		case 82:
			UIController.ToastTextShort("走这个！！！！！！", context);
			break;
		case 83:// 裁剪结果
			if (data != null) {
				// Only the case where the crop returns a bitmap inline in the "data" extra, with
				// no URI, is handled; a result carrying a URI is dropped.
				if (data.getData() == null && data.getExtras() != null) {
					Bitmap bitmap = data.getExtras().getParcelable("data");
					Log.d("echo", "返回data" + bitmap);
					// Whatever size the crop returns, the saved and uploaded image is 156 by 156
					// pixels.
					bitmap = Bitmap.createScaledBitmap(bitmap, 156, 156, true);
					saveMyBitmap(bitmap);
					// saveMyBitmap clears file when it cannot open the output stream, which skips
					// the upload.
					if (file != null) {
						doTask0();
					}
				}
			}
			break;
		case 100:// 修改地址、昵称
			if (data != null) {
				Bundle bundle = data.getExtras();
				// The editor's result is routed by the returned paramName rather than by which row
				// was tapped. "address" updates only the address, while "nickName" also updates
				// the header and the cached "nickname" preference.
				paramName = bundle.getString("paramName");
				paramValue = bundle.getString("paramValue");
				if (paramName.equals("address")) {
					user.setAddress(paramValue);
					tvAdress.setText(paramValue);
				} else if (paramName.equals("nickName")) {
					MyUserData.setSharedPreferences4str(context, "nickname",
							paramValue);
					user.setNickName(paramValue);
					tvNickName.setText(paramValue);
					tvUserName.setText(paramValue);
				}
				// Completion bonus: with stored score 50 and up 30, the first time all three
				// fields are filled they become 60 and 40. Only tvUp is refreshed, and isWanshan
				// stops the bonus from repeating.
				if (!StringUtils.isEmpty(user.getAddress())
						&& !StringUtils.isEmpty(user.getNickName())
						&& !StringUtils.isEmpty(user.getBirthday())
						&& !isWanshan) {
					isWanshan = true;
					int scoreNew = MyUserData.getSharedPreferences4int(context,
							"score") + 10;
					int upNew = MyUserData.getSharedPreferences4int(context,
							"up") + 10;
					MyUserData.setSharedPreferences4int(context, "score",
							scoreNew);
					MyUserData.setSharedPreferences4int(context, "up", upNew);
					tvUp.setText(upNew + "");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * An AsyncTask can execute only once, so each call builds a new instance. Any earlier upload
	 * is cancelled first with interruption allowed, and only the newest task's result is kept in
	 * mTask0.
	 */
	public void doTask0() {
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}

	/**
	 * Follows the same cancel-then-recreate pattern as doTask0, so only the newest score request
	 * is tracked.
	 */
	public void doTaskGetUserScore() {
		if (mTaskGetUserScore != null) {
			mTaskGetUserScore.cancel(true);
			mTaskGetUserScore = new MyTaskGetUserScore();
			mTaskGetUserScore.execute();
		} else {
			mTaskGetUserScore = new MyTaskGetUserScore();
			mTaskGetUserScore.execute();
		}

	}

	/**
	 * Packs the three param fields into a bundle and starts UpdateUserInfoActivity for result
	 * under code 100. overridePendingTransition comes after the start so the slide animation
	 * applies to that transition.
	 */
	private void jumpToNext(int viewId) {
		Bundle bundle = new Bundle();
		bundle.putString("paramName", paramName);
		bundle.putString("paramNameZN", paramNameZN);
		bundle.putString("paramValue", paramValue);
		IntentUtils.gotoNextActivity(context, UpdateUserInfoActivity.class,
				bundle, 100);
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	/**
	 * MyTask1 reads paramName and paramValue when it is built, so callers must set both fields
	 * before calling this. whichView decides which row is refreshed on success.
	 */
	public void doTask1(int whichView) {
		if (mTask1 != null) {
			mTask1.cancel(true);
			mTask1 = new MyTask1(whichView);
			mTask1.execute();
		} else {
			mTask1 = new MyTask1(whichView);
			mTask1.execute();
		}

	}

	private void dateDilaogShow() {
		datePickerDialog.show();
	}

	/**
	 * The picker's month is zero-based and each part is padded to two digits. For example, 1989,
	 * 1, 5 becomes "1989-02-05", and 2000, 11, 25 becomes "2000-12-25". user gets the new birthday
	 * before the request is sent, so MyTask1's completion check already counts it.
	 */
	@Override
	public void onDateSet(DatePicker datePickerDialog, int year, int month,
			int day) {
		month = month + 1;
		paramValue = year + "-";
		if (month < 10) {
			paramValue = paramValue + "0" + month + "-";
		} else {
			paramValue += month + "-";
		}
		if (day < 10) {
			paramValue = paramValue + "0" + day;
		} else {
			paramValue += day;
		}
		paramName = "birthday";
		paramNameZN = "修改出生日期";
		user.setBirthday(paramValue);
		// MyTask1 copies the paramName and paramValue fields when it is created, so later edits
		// do not change the request or its result.
		doTask1(R.id.rlBirth);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds a two-button sheet for either the avatar or sex. whichView travels with the sheet and
	 * comes back to OnActionSheetItemSelectedSample to tell the two apart. The colours are opaque
	 * ARGB values.
	 */
	public void photoSelecterShow(int whichView) {
		switch (whichView) {
		case R.id.ivUserIcon:
			ActionSheetConfig pictureConfig = new ActionSheetConfig();
			String[] pictures = { "从相册中选区", "拍照" };
			pictureConfig.actionSheetStrings = pictures;
			int[] colors = { 0xFF037BFF, 0xFF037BFF };
			pictureConfig.colors = colors;
			ActionSheet asPicturesDialog = new ActionSheet(this, whichView,
					pictureConfig, new OnActionSheetItemSelectedSample(), null);
			asPicturesDialog.show();
			break;
		case R.id.rlSex:
			ActionSheetConfig sexConfig = new ActionSheetConfig();
			String[] sexs = { "男", "女" };
			sexConfig.actionSheetStrings = sexs;
			int[] colorSex = { 0xFF037BFF, 0xFF037BFF };
			sexConfig.colors = colorSex;
			ActionSheet asSexDialog = new ActionSheet(this, whichView,
					sexConfig, new OnActionSheetItemSelectedSample(), null);
			asSexDialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * The callback numbers buttons from 1, so button 1 is the first string in the sheet's array
	 * and button 2 the second.
	 */
	class OnActionSheetItemSelectedSample implements
			ActionSheet.OnActionSheetItemSelected {
		@Override
		public void onActionSheetItemSelected(Activity mContext, int whichView,
				int whichButton) {
			switch (whichView) {
			case R.id.ivUserIcon:
				// picName is still empty if the user load has not succeeded yet.
				PhotoSelector.init(UserDetailActivity.this, picName);
				if (whichButton == 1) {
					PhotoSelector.doPickPhotoFromGalleryCrop();
				} else if (whichButton == 2) {
					// Taking a photo needs mounted external storage; without it, choosing the
					// camera does nothing.
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						PhotoSelector.doTakePhoto();
					}
				}
				break;
			case R.id.rlSex:
				// The sex codes "1" and "2" sent here are the same values initViewData and MyTask1
				// test against "1".
				if (whichButton == 1) {
					paramName = "sex";
					paramValue = "1";
					doTask1(whichView);
				} else if (whichButton == 2) {
					paramName = "sex";
					paramValue = "2";
					doTask1(whichView);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Uses the same cancel-then-recreate pattern, so a reload replaces any request still running.
	 */
	public void doTaskGetUserData() {
		if (mTaskGetUserData != null) {
			mTaskGetUserData.cancel(true);
			mTaskGetUserData = new MyTaskGetUserData();
			mTaskGetUserData.execute();
		} else {
			mTaskGetUserData = new MyTaskGetUserData();
			mTaskGetUserData.execute();
		}
	}

	/**
	 * Fetches the user record by the stored uuid on a background thread, parses it with
	 * login4Response, and applies it on the UI thread.
	 */
	class MyTaskGetUserData extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			String data = GetRegisterResponseInfo.getUserInfo(uuid);
			Response response = GetRegisterResponseInfo.login4Response(data);
			return response;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);

			// The loading overlay is hidden whether the load succeeded or not.
			loading.setVisibility(View.GONE);
			// Only code "200" counts as success. A null result, null code or any other code shows
			// a toast and leaves the cached nickname and avatar from initView on screen.
			if (result != null && result.getResponseCode() != null
					&& result.getResponseCode().equals("200")) {
				// On success result.data holds the User record, and the cached nickname, avatar
				// link, score, up, username and uuid below are refreshed from it.
				user = (User) result.data;
				// 重新存用户新资料
				MyUserData
						.setSharedPreferences4str(context, "nickname",
								user.getNickName());
				MyUserData.setSharedPreferences4str(context, "usericon",
						user.getAvatarImgLink());
				MyUserData.setSharedPreferences4int(context, "score",
						user.getScore());
				MyUserData.setSharedPreferences4int(context, "up",
						user.getUp());
				MyUserData.setSharedPreferences4str(context, "username",
						user.getUserName());
				MyUserData.setSharedPreferences4str(context, "uuid",
						user.getUuid());
				String username = MyUserData.getSharedPreferences4str(context,
						"username");
				// picName is built from the username just stored, so later photo selection and the
				// saved file share the same base name.
				picName = username + localUserPic;
				initViewData();
				// A profile that is already complete sets isWanshan without granting the bonus, so
				// the bonus applies only when the profile is completed on this screen.
				if (!StringUtils.isEmpty(user.getAddress())
						&& !StringUtils.isEmpty(user.getNickName())
						&& !StringUtils.isEmpty(user.getBirthday())) {
					isWanshan = true;
				}
			} else {
				UIController.ToastTextShort("没有数据", context);
			}
		}
	}

	/**
	 * Reads the remaining and total score by uuid. onPostExecute writes into user, so this must
	 * run only after the user record has loaded.
	 */
	class MyTaskGetUserScore extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response response = GetScoreInfo.getScore4Response(uuid);
			return response;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			if (result != null && "200".equals(result.getResponseCode())) {
				ScoreStore scoreStore = (ScoreStore) result.data;
				score = scoreStore.getRemainScore();
				up = scoreStore.getTotalScore();
				user.setScore(score);
				user.setUp(up);
				initViewData();
			}
		}

	}

	/**
	 * Uploads file with the stored uuid and username. On "200" with a non-null dataStr, the
	 * returned address becomes the avatar link in user and preferences and the image is reloaded.
	 * Other known codes each show their own toast, and unknown codes show nothing.
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			String username = MyUserData.getSharedPreferences4str(context,
					"username");
			// file is set on the UI thread before execute, so the background thread sees the
			// bitmap saved just before.
			Response response = UploadPic.uploadFile4Response(uuid, file,
					username);
			return response;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			if (result != null && result.getResponseCode() != null) {
				if (result.getResponseCode().equals("500")) {
					UIController.ToastTextShort("服务器错误", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("200")) {
					UIController.ToastTextShort("文件上传成功",
							UserDetailActivity.this);
					if (result.dataStr != null) {
						user.setAvatarImgLink(result.dataStr);
						MyUserData.setSharedPreferences4str(context,
								"usericon", result.dataStr);
						ImageLoaderConfigUtil.setRouteDisplayImager(
								R.drawable.user_defualt,
								ivUserIcon,
								result.dataStr + "?r=" + Math.random(), true);
					}
				} else if (result.getResponseCode().equals("201")) {
					UIController
							.ToastTextShort("用户唯一识别码为空", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("202")) {
					UIController
							.ToastTextShort("上传文件为空或不存在", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("203")) {
					UIController.ToastTextShort("上传文件大小为0", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("204")) {
					UIController
							.ToastTextShort("上传文件超出10MB", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("205")) {
					UIController
							.ToastTextShort("不是有效的图片文件", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("206")) {
					UIController
							.ToastTextShort("文件上传失败", UserDetailActivity.this);
				} else if (result.getResponseCode().equals("207")) {
					UIController.ToastTextShort("用户唯一编码不存在或错误",
							UserDetailActivity.this);
				}
			}
		}
	}

	/**
	 * Sends a single field update, name and value, for the stored uuid and then refreshes the row
	 * chosen by whichView.
	 */
	class MyTask1 extends AsyncTask<Object, Object, Response> {
		int whichView;
		final String name;
		final String value;

		/**
		 * Runs on the UI thread inside doTask1, capturing the param fields as they are at that
		 * moment.
		 */
		MyTask1(int whichView) {
			this.whichView = whichView;
			this.name = paramName;
			this.value = paramValue;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			String data = FindPassword.updateUser(uuid, name, value);
			Response response = FindPassword.getResponse(data);
			return response;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			if (result != null && result.getResponseCode() != null) {
				if (result.getResponseCode().equals("500")) {
					UIController.ToastTextShort("服务器错误", context);
				} else if (result.getResponseCode().equals("200")) {
					// 200修改成功，201用户唯一识别码为空，202参数字段为空，203昵称更新失败，204性别更新失败，205出生日期更新失败，206地址更新失败，207参数名称有误，208用户唯一编码不存在或错误
					UIController.ToastTextShort("修改成功", context);
					// Sex updates both user and its label. Birthday updates only the label because
					// onDateSet already stored it in user. Nickname and address are not handled
					// here; they come back through onActivityResult.
					if (whichView == R.id.rlSex) {
						user.setSex(value);
						if (value.equals("1")) {
							tvSex.setText("男");
						} else {
							tvSex.setText("女");
						}
					} else if (whichView == R.id.rlBirth) {
						tvBirth.setText(value);
					}
					// Applies the same one-time +10 completion bonus as onActivityResult, guarded
					// by the same isWanshan flag.
					if (!StringUtils.isEmpty(user.getNickName())
							&& !StringUtils.isEmpty(user.getBirthday())
							&& !StringUtils.isEmpty(user.getAddress())
							&& !isWanshan) {
						isWanshan = true;
						int scoreNew = MyUserData.getSharedPreferences4int(
								context, "score") + 10;
						int upNew = MyUserData.getSharedPreferences4int(
								context, "up") + 10;
						MyUserData.setSharedPreferences4int(context, "score",
								scoreNew);
						MyUserData.setSharedPreferences4int(context, "up",
								upNew);
						tvUp.setText(upNew + "");
					}
				} else if (result.getResponseCode().equals("201")) {
					UIController.ToastTextShort("用户唯一识别码为空", context);
				} else if (result.getResponseCode().equals("202")) {
					UIController.ToastTextShort("参数字段为空", context);
				} else if (result.getResponseCode().equals("203")) {
					UIController.ToastTextShort("昵称更新失败", context);
				} else if (result.getResponseCode().equals("204")) {
					UIController.ToastTextShort("性别更新失败", context);
				} else if (result.getResponseCode().equals("205")) {
					UIController.ToastTextShort("出生日期更新失败", context);
				} else if (result.getResponseCode().equals("206")) {
					UIController.ToastTextShort("地址更新失败", context);
				} else if (result.getResponseCode().equals("207")) {
					UIController.ToastTextShort("参数名称有误", context);
				} else if (result.getResponseCode().equals("208")) {
					UIController.ToastTextShort("用户唯一编码不存在或错误", context);
				}
			}
		}
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG named username + localUserPic in the external
	 * storage root, replacing any earlier file. A failed createNewFile is ignored because opening
	 * the stream creates or truncates the file anyway. If the stream cannot be opened, file is
	 * cleared so the caller skips the upload.
	 */
	private void saveMyBitmap(Bitmap mBitmap) { // 将bitmap转化为文件，便于上传
		String username = MyUserData.getSharedPreferences4str(context,
				"username");
		file = new File(Environment.getExternalStorageDirectory(), username
				+ localUserPic);
		try {
			file.createNewFile();
		} catch (IOException e1) {
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			file = null;
			return;
		}
		try {
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		} catch (Exception e) {
			return;
		}
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the larger of the rounded height and width ratios, or 1 when the image already fits.
	 * For a 1000 by 600 image and a 156 by 156 target, the height gives round(3.85) = 4 and the
	 * width round(6.41) = 6, so the result is 6. outHeight and outWidth must already be filled, as
	 * BitmapFactory does with inJustDecodeBounds.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);
			inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
		}
		return inSampleSize;
	}

	/**
	 * Back opens the home menu and finishes this screen, then still returns super's result for
	 * every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			HomeActivity.mResideMenu.openMenu();
			UserDetailActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
