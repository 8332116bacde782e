/*
 * Result for changing login information, carrying a single type string with accessors.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * 修改登录信息
 */
public class ChangeInfoBean extends BaseResult {
    String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
