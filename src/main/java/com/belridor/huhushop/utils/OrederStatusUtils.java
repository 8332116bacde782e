/*
 * Maps an order status code to its display text; codes 7, 8 and 9 share one text.
 */
package com.belridor.huhushop.utils;

public class OrederStatusUtils {
    public static String getStatusStr(int status) {
        // statusStr stays null for any code outside 1 to 9, such as 0 or 10, so callers get null
        // back.
        String statusStr = null;
        switch (status) {
            case 1:
                statusStr = "等待支付";
                break;
            case 2:
                statusStr = "等待接单";
                break;
            case 3:
                statusStr = "等待配送";
                break;
            case 4:
                statusStr = "配送中";
                break;
            case 5:
                statusStr = "已送达";
                break;
            case 6:
                statusStr = "订单已完成";
                break;
            case 7:
            case 8:
            case 9:
                statusStr = "订单已取消";
                break;
        }
        return statusStr;
    }

}
