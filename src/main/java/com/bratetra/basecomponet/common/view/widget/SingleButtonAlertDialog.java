/*
 * A centered, borderless dialog with a title, two content lines and one confirm button. The text
 * setters only store strings. onCreate copies them into the views once, when the dialog is first
 * shown, so setters called after that do not change the visible text. Tapping confirm notifies the
 * optional listener and then dismisses the dialog.
 */
package com.bratetra.basecomponet.common.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.open.cropb.R;

/**
 * 只有一个确认按钮的提示对话框
 * 
 */
public class SingleButtonAlertDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Pending texts. Null or empty values keep whatever text the layout defines.
	 */
	private String  titleText;
	private String confirmText;
	private String contentText;
	private String contentText2;
	
	private TextView confirm;
	
	private TextView title;
	private TextView alertContent;
	private TextView alertContent2;

	private AlertDialogClickListener clickListener;
	
	public void setAlertDialogClickListener(AlertDialogClickListener listener){
		this.clickListener = listener;
	}

	/**
	 * mMetrics is ignored, so this does the same as the one-argument constructor.
	 */
	public SingleButtonAlertDialog(Context context, DisplayMetrics mMetrics) {
		super(context, R.style.CustomDialogStyle);
	}
	public SingleButtonAlertDialog(Context context) {
		super(context, R.style.CustomDialogStyle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.muojcaj.wemkt.R.layout.layout_single_button_alert_dialog);
		// Runs after setContentView, once the window has its content, to adjust the window's
		// padding, gravity and background.
		init();
		// The view IDs come from two different R classes and must match the IDs in the inflated
		// layout, or findViewById returns null and the following calls fail.
		title = findViewById(com.muojcaj.wemkt.R.id.tv_alert_title);
		confirm = findViewById(R.id.tv_confirm);
		alertContent = findViewById(R.id.tv_alert_content);
		alertContent2 = findViewById(com.muojcaj.wemkt.R.id.tv_alert_content2);
		confirm.setOnClickListener(this);
		// TextUtils.isEmpty treats both null and "" as empty, so an unset text leaves the layout
		// default in place.
		if(!TextUtils.isEmpty(titleText)){
			title.setText(titleText);
		}
		if(!TextUtils.isEmpty(confirmText)){
			confirm.setText(confirmText);
		}
		if(!TextUtils.isEmpty(contentText)){
			alertContent.setText(contentText);
		}
		if(!TextUtils.isEmpty(contentText2)){
			alertContent2.setText(contentText2);
		}
	}

	private void init() {
		Window dialogWindow = this.getWindow(); // 获得dialog的window窗口
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
	}
	
	public void setTitleText(String text){
		this.titleText = text;
	}
	
	/**
	 * Resolves the string at call time, so a bad resource id throws here, not in onCreate.
	 */
	public void setTitleText(int res){
		this.titleText = getContext().getResources().getString(res);
	}

	public void setConfirmText(String text){
		this.confirmText = text;
	}
	
	public void setConfirmText(int res){
		this.confirmText = getContext().getResources().getString(res);
	}
	
	public void setAlertContentText(String content){
		this.contentText = content;
	}

	public void setAlertContentText2(String content){
		this.contentText2 = content;
	}
	
	public void setAlertContentText(int res){
		this.contentText = getContext().getResources().getString(res);
	}

	@Override
	public void onClick(View v) {
		// Only tv_confirm has this listener attached, so the default case does nothing.
		switch (v.getId()) {
		case R.id.tv_confirm:
			// The listener runs before dismiss(), while the dialog is still showing.
			if(clickListener != null)
				clickListener.clickConfirm();
			dismiss();
			break;

		default:
			break;
		}
	}
	
	/**
	 * clickCancel is never called by this dialog, because it has no cancel button.
	 */
	public static interface AlertDialogClickListener{
		public void clickConfirm();

		public void clickCancel();
	}

}
