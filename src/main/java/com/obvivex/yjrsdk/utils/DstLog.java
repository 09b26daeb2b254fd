package com.obvivex.yjrsdk.utils;

import com.obvivex.android.utils.ObviVexLog;

/**
 * 电视通日志（同ObviVexLog）
 */
public class DstLog extends ObviVexLog {
}
