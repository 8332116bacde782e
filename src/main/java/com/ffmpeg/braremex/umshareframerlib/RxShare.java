/*
 * Shows a share panel in a bottom-anchored Dialog and turns the user's choice into an Observable
 * of ShareResult. Each subscription inflates share_panel, attaches one shared click listener to
 * the four choice views and a cancel listener to the dialog. A choice dismisses the dialog, emits
 * one result and completes, while cancelling completes with no item. The two WeChat choices both
 * go through shareToWeChat and differ only in the scene they pass; copy link puts the url on the
 * clipboard before emitting cp_Link.
 */
package com.ffmpeg.braremex.umshareframerlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belridor.huhushop.R;
import com.belridor.huhushop.core.utils.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The share panel: WeChat friends, WeChat moments, copy link and, in modes 0 and 1 (the invite
 * screens), the QR code. The chosen entry comes back as one ShareResult; closing the panel ends
 * the Observable without one.
 */
public class RxShare {

    /** Result of the copy-link entry; the link is already on the clipboard. */
    public static final String cp_Link = "复制链接";
    /** Result of the QR-code entry; the caller shows the code. */
    public static final String QR_CODE = "弹二维码";
    /**
     * shareToWeChat returns this as the result text when WeChat is not installed, so the
     * subscriber shows it like any other message.
     */
    public static final String NO_WECHAT = "您还没有安装微信";

    /**
     * Serves as the dialog's context, the inflater's context, the clipboard source and the WeChat
     * API context for every share made through this instance.
     */
    private final Activity mActivity;

    private RxShare(Activity activity) {
        mActivity = activity;
    }

    public static RxShare create(Activity activity) {
        return new RxShare(activity);
    }

    /**
     * Nothing happens until subscription, and every subscription builds a fresh dialog, so
     * subscribing twice shows two panels. mode only decides whether the QR code entry is shown: 0
     * or 1 shows it, and any other value, for example 2, hides it.
     */
    public Observable<ShareResult> share(final String title, final String content, final Bitmap thumb,
                                         final String url, final int mode) {
        return Observable.create(new ObservableOnSubscribe<ShareResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ShareResult> emitter) {
                // No scheduler is applied, so this runs on the subscribing thread, which must be
                // one that is allowed to create and show a dialog.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View panel = LayoutInflater.from(mActivity).inflate(R.layout.share_panel, null);
                dialog.setContentView(panel);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the panel layout draw its own edges;
                    // MATCH_PARENT width with BOTTOM gravity stretches it across the bottom of the
                    // screen.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
                View qrCode = panel.findViewById(R.id.share_qrcode);
                // GONE rather than INVISIBLE, so the hidden QR entry takes no space in the panel.
                qrCode.setVisibility(mode == 0 || mode == 1 ? View.VISIBLE : View.GONE);

                View.OnClickListener onChoice = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same listener serves four views, so the id decides the branch; any
                        // id not matched below, which can only be the QR code view, gives QR_CODE.
                        int id = v.getId();
                        String msg;
                        if (id == R.id.share_wechat) {
                            msg = shareToWeChat(title, content, thumb, url, SendMessageToWX.Req.WXSceneSession);
                        } else if (id == R.id.share_moments) {
                            msg = shareToWeChat(title, content, thumb, url, SendMessageToWX.Req.WXSceneTimeline);
                        } else if (id == R.id.share_copy_link) {
                            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // A null url is copied as an empty string, and cp_Link is emitted
                            // either way.
                            clipboard.setPrimaryClip(ClipData.newPlainText("link", url == null ? "" : url));
                            msg = cp_Link;
                        } else {
                            msg = QR_CODE;
                        }
                        // Dismissing is not cancelling: the Observable ends after the result.
                        dialog.setOnCancelListener(null);
                        dialog.dismiss();
                        // The result is emitted only after the dialog is dismissed, so a
                        // subscriber that finishes its activity on completion leaves no dialog
                        // showing.
                        emitter.onNext(new ShareResult(msg));
                        emitter.onComplete();
                    }
                };
                panel.findViewById(R.id.share_wechat).setOnClickListener(onChoice);
                panel.findViewById(R.id.share_moments).setOnClickListener(onChoice);
                panel.findViewById(R.id.share_copy_link).setOnClickListener(onChoice);
                qrCode.setOnClickListener(onChoice);
                panel.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel rather than dismiss, so that the OnCancelListener below runs and
                        // the Cancel button ends the Observable the same way the back key does.
                        dialog.cancel();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Completing with no item means a subscriber's onNext never runs for a
                        // panel that was closed.
                        emitter.onComplete();
                    }
                });
                // show returns at once; the item and completion come later from the click or
                // cancel callbacks.
                dialog.show();
            }
        });
    }

    /**
     * Sends the link as a web page to WeChat; returns the text to show the user.
     */
    private String shareToWeChat(String title, String content, Bitmap thumb, String url, int scene) {
        // A new API object for each share; the third argument is the SDK's signature-check flag.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Constant.微信ID, true);
        // With WeChat absent nothing is registered or sent, and NO_WECHAT becomes the result text.
        if (!api.isWXAppInstalled()) {
            return NO_WECHAT;
        }
        api.registerApp(Constant.微信ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = content;
        // Any thumb is scaled to exactly 120x120 regardless of its aspect ratio, so a 400x300
        // bitmap comes out stretched into a square before being compressed to JPEG at quality 85.
        if (thumb != null) {
            // WeChat takes thumbnails up to 32 KB.
            Bitmap small = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            small.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            message.thumbData = bytes.toByteArray();
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Appending the current milliseconds gives each request a transaction tag that differs
        // from the previous one.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene;
        // Only the boolean from sendReq picks the result text; what the user then does inside
        // WeChat never comes back through this method.
        return api.sendReq(request) ? "已发送到微信" : "分享失败";
    }
}
