package com.cyletro.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyletro.headler.AbstractHeadler;
import com.cyletro.headler.MessageHeadler;
import com.cyletro.headler.ResultHeadler;
import com.cyletro.type.ConnInfoType;
import com.obvivex.ad.dst.xmpp.XmpInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.ObviVexJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import pushserver.PushServer;

public class MessageClientPushTest {
	private PushServer server;
	private final List<MessageClient> clients = new ArrayList<MessageClient>();

	@Before
	public void startServer() throws Exception {
		server = new PushServer(4646, 9090, 9096);
		server.start();
	}

	@After
	public void stopAll() {
		for (MessageClient c : clients) {
			c.close();
		}
		server.stop();
	}

	@Test
	public void loggedInClientGetsTheMessageAndTheSenderItsResult() throws Exception {
		XmpInfo phone = register("phone");
		XmpInfo tv = register("tv");
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
		BlockingQueue<ConnInfoType> tvEvents = new LinkedBlockingQueue<ConnInfoType>();
		BlockingQueue<ConnInfoType> phoneEvents = new LinkedBlockingQueue<ConnInfoType>();
		start(tv.username, tv.password, 0, new MessageHeadler() {
			@Override
			public void receive(String from, String msg) {
				received.add(from + ":" + msg);
			}
		}, tvEvents);
		MessageClient phoneClient = start(phone.username, phone.password, 0, new ResultHeadler() {
			@Override
			public void track(String messageid, String result) {
				results.add(messageid + ":" + result);
			}
		}, phoneEvents).client;
		await(tvEvents, ConnInfoType.STARTCONN, ConnInfoType.CONNSUCCESS, ConnInfoType.STARTLOGIN, ConnInfoType.LOGINSUCCESS);
		await(phoneEvents, ConnInfoType.STARTCONN, ConnInfoType.CONNSUCCESS, ConnInfoType.STARTLOGIN, ConnInfoType.LOGINSUCCESS);

		String id = phoneClient.sengMsgByUserId(tv.username, "{\"msgType\":\"bind_device\",\"remote_msg\":\"绑定\"}");

		assertEquals(phone.username + ":{\"msgType\":\"bind_device\",\"remote_msg\":\"绑定\"}", received.poll(5, TimeUnit.SECONDS));
		assertEquals(id + ":SUCCESS", results.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void droppedConnectionReconnectsAndLogsInAgain() throws Exception {
		XmpInfo phone = register("phone");
		BlockingQueue<ConnInfoType> events = new LinkedBlockingQueue<ConnInfoType>();
		start(phone.username, phone.password, 1001, null, events);
		await(events, ConnInfoType.STARTCONN, ConnInfoType.CONNSUCCESS, ConnInfoType.STARTLOGIN, ConnInfoType.LOGINSUCCESS);

		server.stop();
		server.start();

		await(events, ConnInfoType.NETBREAK, ConnInfoType.RECONNECT, ConnInfoType.STARTCONN, ConnInfoType.CONNSUCCESS,
				ConnInfoType.STARTLOGIN, ConnInfoType.LOGINSUCCESS);
	}

	@Test
	public void wrongPasswordIsLoggedOutWithoutRetry() throws Exception {
		XmpInfo phone = register("phone");
		BlockingQueue<ConnInfoType> events = new LinkedBlockingQueue<ConnInfoType>();
		Started started = start(phone.username, phone.password + "x", 1001, null, events);

		await(events, ConnInfoType.STARTCONN, ConnInfoType.CONNSUCCESS, ConnInfoType.STARTLOGIN, ConnInfoType.LOGOUT,
				ConnInfoType.CONNECTOVER);
		started.thread.join(5000);
		assertFalse(started.thread.isAlive());
	}

	private static XmpInfo register(String mac) throws Exception {
		return ObviVexJson.fromJson(XmpInfo.class, HttpConnect.getConnection("http://localhost:9096/plugins/cooge/newuser?MAC=" + mac));
	}

	private static void await(BlockingQueue<ConnInfoType> events, ConnInfoType... expected) throws InterruptedException {
		for (ConnInfoType e : expected) {
			assertEquals(e, events.poll(5, TimeUnit.SECONDS));
		}
	}

	private static class Started {
		MessageClient client;
		Thread thread;
	}

	private Started start(String user, String password, long reConnectTime, AbstractHeadler headler,
			final BlockingQueue<ConnInfoType> events) {
		final Started started = new Started();
		started.client = new MessageClient() {
			@Override
			public void connectInfo(ConnInfoType ct) {
				events.add(ct);
			}
		};
		started.client.setUserInfo(user, password).setNetInfo("localhost", 4646);
		started.client.setReConnectTime(reConnectTime);
		if (headler != null) {
			started.client.addHeadler(headler);
		}
		clients.add(started.client);
		started.thread = new Thread() {
			public void run() {
				try {
					started.client.start();
				} catch (Exception e) {
					// start() ends with an exception once the connection is over
				}
			}
		};
		started.thread.start();
		return started;
	}
}
