/*
 * Builds and sends the checkout requests: wallet lookup, price settlement, consignee lookups by
 * delivery distance, and final order submission. Each method is a single
 * HttpUtils.with(context).url(...).addParam(...).execute(httpCallBack) chain, so nothing is
 * returned and the reply reaches the caller only through the given HttpCallBack. The class holds
 * no fields, so calls share no state and need no order. Settlement and submission each come in two
 * request shapes: one keyed by a cart id, and one keyed by a merchant id plus a goodsList JSON
 * array built from the caller's goods.
 */
package com.belridor.huhushop.oreder.model;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.CommitOrderContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitOrderModel extends BaseModel implements CommitOrderContract.CommitOrderModel {

    /**
     * Sends no request parameters, and calls the same wallet endpoint as
     * PayModel.getCustomerWallet.
     */
    @Override
    public void getCustomerWallet(Context context, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/account/common/getCustomerWallet")
                .execute(httpCallBack);
    }

    /**
     * Settles by cart id alone. settleOrders calls the same settleOrder endpoint but sends
     * merchantId and goodsList instead of cartId.
     */
    @Override
    public void settleOrder(Context context, int cartId, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/v2/settleOrder")
                .addParam("cartId", cartId)
                .execute(httpCallBack);
    }

    /**
     * A non-null addCartList is used even when it is empty, so an empty addCartList sends
     * goodsList [] and cartList is never read. For example, two added items with goods ids 5 and 7
     * and quantities 1 and 3 give [{goodsId:5,quantity:1},{goodsId:7,quantity:3}].
     */
    @Override
    public void settleOrders(Context context, long merchantId , ArrayList<AddCustomerCartBean.DataBean.DetailListBean> addCartList, ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartList, HttpCallBack httpCallBack) {
        // goods come from the newly added items when present, otherwise from the cart list
        JSONArray jsonArray = new JSONArray();
        if(addCartList != null){
            for (AddCustomerCartBean.DataBean.DetailListBean data : addCartList) {
                JSONObject jsonParam = new JSONObject();
                try {
                    // If put throws, the stack trace is printed and jsonParam is still appended
                    // below with whatever keys were set before the failure.
                    jsonParam.put("goodsId",data.getGoodsId()).put("quantity",data.getGoodsQuantity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonParam);
            }
        }else {
            for (GetCustomerCartListBean.DataBean.CartListBean.DetailListBean data : cartList) {
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("goodsId",data.getGoodsId()).put("quantity",data.getGoodsQuantity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonParam);
            }
        }


        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/v2/settleOrder")
                .addParam("merchantId", merchantId)
                .addParam("goodsList", jsonArray)
                .execute(httpCallBack);
    }

    /**
     * getInAddress and getOutAddress send identical latitude, longitude and deliveryDistance
     * parameters and differ only in the endpoint they call.
     */
    @Override
    public void getInAddress(Context context, double latitude, double longitude, int deliveryDistance, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/customer/common/getConsingeeDistance")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("deliveryDistance", deliveryDistance)
                .execute(httpCallBack);
    }

    @Override
    public void getOutAddress(Context context, double latitude, double longitude, int deliveryDistance, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/customer/common/getConsingeeOutDistance")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("deliveryDistance", deliveryDistance)
                .execute(httpCallBack);
    }

    /**
     * Fills goodsList by the same rules as settleOrders, then adds the note, consignee, settle
     * amount and redEnvelope. merchantId is an int here but a long in settleOrders.
     */
    @Override
    public void commitOrder(Context context, int merchantId , ArrayList<AddCustomerCartBean.DataBean.DetailListBean> addCartList,  ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartList, String orderNote, int consigneeId,
                            double settleAmount,String redEnvelope,HttpCallBack httpCallBack) {
        // goods come from the newly added items when present, otherwise from the cart list
        JSONArray jsonArray = new JSONArray();
        if(addCartList != null){
            for (AddCustomerCartBean.DataBean.DetailListBean data : addCartList) {
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("goodsId",data.getGoodsId()).put("quantity",data.getGoodsQuantity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonParam);
            }
        }else {
            for (GetCustomerCartListBean.DataBean.CartListBean.DetailListBean data : cartList) {
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("goodsId",data.getGoodsId()).put("quantity",data.getGoodsQuantity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonParam);
            }
        }

        // Every parameter is added unconditionally, so a null orderNote or redEnvelope is handed
        // to addParam as it is.
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/v2/submitOrder")
                .addParam("merchantId",merchantId)
                .addParam("goodsList", jsonArray)
                .addParam("orderNote", orderNote)
                .addParam("consigneeId", consigneeId)
                .addParam("settleAmount", settleAmount)
                .addParam("redEnvelope", redEnvelope)
                .execute(httpCallBack);
    }
    /**
     * Submits by cart to the same submitOrder endpoint. cartId is a String here, unlike the int in
     * settleOrder, and no goodsList, merchantId or settleAmount is sent.
     */
    @Override
    public void commitOrders(Context context, String cartId, String orderNote, int consigneeId,String redEnvelope, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/v2/submitOrder")
                .addParam("cartId", cartId)
                .addParam("orderNote", orderNote)
                .addParam("consigneeId", consigneeId)
                .addParam("redEnvelope", redEnvelope)
                .execute(httpCallBack);
    }
}
