/*
 * Holds the reply to an image upload: one address for loading the stored image.
 */
package com.belridor.huhushop.bean;

/**
 * An uploaded image; previewUrl is where it can be loaded from.
 */
public class UploadFileBean {
    private String previewUrl;

    public String getPreviewUrl() {
        return previewUrl;
    }
}
