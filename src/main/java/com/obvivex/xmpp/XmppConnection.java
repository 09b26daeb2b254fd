package com.obvivex.xmpp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cyletro.headler.MessageHeadler;
import com.cyletro.headler.ResultHeadler;
import com.cyletro.server.MessageClient;
import com.cyletro.type.ConnInfoType;
import com.obvivex.xmpp.data.AsyncGetXmpInfo;
import com.obvivex.xmpp.data.XmpInfo;
import com.obvivex.xmpp.utils.Constants;
import com.obvivex.android.utils.ObviVexLog;
import com.obvivex.xmpp.utils.UserData;
import com.obvivex.ad.dst.xmpp.XmppUtils;

import java.util.Random;

public class XmppConnection {
	private final static String TAG = "XmppConnection";
	public String fromId;
	
	public String receiverMsg = null;
	public XmppConnectThread xmppConnectThread;
	
	private static final int STARTCONN = 1;
	private static final int CONNSUCCESS = 2;
	private static final int CONNFAIL = 3;
	private static final int RECONNECT = 4;
	private static final int NETBREAK = 5;
	private static final int CONNOVER = 6;
	private static final int STARTLOGIN = 7;
	private static final int LOGINSUCCESS = 8;
	private static final int RECEIVER_MSG = 9;
	private static final int RESTART_CONNECTION =10 ;
	private static final int LOGOUT = 11;
	
	public boolean isXmppConnect = false;
	private boolean isClose = false;
	
	private static final int RESTART_CONNECTION_TIME = 10000;

	private Constants.OnServiceReceiverMsg onServiceReceiverMsg;
	
	private MessageClient messageClient;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STARTCONN:
				
				isXmppConnect = true;
				isClose = false;
				mHandler.removeMessages(RESTART_CONNECTION);
			
				break;

			case CONNSUCCESS:
			
				isXmppConnect = true;
				isClose = false;
				mHandler.removeMessages(RESTART_CONNECTION);
				break;

			case CONNFAIL:
				
				mHandler.removeMessages(RESTART_CONNECTION);
				break;

			case RECONNECT:
				
				isXmppConnect = true;
				isClose = false;
				mHandler.removeMessages(RESTART_CONNECTION);
				break;

			case NETBREAK:
				
				mHandler.removeMessages(RESTART_CONNECTION);
				break;

			case CONNOVER:
				
				isXmppConnect = false;
				isClose = false;
				mHandler.removeMessages(RESTART_CONNECTION);
				
				
				break;

			case STARTLOGIN:
				
				break;

			case LOGINSUCCESS:
				isXmppConnect = true;
				isClose = false;
				mHandler.removeMessages(RESTART_CONNECTION);
				if (null != onServiceReceiverMsg) {
					onServiceReceiverMsg.loginSuccess(true);
					Log.i("hello", "登录成功");
					// 登录成功
				}

				break;
			case RESTART_CONNECTION:
					if(isClose)return;
				ObviVexLog.i(TAG, "开始重连");
				disConnection();
				getXmpInfo();
				break;
				
				
				
