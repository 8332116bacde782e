/*
 * Shows text read from a bundled asset file in a single text view. initView finds the text view
 * first and then reads the asset, because the reader writes into that view. The remaining
 * lifecycle callbacks do nothing.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TuiGuanGuizeActivity extends BaseHHSActivity {
    private TextView textView;

    @Override
    public int getlayoutId() {
        return R.layout.activity_tuiguangguize;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("推广规则").build();
    }

    @Override
    protected void initView() {
        textView = findViewById(R.id.tv_dsf);
        readFromAssets();
    }

    @Override
    protected void netErroRefresh() {

    }


    /**
     * Any failure while opening or reading the asset is only printed, and the text view keeps its
     * layout content.
     */
    private void readFromAssets() {
        try {
            InputStream is = getAssets().open("guze.txt");
            textView.setText(readTextFromSDcard(is));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Reads the stream line by line with the platform default charset and adds a newline after
     * each line. Windows line endings therefore become plain newlines, and any non-empty file
     * yields text ending in a newline. An empty stream gives an empty string.
     */
    private String readTextFromSDcard(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

}
