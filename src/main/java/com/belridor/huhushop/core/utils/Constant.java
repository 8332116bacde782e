/*
 * Holds shared compile-time constants as interface fields, which are implicitly public static
 * final, so classes can read them qualified or implement the interface to use them unqualified.
 * Most String constants carry their own name as value and act as keys, while the int constants are
 * numeric codes grouped under the existing comments. Because they are compile-time constants,
 * callers inline their values and must be recompiled after a change.
 */
package com.belridor.huhushop.core.utils;

public interface Constant {
    /**
     * Kept as a String, so matching a runtime value needs equals rather than ==.
     */
    String success = "1000";  //1000为成功
    String 当前时间 = "当前时间";
    String 选择的城市 = "选择的城市";
    String 确认 = "确认";
    String 取消 = "取消";
    String 再来一单 = "再来一单";
    String 支付密码 = "支付密码";
    String 确认收货 = "确认收货";
    String 取消订单 = "取消订单";
    String 我要催单 = "我要催单";
    String 提现 = "提现";
    String 提现金额 = "提现金额";
    String 订单支付说明 = "订单支付说明";
    String 立即支付 = "立即支付";
    String 修改昵称 = "修改昵称";
    String 修改头像 = "修改头像";
    String 修改地址 = "修改地址";
    String 删除地址 = "删除地址";
    String 提现详情 = "提现详情";
    String 解绑卡 = "解绑卡";
    /**
     * 用于判断是谁要打开这个页面的Flag
     * <b>提交订单界面开启的</b>:判断最后页面是谁启动的</br>
     */
    String 提交订单界面开启的 = "提交订单界面开启的";
    String TOKEN_TIMEOUT = "TOKEN_过期";
    String 用于结算的商品集合 = "用于结算的商品集合";
    String 返回地图界面地址 = "返回地图界面地址";
    /*User信息相关的键值对*/
    String 用户信息 = "用户信息";
    String 用户名 = "用户名";
    String 用户信息实体 = "用户信息实体";
    String 用户的Id = "用户的Id";
    String 用户名称 = "用户名称";
    /*判断是谁要启动Activity的Flag相关*/
    String 看起收货地址界面flag = "看起收货地址界面flag";
    String 开启添加地址界面flag = "开启添加地址界面flag";
    String 商户信息 = "商户信息";
    String 地址信息 = "地址信息";
    String 订单金额 = "订单金额";
    String 用户选择的收货地址 = "用户选择的收货地址";
    String 订单超时时间 = "订单超时时间";
    String 订单Id = "订单Id";
    /*区分类别的最常用的东西*/
    String 区分类别的收货地址 = "区分类别的收货地址";
    String 选择收货地址界面 = "选择收货地址界面";
    String 地图界面 = "地图界面";
    String 地址条目点击 = "地址条目点击";
    /*和商铺距离相关*/
    String 超出范围内的商铺 = "1";
    String 在范围内的商铺 = "0";
    int 在范围内的的收货地址 = 0; //配送范围内的地址
    int 在范围外的收货地址 = 1; //配送范围外的地址
    String 纬度 = "纬度";
    String 经度 = "经度";
    String LOCATION_KEY = "定位地址";
    String 银行卡卡号 = "银行卡卡号";
    String 银行卡卡名称 = "银行卡卡名称";
    String 银行卡类型 = "银行卡类型";
    String 用户绑定银行卡上传数据 = "用户绑定银行卡上传数据";
    //是否启用了用户选择的收货地址
    boolean 使用用户选择的地址 = true;
    String 商品类别ID = "商品类别ID";
    String 商品ID = "商品ID";
    String 商品个数 = "商品个数";
    String OPENFLAG = "打开搜索界面的flag";
    String OPENTYPE_LOGINGACTIVITY = "打开登录界面的类型";


    String 商户ID = "商户ID";
    int 限购 = 4;
    String 商店名字 = "商店名字";
    String 起送价 = "起送价";
    String 商店详情 = "商店详情";
    String 商户是否营业 = "商户是否营业";
    String 配送距离 = "配送距离";
    //订单状态
    int 未支付 = 1;
    int 已支付_等待接单 = 2;
    int 已接单_等待配送 = 3;
    int 已配送 = 4;
    int 已送达 = 5;
    int 已签收 = 6;
    int 超时取消 = 7;
    int 商户取消 = 8;
    int 用户取消 = 9;
    int 等待接单超时取消 = 10; //表示用户等待时间超出范围
    //推送消息的类型
    int 客户消息 = 1;
    int 平台客服消息 = 2;
    /**
     * Shares the value 2 with 平台客服消息, so these two can't be told apart by value, and a switch
     * can't use both as case labels.
     */
    int 广告 = 2;
    String 账单ID = "账单ID";
    String 账户编号 = "账户编号";
    String 邀请类型 = "邀请类型";
    //首页各个Tab的位置
    int 首页 = 0;
    int 订单 = 1;
    int 代理 = 3;
    int 我的 = 4;
    //有关微信开发者Id的东西
    String 公众号原始ID = "YOUR_WECHAT_ORIGINAL_ID";
    String 微信ID = "YOUR_WECHAT_APP_ID";
    //商品的购买类型
    int 新手优惠 = 1;
    int 特价优惠 = 2;
    int 每日限购 = 3;
}
