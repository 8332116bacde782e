/*
 * Activity whose onCreate only calls super and Environment.getExternalStorageDirectory(), ignores
 * the returned directory and sets no content view.
 */
package com.belridor.huhushop;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class TextActivity  extends AppCompatActivity{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Environment.getExternalStorageDirectory();
	}

}
