/*
 * An ImageView that behaves as a two-state toggle by swapping between two mipmap icons, icon_flod
 * when checked and icon_open when not. Every constructor runs init, which applies the starting
 * state. setEnable can replace the image with a gray arrow without changing isChecked, and
 * enabling again redraws the icon for the kept state.
 */
package com.bratetra.basecomponet.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bratetra.basecomponet.R;

public class ImageCheckBox extends ImageView{

	/**
	 * Starts true, so a new view shows icon_flod until the state is changed.
	 */
	private boolean isChecked = true;

	private boolean isEnable = true;
	
	public ImageCheckBox(Context context) {
		super(context);
		init();
	}
	
	public ImageCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Runs after the super constructor, so the scale type and the first icon are set before the
	 * view is used.
	 */
	private void init() {
		setScaleType(ScaleType.CENTER_CROP);
		setChecked(isChecked);
	}

	public void setChecked(boolean isChecked){
		this.isChecked = isChecked;
		if(isChecked){
			this.setImageResource(R.mipmap.icon_flod);
		}else{
			this.setImageResource(R.mipmap.icon_open);
		}
	}
	
	/**
	 * Sets the image before flipping the flag; the result matches setChecked(!isChecked).
	 */
	public void toggle(){
		if(isChecked){
			this.setImageResource(R.mipmap.icon_open);
			isChecked = false;
		}else{
			this.setImageResource(R.mipmap.icon_flod);
			isChecked = true;
		}
	}
	/**
	 * @return 返回isChecked的值，判断是否被打开
	 */
	public boolean getIsChecked(){
		return isChecked;
	}

	/**
	 *
	 * @return 获取是否是可用状态
	 */
	public boolean isEnable() {
		return isEnable;
	}

	/**
	 * Only this method and isEnable() read isEnable; when disabled, the gray arrow comes from a
	 * different R class than the state icons.
	 */
	public void setEnable(boolean enable ) {
		this.isEnable = enable;
		if (isEnable) {
			if(isChecked){
				this.setImageResource(R.mipmap.icon_flod);
			}else{
				this.setImageResource(R.mipmap.icon_open);
			}
		} else {
			this.setImageResource(com.muojcaj.wemkt.R.mipmap.icon_gray_up_arrow);
		}
	}
}
