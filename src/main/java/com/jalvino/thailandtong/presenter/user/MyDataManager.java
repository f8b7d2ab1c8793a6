/*
 * Deletes the cached "my data" JSON file so the next read loads fresh data.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.bratetra.basecomponet.common.config.Commons;

import java.io.File;

/**
 * 用户“我的数据”在JSON缓存中的副本
 */
public class MyDataManager {

	/** “我的数据”的缓存文件名 */
	public static final String MY_DATA_CACHE_NAME = "mydata";

	private Activity activity;

	public MyDataManager(Activity activity) {
		this.activity = activity;
	}

	/** 删除缓存，下次读取时重新加载 */
	public void clearMyDataCache() {
		// The path is the files dir string joined directly to Commons.JSON_CACHE_DIR, so that
		// constant must supply its own separators. delete() returns false without throwing when
		// the file is absent.
		new File(activity.getFilesDir() + Commons.JSON_CACHE_DIR, MY_DATA_CACHE_NAME).delete();
	}
}
