/*
 * Read-only share reply; every field is a string returned unchanged, so a caller that loads
 * shareImage must handle the empty case itself.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Share data: title, text, image (may be empty), link and QR-code link.
 */
public class ShareBean extends BaseResult {
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String inviteUrl;
    private String qrcodeUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }
}
