/*
 * Dialog in the MyDialog style that shows a view supplied by the caller, docked to the bottom of
 * the screen, full width and as tall as its content.
 */
package com.belridor.huhushop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belridor.huhushop.R;

public class SelectPicPopupWindow extends Dialog {
	private Context context;
	private View view;
	private boolean iscancelable;
	private boolean isBackCancelable;

	public SelectPicPopupWindow(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.view = view;
		this.iscancelable = iscancelable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(view);
		// The cancelable flag given to the constructor is applied here, when the dialog is
		// created.
		setCancelable(iscancelable);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		// Width and height are written to the window attributes after setContentView, so the
		// content spans the screen width.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
	}
}
