/*
 * Wraps a page of received red envelopes in DataBean. Each entry gives the sending merchant, its
 * logo, when the envelope arrived, its type code and the amount.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * Red envelopes the user has received.
 */
public class ShouHbBean {
    /**
     * A page of received envelopes.
     */
    public static class DataBean extends BaseResult {
        private List<RedenvelopeListBean> redenvelopeList;

        public List<RedenvelopeListBean> getRedenvelopeList() {
            return redenvelopeList;
        }

        /**
         * One received envelope; redenvelopeType as in the envelope lists (1, 9, 101, 102, 103).
         */
        public static class RedenvelopeListBean {
            private String merchantName;
            private String logoUrl;
            /**
             * Text, unlike the millisecond long in TixianListBean, so it cannot be formatted as a
             * number without parsing.
             */
            private String receiveTime;
            /**
             * Stored as any int; nothing here checks it against the known codes.
             */
            private int redenvelopeType;
            private double receiveAmount;

            public String getMerchantName() {
                return merchantName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public int getRedenvelopeType() {
                return redenvelopeType;
            }

            public double getReceiveAmount() {
                return receiveAmount;
            }
        }
    }
}
