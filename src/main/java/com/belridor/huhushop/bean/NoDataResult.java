package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * 请求返回无数据
 *
 */
public class NoDataResult extends BaseResult {
}
