/*
 * Starts the share flow from an Intent. The "分享数据" bundle's fields are passed to RxShare with this
 * activity as its context, and the subscription finishes the activity when the Observable
 * completes or fails. A chosen entry shows a toast first, with cp_Link turned into its own
 * message.
 */
package com.ffmpeg.braremex.umshareframerlib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Opens the share panel for the Intent's "分享数据" bundle (title, icon, des, sharUrl, id = the
 * panel mode), shows what the share ended with, and closes.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("分享数据");
        // Without the bundle no panel is shown and the activity closes at once.
        if (data == null) {
            finish();
            return;
        }
        // A missing "icon" gives null, and shareToWeChat then sends no thumbnail; a missing "id"
        // gives 0, which shows the QR code entry.
        Bitmap icon = data.getParcelable("icon");
        RxShare.create(this)
                .share(data.getString("title"), data.getString("des"), icon, data.getString("sharUrl"), data.getInt("id"))
                .subscribe(new Consumer<ShareResult>() {
                    @Override
                    public void accept(ShareResult shareResult) {
                        // Every other result, QR_CODE included, is shown exactly as emitted.
                        String text = RxShare.cp_Link.equals(shareResult.msg) ? "链接已复制" : shareResult.msg;
                        // The application context keeps the toast visible after the activity
                        // finishes, which follows straight away on completion.
                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        finish();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
    }
}
