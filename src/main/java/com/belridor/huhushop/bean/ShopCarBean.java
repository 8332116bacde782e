/*
 * Declares no members of its own; it carries only what BaseResult provides.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class ShopCarBean extends BaseResult {
}
