/*
 * Red-envelope transaction list result holding detail entries in a public list.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

public class RedPackgeListBean extends BaseResult {
    public List<RedPackgeList> detailList;

    /**
     * Non-static inner class, so each entry is tied to an enclosing RedPackgeListBean instance.
     */
    public class RedPackgeList {
//        transactionId :交易流水号
//        transactionTime :交易时间
//        amount :交易金额
//        transactionContent :交易内容


        public long transactionId;
        public long transactionTime;
        public double amount;
        public String transactionContent;
    }
}
