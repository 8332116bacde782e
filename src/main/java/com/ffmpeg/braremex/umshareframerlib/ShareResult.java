/*
 * Holds the one message produced by a share choice; RxShare creates it, and subscribers read msg
 * directly.
 */
package com.ffmpeg.braremex.umshareframerlib;

/**
 * What a share ended with: RxShare.cp_Link (the link was copied), RxShare.QR_CODE ("弹二维码", the
 * caller shows its QR code) or a text to show the user.
 */
public class ShareResult {

    public String msg;

    public ShareResult(String msg) {
        this.msg = msg;
    }
}
