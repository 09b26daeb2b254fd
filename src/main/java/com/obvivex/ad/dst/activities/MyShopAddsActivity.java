/*
 * Shows and edits the user's delivery details: address, phone and consignee. getExtra takes the
 * values from a serializable "receiveInfo" extra, or builds them from saved preferences when the
 * extra is absent. The top bar's right button is a two-state toggle whose label text is the state:
 * "修改" unlocks the fields and "完成" validates them and starts MyTask0. MyTask0 sends the edited
 * values, and on a "200" reply it saves the returned values to preferences and closes the screen.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.utills.LoadingDialogUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.AddUserReceiveInfo;

public class MyShopAddsActivity extends Activity implements View.OnClickListener{
	private Context context;
	private EditText my_shop_adds_ad;
	private EditText my_shop_adds_phone;
	private EditText my_shop_adds_people;
	private TopBar topBar;
	/**
	 * Supplies the initial field texts and the receive uuid that MyTask0 sends back when saving.
	 */
	ReceiveInfo receiveInfo;
	private LoadingDialogUtil loading;
	private MyTask0 mTask0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_shop_adds);
		context = this;
		loading = new LoadingDialogUtil(context);
		my_shop_adds_ad = (EditText) findViewById(R.id.my_shop_adds_ad);
		my_shop_adds_phone = (EditText) findViewById(R.id.my_shop_adds_phone_name);
		my_shop_adds_people = (EditText) findViewById(R.id.my_shop_adds_people_name);
		LinearLayout my_shop_adds_LinearLayout = (LinearLayout) findViewById(R.id.my_shop_adds_LinearLayout);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				finish();
			}
		});
		mSildingFinishLayout.setTouchView(my_shop_adds_LinearLayout);
		
		getExtra();
		initViewData();
		initTopBar();
	}
	
	private void getExtra() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			receiveInfo = (ReceiveInfo) bundle.getSerializable("receiveInfo");
		}
		
		// With no extra, the same preference keys that a successful save writes are read back,
		// plus "user_order_id" for the receive uuid.
		if(receiveInfo==null){
			receiveInfo = new ReceiveInfo();
			receiveInfo.setConsignee(MyUserData.getSharedPreferences4str(context, "user_order_name"));
			receiveInfo.setContact(MyUserData.getSharedPreferences4str(context, "user_order_phone"));
			receiveInfo.setDeliveryAddress(MyUserData.getSharedPreferences4str(context, "user_order_add"));
			receiveInfo.setReceiveUuid(MyUserData.getSharedPreferences4str(context, "user_order_id"));
		}
	}
	private void initViewData() {
		my_shop_adds_ad.setText(receiveInfo.getDeliveryAddress());
		my_shop_adds_phone.setText(receiveInfo.getContact());
		my_shop_adds_people.setText(receiveInfo.getConsignee());
	}
	/**
	 * 初始化Topbar
	 */
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.tvRight.setText("修改");
		topBar.btnRight.setOnClickListener(this);
	}
	/**
	 * Locks or unlocks all three fields, then puts the cursor in the consignee field at the length
	 * of its trimmed text.
	 */
	private void enableEdit(boolean flag) {
		my_shop_adds_ad.setEnabled(flag);
		my_shop_adds_phone.setEnabled(flag);
		my_shop_adds_people.setEnabled(flag);
		my_shop_adds_people.setSelection(my_shop_adds_people.getText().toString().trim().length());
	}
	@Override
	public void onClick(View v) {
		if( v == topBar.btnRight){
			//点击修改后,信息可以编辑
			if(topBar.tvRight.getText().toString().trim().equals("修改")){
				enableEdit(true);
				topBar.tvRight.setText("完成");
			}else if(topBar.tvRight.getText().toString().trim().equals("完成")){//检查手机号码是否可用,检查收获地址是否可用,收获人
				
				//请输入收货人电话
				if( StringUtils.isEmpty(my_shop_adds_phone.getText().toString().trim())){
					UIController.ToastTextShort("请输入手机号", context);
				}else if(StringUtils.isEmpty(my_shop_adds_people.getText().toString().trim())){
					UIController.ToastTextShort("请输入收货人", context);
				}else if(StringUtils.isEmpty(my_shop_adds_ad.getText().toString().trim())){
					UIController.ToastTextShort("请输入收货地址", context);
				}else if(!StringUtils.checkAdd(my_shop_adds_ad.getText().toString().trim(),12,50)){
					UIController.ToastTextShort("请输入正确的收货地址,12-50个字符之间", context);
				}else if(!StringUtils.isPhone(my_shop_adds_phone.getText().toString().trim())){
					UIController.ToastTextShort("请输入正确的手机号", context);
				}else{	//访问接口
					// The dialog shown here is dismissed in MyTask0's onPostExecute whatever the
					// result.
					loading.Show();
					doTask0();
				}
			}
			
		}
	}
	
	/**
	 * Cancelling the running task stops its onPostExecute from running, so a repeated save reports
	 * only the newest result.
	 */
	public void doTask0(){
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	
	//收货人地址	deliveryAddress
	//接收人姓名	consignee
	//联系电话	contact
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		@Override
		protected Response doInBackground(Object... params) {
			// The request uses the trimmed field text at the moment the task runs, the user id
			// stored under "uuid", and the receive uuid loaded in getExtra.
			ReceiveInfo receiveInfo_param = new ReceiveInfo();
			receiveInfo_param.setUesrUuid(MyUserData.getSharedPreferences4str(context, "uuid"));
			receiveInfo_param.setConsignee(my_shop_adds_people.getText().toString().trim());
			receiveInfo_param.setContact(my_shop_adds_phone.getText().toString().trim());
			receiveInfo_param.setDeliveryAddress(my_shop_adds_ad.getText().toString().trim());
			receiveInfo_param.setReceiveUuid(receiveInfo.getReceiveUuid());//receive_uuid
			Response response = AddUserReceiveInfo.changeUserReceiveInfo4Response(receiveInfo_param);
			return response;
		}
		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// Whatever the result, the fields lock again and the label returns to "修改", so after a
			// failure the user must press it again to retry.
			enableEdit(false);
			topBar.tvRight.setText("修改");
			loading.Dismiss();
			// Success requires response code "200" and a non-null data object; anything else,
			// including a null response, shows the network-error toast.
			if(result!=null&&!StringUtils.isEmpty(result.getResponseCode()) &&result.getResponseCode().equals("200") && result.data!=null ){
				// This local shadows the field, so the saved preferences hold the server's
				// returned values rather than the typed ones; "user_order_id" is not written.
				ReceiveInfo receiveInfo = (ReceiveInfo) result.data;
				MyUserData.setSharedPreferences4str(context, "user_order_add", receiveInfo.getDeliveryAddress());
				MyUserData.setSharedPreferences4str(context, "user_order_name", receiveInfo.getConsignee());
				MyUserData.setSharedPreferences4str(context, "user_order_phone", receiveInfo.getContact());
				finish();
			}else{
				UIController.ToastTextShort("网络异常", context);
			}
		}
	}
	 
	
}
