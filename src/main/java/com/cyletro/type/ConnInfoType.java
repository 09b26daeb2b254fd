/*
 * Connection and login events, from network loss and reconnect through login success to logout.
 */
package com.cyletro.type;

public enum ConnInfoType {
	//网络断开 ，重连，连接成功
	NETBREAK,RECONNECT,CONNSUCCESS,CONNFAIL,STARTCONN, CONNECTOVER, LOGINSUCCESS,STARTLOGIN,LOGOUT;
}
