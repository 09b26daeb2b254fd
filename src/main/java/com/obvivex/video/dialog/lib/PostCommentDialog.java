/*
 * Lets the user type a comment of up to 300 characters and post it for one video. A TextWatcher
 * keeps a remaining-character counter and trims input beyond the limit. The submit button picks
 * the video id and sends the text through AsyncAddComment on a background executor. On a success
 * code it clears the field and tells the registered listener to add the data. Only the
 * three-argument constructor stores the context and videoBaseInfo that submitting needs.
 */
package com.obvivex.video.dialog.lib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.android.utils.ObviVexLog;
import com.obvivex.video.async.lib.AsyncAddComment;
import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.Constants;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

public class PostCommentDialog extends Dialog implements View.OnClickListener,
		TextWatcher {
	private Context context;
	private Toast toast;

	/**
	 * Holds the sequence captured in beforeTextChanged; afterTextChanged compares its length with
	 * the 300 limit.
	 */
	private CharSequence temp;
	private int editStart;
	private int editEnd;
	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;
	/**
	 * Called with true after a successful post, so it must be set before any comment succeeds.
	 */
	private Inter.OnAddCommentInterToAddData addCommentInterToAddData;

	public void setAddCommentInterToAddData(
			Inter.OnAddCommentInterToAddData addCommentInterToAddData) {
		this.addCommentInterToAddData = addCommentInterToAddData;
	}

	public PostCommentDialog(Context context) {
		super(context);
		toast = new Toast(context);
	}

	public PostCommentDialog(Context context, int theme,
			VideoBasePageInfo.VideoBaseInfo videoBaseInfo) {
		super(context, theme);
		this.context = context;
		this.videoBaseInfo = videoBaseInfo;
		toast = new Toast(context);
	}

	public EditText videoDetailsFilmCriticEdit;
	private ImageButton videoDetailsSubmit;
	private TextView videoDetailsNumber;
	/**
	 * Not assigned in this class; the code that shows the dialog must set it before submit is
	 * pressed, because onClick uses it to hide the keyboard.
	 */
	public InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_comment_dialog);
		videoDetailsFilmCriticEdit = (EditText) findViewById(R.id.videoDetailsFilmCriticEdit);
		videoDetailsSubmit = (ImageButton) findViewById(R.id.videoDetailsSubmit);
		videoDetailsNumber = (TextView) findViewById(R.id.videoDetailsNumber);
		videoDetailsSubmit.setOnClickListener(this);
		videoDetailsFilmCriticEdit.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.videoDetailsSubmit) {
			String id;
			// TextUtils.isEmpty treats null and "" alike, so an absent id falls back to videoId.
			if (TextUtils.isEmpty(videoBaseInfo.id)) {
				id = videoBaseInfo.videoId;
			} else {
				id = videoBaseInfo.id;
			}
			addComment(id, Constants.VideoClassIdType.getVideoType(videoBaseInfo.classId)
					, videoDetailsFilmCriticEdit.getText().toString().trim());
			imm.hideSoftInputFromWindow(videoDetailsFilmCriticEdit.getWindowToken(), 0);// 隐藏输入法键盘
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		editStart = videoDetailsFilmCriticEdit.getSelectionStart();
		editEnd = videoDetailsFilmCriticEdit.getSelectionEnd();
		Logger.out("post:" + temp.length());
		// Over the limit, the text from just before the cursor to the selection end is deleted,
		// written back into the field, and the cursor is moved to the old start.
		if (temp.length() > 300) {
			UIController.ToastTextShort(context, toast, "已超出输入范围");
			s.delete(editStart - 1, editEnd);
			int tempSelection = editStart;
			videoDetailsFilmCriticEdit.setText(s);
			videoDetailsFilmCriticEdit.setSelection(tempSelection);
		} else {
			// Otherwise the counter shows the characters left; for example, 120 typed shows 180.
			videoDetailsNumber.setText("" + (300 - temp.length()));
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		temp = s;
		Logger.out("beforeTextChanged");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.out("post:" + s);
	}

	private void addComment(String volumeId, String type, String content) {
		// Sends the login token stored in shared preferences under "token" along with the comment.
		String sSharedPreferences = UserData.getSharedPreferences(context,
				"token");
		AsyncAddComment asyncAddComment = new AsyncAddComment(context,
				volumeId, type, content, sSharedPreferences,
				new Inter.OnAddCommentInter() {

					@Override
					public void back(BaseInfo baseInfo) {
						ObviVexLog.d(baseInfo.toString());
						// Only the code "SCC_002" counts as success. Any other code shows a
						// failure toast, keeps the text for another try and does not call the
						// listener.
						if ("SCC_002".equals(baseInfo.code)) {
							UIController.ToastTextShort(context, toast, "评论成功");
							videoDetailsFilmCriticEdit.setText("");
							videoDetailsNumber.setText("300");
							addCommentInterToAddData.back(true);
						} else {
							UIController.ToastTextShort(context, toast, "添加评论失败");
						}

			}
		});
		// The request runs on UserData.FULL_TASK_EXECUTOR, and its result arrives later through
		// back.
		asyncAddComment.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
}
