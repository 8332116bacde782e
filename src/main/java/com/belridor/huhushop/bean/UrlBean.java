/*
 * Adds two public String fields, read and written directly with no accessors, on top of
 * BaseResult.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class UrlBean extends BaseResult {

    public String accessUrl;
    public String invitePersonJoinUrl;
}
