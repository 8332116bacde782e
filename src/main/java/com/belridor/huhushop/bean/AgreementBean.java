/*
 * Result holding one access URL string as a public field.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class AgreementBean extends BaseResult {
    public String accessUrl;
}
