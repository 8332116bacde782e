/*
 * Serializable, so a result can be put into a Bundle or an Intent extra. Its fields can be set
 * directly or through the setters.
 */
package com.altador.framework.base;

import java.io.Serializable;

/**
 * Common part of every server result: the head's status code and message, copied in by HttpCallBack.
 */
public class BaseResult implements Serializable {

    public String code;

    public String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
