/*
 * Reads the list of bound withdrawal cards. Each card carries only its binding id and bank name,
 * and the list is null when the response leaves it out.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * The withdrawal cards bound to an account.
 */
public class BankListBean extends BaseResult {
    private List<BankcardListBean> bankcardList;

    public List<BankcardListBean> getBankcardList() {
        return bankcardList;
    }

    /**
     * One bound card; bindId identifies the binding.
     */
    public static class BankcardListBean {
        /**
         * Refer to a card by this id, not by its bank name, since two bound cards can belong to
         * the same bank.
         */
        private int bindId;
        private String bankName;

        public int getBindId() {
            return bindId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
