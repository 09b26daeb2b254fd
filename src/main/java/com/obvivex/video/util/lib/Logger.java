package com.obvivex.video.util.lib;

import com.obvivex.android.utils.ObviVexLog;

/**
 * 日志输出（同ObviVexLog）
 */
public class Logger extends ObviVexLog {
}
