/*
 * Result type adding no fields or methods of its own to BaseResult.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class BillBean extends BaseResult {
}
