/*
 * Collects the push server's host and port, key strings for the XMPP username and password, HTTP
 * endpoints on the same host, and the callback contracts and status strings passed between the
 * XMPP service and its callers.
 */
package com.obvivex.xmpp.utils;

import com.obvivex.xmpp.data.XmpInfo;

/**
 * <b>类名称：</b>Constants<br>
 * <b>类描述：</b>常量<br>
 */
public class Constants {

    public static final String LOGIN_SERVICE_IP = "push.tvservice.example";
    /**
     * Port paired with the host above for the XMPP connection.
     */
    public static final int LOGIN_SERVICE_PORT = 4646;

    public static final String OBVIVEX_XMP_PASSWORD = "obvivex_xmppassword";
    public static final String OBVIVEX_XMP_USERNAME = "obvivex_xmppusername";


    //获取用户
    public static final String GET_XMPP_USER = "http://push.tvservice.example:9090/reguser";
    //发送广播接口
    public static final String SEND_MSG = "http://push.tvservice.example:9090/sendmsg?id=demo&msg=睡觉了";
    //获取在线人的数量
    public static final String GET_ONLIVEUSER_COUNT="http://push.tvservice.example:9090/onlineuser?start=0&num=10";

    /**
     * Implemented by whoever receives results from the service: replies to sent chat messages,
     * incoming messages, and the login outcome.
     */
    public interface OnServiceReceiverMsg{
        void sendMessageBackResult(String from,String msg);//发送聊天信息返回
        void backMsg(String from,String msg);
        void loginSuccess(boolean loginSuccess);//是否成功登录
    }

    /**
     * Single-method callback that delivers an XmpInfo to the caller.
     */
    public interface OnXmpInter{
        void back(XmpInfo xmpInfo);
    }

    public class XXMPPType{
        public static final String NETBREAK="NETBREAK";//网络断
        public static final String LOGINSUCCESS="LOGINSUCCESS";//登录成功
        public static final String CONNFAIL="CONNFAIL";//连接失败
        public static final String CONNSUCCESS="CONNSUCCESS";//连接成功
        /**
         * The value "CONNECTOVER" differs from the field name, so compare against this constant
         * rather than a literal built from the name.
         */
        public static final String CONNOVER="CONNECTOVER";//连接关闭
        public static final String RECONNECT="RECONNECT";//重连信号
        public static final String STARTLOGIN="STARTLOGIN";//开始登录
        public static final String STARTCONN="STARTCONN";//开始连接
        public static final String LOGOUT="LOGOUT";
    }
}
