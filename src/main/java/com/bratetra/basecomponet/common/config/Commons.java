/*
 * Application-wide constants: offline data and unzip directories, the unzip password, network
 * timeouts in milliseconds, image, JSON and map cache paths and limits, image URL suffixes, the
 * default language code, and WeChat, QQ and Sina app credentials. All are static final primitives
 * or strings, so the compiler copies their values into each class that reads them, and every such
 * class must be recompiled after a value here changes. Sizes are bytes or seconds held in int: the
 * image cache is 200 * 1024 * 1024 = 209,715,200 bytes, and the long-lived JSON cache time is
 * 94,608,000 seconds.
 */
package com.bratetra.basecomponet.common.config;

/**
 * 用于设置项目中常用的应用常量
 */
public class Commons {

	/**
	 * Compile-time switch fixed at true; a branch guarded by it compiles with no runtime test.
	 */
	public static final boolean DO_STATISTICS = true;

	/**
	 * Compile-time switch fixed at true, handled like DO_STATISTICS.
	 */
	public static final boolean DETECT_NETWORK = true;


	/** 离线数据根目录 */
	public static final String OFFLINE_DATA_ROOT_DIR = "scenics";

	/** 离线数据的解压目录 */
	public static final String UNZIPED_OFFLINE_DATA_DIR = "scenic";

	/** 数据解压密码 */
	public static final String ZIP_PWD = "YOUR_ZIP_PASSWORD";



	/** 网络访问请求超时时间（毫秒） */
	public static final int REQUEST_TIME_OUT = 10000;

	/** 网络访问返回超时时间（毫秒） */
	public static final int RESPONSE_TIME_OUT = 10000;

	/** 支付结果查询服务器地址 */
	public static final String PAY_CHECK_URL = "http://localhost:18090/";

	/** Image缓存大小 */
	public static final int IMAGE_CACHE_DISC_SIZE = 200 * 1024 * 1024;
	
	/** Image缓存路径 */
	public static final String IMAGE_CACHE_DIR = "/cache/image";
	
	/** JSON数据缓存路径 */
	public static final String JSON_CACHE_DIR = "/cache/json";

	/** 地图缓存路径 */
	public static final String MAP_CACHE_DIR = "/cache/map";

	/** 地图缓存大小 */
	public static final int MAP_CACHE_MAX_SIZE = 5 * 1024;

	/** JSON数据默认缓存大小 */
	public static final int JSON_CACHE_MAX_SIZE = 50 * 1024 * 1024;

	/** JSON数据缓存文件数量 */
	public static final int JSON_CACHE_MAX_COUNT = Integer.MAX_VALUE;

	/** JSON数据默认缓存时间，单位为秒，默认为3个小时 */
	public static final int JSON_CACHE_TIME = 3 * 3600;

	/** JSON数据默认缓存时间，单位为秒，默认为3年 */
	public static final int JSON_CACHE_TIME_MYDATA = 3 * 365 * 24 * 3600;

	/** 图片显示模式 */
	public static final String IMAGE_SHOW_MODE = "/interlace/1";

	/** 图片显示大小 */
	public static final String IMAGE_SHOW_LIMITE = "?imageView2/0/w/";

	/** 默认语言 */
	public static final int LANGUAGE_CODE = 1;

	//微信appid
	public static final String WEIXIN_ID = "YOUR_WEIXIN_APP_ID";
	//微信AppSecret
	public static final String WEIXIN_SECRET = "YOUR_WEIXIN_APP_SECRET";

	//QQappid
	public static final String QQ_ID = "YOUR_QQ_APP_ID";
	//QQ AppKey
	public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

	//微博appid
	public static final String SINA_ID = "YOUR_SINA_APP_ID";
	//新浪 AppSecret
	public static final String SINA_SECRET = "YOUR_SINA_APP_SECRET";

}
