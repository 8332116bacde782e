/*
 * Lets a geocoder result listener carry one caller-supplied tag, so a callback can tell which
 * request it answers.
 */
package com.belridor.huhushop.baidu.service;

import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

/**
 *  带标记的地理编码结果监听器
 */
public abstract class CustomOnGetGeoCoderResultListener  implements OnGetGeoCoderResultListener {
    private Object tag;

    /**
     * The int is boxed to an Integer, so getTag returns an Integer, or null before any set.
     */
    public void setTag(int tag){
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
