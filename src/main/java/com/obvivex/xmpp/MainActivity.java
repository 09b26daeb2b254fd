/*
 * Runs an XMPP client screen that connects to the server, reacts to network changes and shows
 * device-binding results. Incoming message bodies reach paseInfo through MyOnServiceReceiver, and
 * paseInfo turns JSON messages into Handler codes. mHandler then updates the text view or starts a
 * connection. bindTv sends a bind request to a device and arms a 5-second failure message that a
 * "bind success" reply cancels. onDestroy sends an unbind request to that device before
 * disconnecting.
 */
package com.obvivex.xmpp;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvivex.xmpp.data.AsyncGetXmpInfo;
import com.obvivex.xmpp.receiver.NetworkStateReceiver;
import com.obvivex.xmpp.utils.Constants;
import com.obvivex.android.utils.ObviVexLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private EditText input_editex;
	private Button bind_button;
	private TextView rec_msg_textview;
	private XmppConnection xmppConnection;
	private NetworkStateReceiver networkStateReceiver;
	/**
	 * Target of the last bindTv call; unBindTv sends nothing while it is null.
	 */
	private String device = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		xmppConnection = new XmppConnection(this, new MyOnServiceReceiver());
		registerNetWorkReceiver();
		input_editex = (EditText) findViewById(R.id.input_editex);
		input_editex.setOnClickListener(this);
		bind_button = (Button) findViewById(R.id.bind_button);
		bind_button.setOnClickListener(this);
		rec_msg_textview = (TextView) findViewById(R.id.rec_msg_textview);
	}
	
	
	/**
	 * Creates a connection with no message receiver if none exists yet, then hands back whatever
	 * the connection's getXmpInfo returns.
	 */
	public AsyncGetXmpInfo getXmpInfo(){
		if (xmppConnection == null) {
			xmppConnection = new XmppConnection(this, null);
		}
		AsyncGetXmpInfo asyncGetXmpInfo = xmppConnection.getXmpInfo();
		return asyncGetXmpInfo;
	}
	
	/**
	 * Message codes: 1 fetches server info and connects, 3 shows bind success, 4 shows unbound, 5
	 * shows bind failure, and 6 shows the String carried in msg.obj. Built with the constructing
	 * thread's looper, so the text view is changed on that thread.
	 */
	private Handler mHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 1:
				getXmpInfo();//取得xmpp服务器相关信息并链接
				break;
			case 3:
				if (rec_msg_textview != null) {
					rec_msg_textview.setText("bind success");
				}
				break;
				
			case 4:
				if (rec_msg_textview != null) {
					rec_msg_textview.setText("unBind_To_TV");
				}
				break;
			case 5:
				if (rec_msg_textview != null) {
					rec_msg_textview.setText("bind failure");
				}
				break;
			case 6:
				if (rec_msg_textview != null) {
					String toString = (String) msg.obj;
					if (toString != null) {
						rec_msg_textview.setText(toString);
					}
				}
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Passes each received message body to paseInfo; the login result is only logged.
	 */
	private class MyOnServiceReceiver implements Constants.OnServiceReceiverMsg {

		@Override
		public void loginSuccess(boolean isSuccess) {
			ObviVexLog.i("*MainActivity*", "是否登录："+isSuccess);
		}

		@Override
		public void backMsg(String from, String msg) {
			ObviVexLog.i("*MainActivity*", "接收消息：" + msg );
			paseInfo(msg);
		}

		@Override
		public void sendMessageBackResult(String from, String msg) {
		}
		
	}
	
	/**
	 * Expects a JSON object with msgType. For "bind_device", remote_msg "bind success" posts code
	 * 3 and "unBind_To_TV" posts code 4. For "send_advert", the three fields are joined with "/"
	 * into one string, e.g. "u/p/t", which is posted as code 6.
	 */
	public void paseInfo(String xml_str){
		JSONObject jObject = null;
		String msgType = null;
		try {
			jObject = new JSONObject(xml_str);
			msgType = jObject.getString("msgType");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// A parse error or a missing msgType leaves msgType null, so the message is ignored.
		if (msgType != null && !"".equals(msgType)) {
			
			//绑定设备消息
			if (msgType.equals("bind_device")) {
				try {
					String remote_msg = jObject.getString("remote_msg");
					if ("bind success".equals(remote_msg)){
						if (mHandler != null) {
							// Cancels the pending timeout from bindTv so it cannot replace the
							// success text 5 seconds later.
							mHandler.removeMessages(5);
							mHandler.sendEmptyMessage(3);
						}
					}
					
					if ("unBind_To_TV".equals(remote_msg)){
						if (mHandler != null) {
							mHandler.sendEmptyMessage(4);
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			//发送广告信息
			if (msgType.equals("send_advert")) {
				try {
					String advert_browserUrl = jObject.getString("advert_browserUrl");
					String advert_picUrl = jObject.getString("advert_picUrl");
					String send_advert = jObject.getString("send_advert");
					
					StringBuffer sb = new StringBuffer();
					sb.append(advert_browserUrl).append("/").append(advert_picUrl)
					.append("/").append(send_advert);
					Message msg = new Message();
					msg.what = 6;
					msg.obj = sb.toString();
					mHandler.sendMessage(msg);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Listens for connectivity and Wi-Fi hotspot state broadcasts; the receiver is unregistered in
	 * onDestroy.
	 */
	private void registerNetWorkReceiver() {
		networkStateReceiver = new NetworkStateReceiver(new NetworkStateReceiver.NetworkStateListener(){

			@Override
			public void onNetworkEnabled() {
				if (mHandler != null) {
					ObviVexLog.i("*MainActivity*", "网络连接");
					// Clearing before re-posting merges a burst of network-up events into one
					// connect attempt, made 5 seconds after the last event.
					mHandler.removeMessages(1);
					mHandler.sendEmptyMessageDelayed(1, 5000);
				}
			}

			@Override
			public void onNetworkDisabled() {
				if (mHandler != null) {
					ObviVexLog.i("*MainActivity*", "网络断开");
					mHandler.removeMessages(2);
					mHandler.sendEmptyMessageDelayed(2, 1000);
				}
			}
			
		});
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		localIntentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		registerReceiver(networkStateReceiver, localIntentFilter);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Order matters here: first the queued connect is dropped, then the unbind request goes
		// out while the connection is still open, and only after that does the connection close.
		mHandler.removeMessages(1);
		unBindTv();
		if (xmppConnection != null) {
			xmppConnection.disConnection();
		}
		if (networkStateReceiver != null) {
			unregisterReceiver(networkStateReceiver);
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	/**
	 * Sends {"msgType":"remote_bind_dst","remote_username_dst":<own username>} to device and
	 * stores device for unBindTv. It then schedules code 5 after 5000 ms, which shows failure
	 * unless a success reply arrives first.
	 */
	public void bindTv(String device){
		 //监听绑定是否成功：超时未收到成功消息则显示绑定失败
		 XmppConnection xmppConnection = this.xmppConnection;
		try {
			if (xmppConnection != null) {
				String username = XmppConnection.getUserName(this);
				 JSONObject remtoe = new JSONObject();
				 try {
					 remtoe.put("msgType", "remote_bind_dst");
					 remtoe.put("remote_username_dst", username);
				 } catch (JSONException e) {
					 e.printStackTrace();
				 }
				 if (this.xmppConnection != null) {
					 this.device = device;
					 this.xmppConnection.sendMessage(device, remtoe.toString());
				 }
				 mHandler.removeMessages(5);
				 mHandler.sendEmptyMessageDelayed(5, 5000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the matching remote_unbind_dst message to the device stored by the last bindTv call.
	 */
	public void unBindTv(){
		 XmppConnection xmppConnection = this.xmppConnection;
		try {
			if (xmppConnection != null) {
				String username = XmppConnection.getUserName(this);
				 JSONObject remtoe = new JSONObject();
				 try {
					 remtoe.put("msgType", "remote_unbind_dst");
					 remtoe.put("remote_username_dst", username);
				 } catch (JSONException e) {
					 e.printStackTrace();
				 }
				 if (this.xmppConnection != null && device != null) {
					 this.xmppConnection.sendMessage(device, remtoe.toString());
				 }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
