/*
 * Holds global switches for detailed logging, file output and console output, the log file
 * location and names, a 100-entry log cap and a success code.
 */
package top.melmevex.kangaroofit.util;

import android.os.Environment;

public class CommConfig {

	public static boolean LOG_DEBUG = true;//调试开关：控制明细日志是否打印
	public static boolean LOG_OUTFILE = true;//调试开关：控制日志是否输出写入文件
	public static boolean LOG_LOGCAT = true;//调试开关：控制日志是否输出到控制台
    public static int LOG_MAXSIZE = 100;//日志存储的最大条数
	/**
	 * Resolved once, when the class loads, from the external storage root.
	 */
	public static String LOG_FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Vcontrol/";
	public static String LOG_NAME = "vcontrol.log";
	public static String LOG_SYSTEM_NAME = "system.log";
	public static final int METHOD_SUCCESS = 1;
}