			case RECEIVER_MSG:
				if (null != receiverMsg&&!"".equals(receiverMsg)) {
					if(null != onServiceReceiverMsg){
						onServiceReceiverMsg.backMsg(fromId, receiverMsg);
					}
					
				}
				break;

				
			
			}
		}
	};
	public Context mContext;

	public XmppConnection(Context mContext, Constants.OnServiceReceiverMsg onServiceReceiverMsg) {
		this.mContext = mContext;
		this.onServiceReceiverMsg = onServiceReceiverMsg;
	}

	public AsyncGetXmpInfo getXmpInfo() {
		AsyncGetXmpInfo xAsyncGetXmpInfo = null;
		if (!isXmppConnect) {
			String username = UserData.getSharedPreferences(mContext, "obvivex_xmppusername");
			String password = UserData.getSharedPreferences(mContext, "obvivex_xmppassword");
			Log.i("hello", "username=" + username);
			if (null != username && !"".equals(username) && null != password && !"".equals(password)) {
				ObviVexLog.i(TAG, "local user：" + username);
				startConnection(username, password);
			} else {
				
				StringBuffer sb = new StringBuffer();
				sb.append(XmppUtils.getDeviceId(mContext)).append(XmppUtils.getRandomString(3));
				xAsyncGetXmpInfo = new AsyncGetXmpInfo(mContext, sb.toString(), new Constants.OnXmpInter() {

					@Override
					public void back(XmpInfo xmpInfo) {
						
						if (null != xmpInfo ) {
							XmpInfo mXmpInfo = xmpInfo;
							ObviVexLog.i(TAG, "create user：" + mXmpInfo.username);
							UserData.setSharedPreferences(mContext, "obvivex_xmppusername", mXmpInfo.username);
							UserData.setSharedPreferences(mContext, "obvivex_xmppassword", mXmpInfo.password);
							startConnection(mXmpInfo.username, mXmpInfo.password);
							Log.i("hello", "username=" + username);
						} 
					}
				});
				xAsyncGetXmpInfo.execute("");	
				
			}
		}
		return xAsyncGetXmpInfo;
	}

	private void startConnection(String userName, String userPwd) {
		xmppConnectThread = new XmppConnectThread(userName, userPwd);
		if (!xmppConnectThread.isAlive())
			xmppConnectThread.start();
	}

	public void disConnection() {
		isXmppConnect = false;
		isClose = true;
		if (null != messageClient) {
			messageClient.close();
			messageClient = null;
		}
		if (null != xmppConnectThread) {
			xmppConnectThread = null;
		}
		if (null != mHandler) {
			mHandler.removeMessages(RECEIVER_MSG);
			mHandler.removeMessages(STARTCONN);
			mHandler.removeMessages(CONNSUCCESS);
			mHandler.removeMessages(CONNFAIL);
			mHandler.removeMessages(RECONNECT);
			mHandler.removeMessages(NETBREAK);
			mHandler.removeMessages(CONNOVER);
			mHandler.removeMessages(STARTLOGIN);
			mHandler.removeMessages(LOGINSUCCESS);
			mHandler.removeMessages(RESTART_CONNECTION);
		}
	}

	private synchronized void initMessageClient(String userName, String userPwd) {
		messageClient = new MessageClient() {

			@Override
			public void connectInfo(ConnInfoType msg) {// 连接信息

				if (null != msg) {
					String str = msg.name();

					if (null != str && !"".equals(str))
						parseMessageClientConReceiver(str);
				}

			}

		};
		messageClient.setUserInfo(userName, userPwd);
		messageClient.setNetInfo("push.example", 4646);
		messageClient.setKeeplive(60000);
		messageClient.setReConnectTime(0);
		messageClient.addHeadler(new MyMessage());
		messageClient.addHeadler(new MyResultHeadler());
		try {

			if (!isXmppConnect) {
				messageClient.start();
				ObviVexLog.i(TAG, "==start()==");
			}

		} catch (Exception e) {
			ObviVexLog.i(TAG, "连接失败" + e.toString());
			boolean flag = XmppUtils.isNetworkConnected(mContext);
			ObviVexLog.i(TAG, "网络是否连接" + flag);
			if (null != mHandler && flag) {
				isXmppConnect = false;
				isClose = false;
				Random random = new Random();
				mHandler.removeMessages(RESTART_CONNECTION);
				int randomTime = (random.nextInt(10) + 11) * 1000;
				ObviVexLog.i(TAG, "重连时间" + randomTime);
				mHandler.sendEmptyMessageDelayed(RESTART_CONNECTION,randomTime);
				
			}

		}
	}


	private void parseMessageClientConReceiver(String msg) {

		
		if ("LOGOUT".equals(msg)) {
			ObviVexLog.i(TAG, "强制退出");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(LOGOUT);
			}
		}
		
		if ("NETBREAK".equals(msg)) {
			ObviVexLog.i(TAG, "网络错误");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(NETBREAK);
			}
		}

		if ("STARTCONN".equals(msg)) {
			ObviVexLog.i(TAG, "开始连接");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(STARTCONN);
			}
		}
		if ("CONNSUCCESS".equals(msg)) {
			ObviVexLog.i(TAG, "连接成功");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(CONNSUCCESS);
			}
		}
		if ("CONNFAIL".equals(msg)) {
			ObviVexLog.i(TAG, "连接失败");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(CONNFAIL);
			}
		}

		if ("RECONNECT".equals(msg)) {
			ObviVexLog.i(TAG, "重新连接");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(RECONNECT);
			}
		}

		if ("STARTLOGIN".equals(msg)) {
			ObviVexLog.i(TAG, "开始登录");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(STARTLOGIN);
			}
		}
		if ("LOGINSUCCESS".equals(msg)) {
			ObviVexLog.i(TAG, "登陆成功");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(LOGINSUCCESS);
			}
		}

		if ("CONNECTOVER".equals(msg)) {
			ObviVexLog.i(TAG, "连接结束");
			if (null != mHandler) {
				mHandler.sendEmptyMessage(CONNOVER);
			}
		}
	}


	private class XmppConnectThread extends Thread {
		private String userName;
		private String userPwd;

		public XmppConnectThread(String userName, String userPwd) {
			super();
			this.userName = userName;
			this.userPwd = userPwd;
		}

		@Override
		public void run() {

			super.run();
			if (!isXmppConnect) {
				initMessageClient(userName, userPwd);
			}

		}
	}

	public String sendMessage(String user, String msg) {
		String msgId = null;

		if (null != messageClient)
			msgId = messageClient.sengMsgByUserId(user, msg);
		return msgId;
	}

	public static String getUserName(Context context) {
		String userName = UserData.getSharedPreferences(context, "obvivex_xmppusername");
		return userName;
	}

	public static String getUserPwd(Context context) {
		String userPwd = UserData.getSharedPreferences(context, "obvivex_xmppassword");
		return userPwd;
	}

	private class MyMessage extends MessageHeadler {

		@Override
		public void receive(String from, String msg) {
			ObviVexLog.i(TAG, "receiver message from ：" + from);

			ObviVexLog.i(TAG, "receiver message msg ：" + msg);
			fromId =from;
			receiverMsg = msg;
			if (!TextUtils.isEmpty(receiverMsg) && null != mHandler) {
				mHandler.sendEmptyMessage(RECEIVER_MSG);
			}
		}

	}

	private class MyResultHeadler extends ResultHeadler {

		@Override
		public void track(String msgId, String state) {
		
			if(null != onServiceReceiverMsg){
				onServiceReceiverMsg.sendMessageBackResult(msgId,state);
				
			}

		}

	}

}
