/*
 * Holds the full request URLs for the client's HTTP calls as string constants. Each one is built
 * by appending an /api path to the shared BASEURL prefix. Interface fields are implicitly public,
 * static and final, so callers read them as ApiConstant.NAME without creating any object, and
 * nothing here changes at run time. The second path segment (plat, customer, sms, merchant, goods,
 * cart, order, account, pay, file) groups the endpoints.
 */
package com.belridor.huhushop.core.utils;

/**
 * Every field is a compile-time constant, so javac inlines its value into any class that reads it.
 * After editing BASEURL or a path, rebuild those callers too, or they keep the old URL.
 */
public interface ApiConstant {
    /**
     * BASEURL holds the scheme, host and port with no trailing slash. Every path below starts with
     * "/", so each concatenation yields exactly one separator; adding a trailing slash here would
     * produce a double slash in every URL.
     */
    String BASEURL = "https://app.example:8022";

    String 版本检测 = BASEURL + "/api/plat/common/getVersion";

    String 客户登录 = BASEURL + "/api/customer/common/login";

    /**
     * This is the only endpoint under /api/sms; all other login and registration paths sit under
     * /api/customer/common.
     */
    String 获取注册短信验证码 = BASEURL + "/api/sms/common/getSmsCode";

    String 注册协议 = BASEURL + "/api/customer/common/getCustomerRegistAgreements";

    String 注册 = BASEURL + "/api/customer/common/regist";

    String 轮播图列表 = BASEURL + "/api/plat/common/getMainpage";

    /**
     * The merchant list and the favorite list each come as a pair of separate endpoints:
     * getMerchantList/getOutMerchantList and getFavorite/getOutFavorite. The caller chooses which
     * URL to request rather than passing a flag.
     */
    String 商户列表 = BASEURL + "/api/merchant/common/getMerchantList";

    String 商户是否收藏 = BASEURL + "/api/customer/common/isFavorite";

    String 收藏列表范围内的 = BASEURL + "/api/customer/common/getFavorite";

    String 超出范围商户列表 = BASEURL + "/api/merchant/common/getOutMerchantList";

    String 收藏列表范围外的 = BASEURL + "/api/customer/common/getOutFavorite";

    String 商户详情 = BASEURL + "/api/merchant/common/getMerchantInfo";

    String 更新百度用户数据 = BASEURL + "/api/customer/common/updateCustomerBaidu";

    String 商户详情_类别 = BASEURL + "/api/goods/common/getMerchantInfoGoodsCategoryList";

    String 根据类别获取商品 = BASEURL + "/api/goods/common/getMerchantInfoGoodsList";

    String 商品详情 = BASEURL + "/api/goods/common/getMerchantInfoGoods";

    String 商品搜索 = BASEURL + "/api/goods/common/searchMerchantInfoGoods";

    String 商户详情计算距离 = BASEURL + "/api/merchant/common/getMerchantDistance";

    /**
     * The consignee endpoints cover list, delete, add and modify, plus two distance-split lists
     * further down (getConsingeeOutDistance and getConsingeeDistance). Any path edit has to keep
     * the server's spelling "Consingee" exactly.
     */
    String 收货地址列表 = BASEURL + "/api/customer/common/getConsingeeList";

    String 删除收货地址 = BASEURL + "/api/customer/common/delConsingee";

    String 添加收货地址 = BASEURL + "/api/customer/common/addConsingee";

    String 修改收货地址 = BASEURL + "/api/customer/common/modifyConsingee";

    String 商家配送范围外的收获地址 = BASEURL + "/api/customer/common/getConsingeeOutDistance";

    String 商家配送范围内的收获地址 = BASEURL + "/api/customer/common/getConsingeeDistance";

    String 添加收藏 = BASEURL + "/api/customer/common/addFavorite";

    String 删除收藏 = BASEURL + "/api/customer/common/delFavorite";

    /**
     * The /v2/ segment is part of the literal path, as in settleOrder below. Moving an endpoint to
     * another version means editing the string itself, because no shared version prefix exists.
     */
    String 提交订单 = BASEURL + "/api/order/common/v2/submitOrder";

    String 订单列表 = BASEURL + "/api/order/common/getCustomerOrderList";

    String 获取银行卡列表 = BASEURL + "/api/customer/common/getCustomerBankcardList";

    String 根据商户获取购物车 = BASEURL + "/api/cart/common/getCustomerCart";


    String 获取用户信息 = BASEURL + "/api/customer/common/getCustomer";

    String 重置登录密码 = BASEURL + "/api/customer/common/resetLoginPasswd";

    String 修改用户信息 = BASEURL + "/api/customer/common/modifyCustomer";

    String 设置提现密码 = BASEURL + "/api/customer/common/resetPayPasswd";

    String 我的钱包 = BASEURL + "/api/account/common/v2/getCustomerWallet";

    String 获取用户购物车数量 = BASEURL + "/api/cart/common/getCustomerCartCount";

    String 结算 = BASEURL + "/api/order/common/v2/settleOrder";

    String 账单列表 = BASEURL + "/api/account/common/getCustomerBillList";

    String 账单明细 = BASEURL + "/api/account/common/getCustomerBillDetail";

    String 钱包信息 = BASEURL + "/api/account/common/getCustomerWallet";

    String 绑定提现卡 = BASEURL + "/api/customer/common/bindCustomerBankcard";

    String 获取银行卡名字 = BASEURL + "/api/plat/common/getBankCard";

    String 解绑提现卡 = BASEURL + "/api/customer/common/unbindCustomerBankcard";

    String 提现 = BASEURL + "/api/account/common/customerWithdraw";

    String 账户明细列表 = BASEURL + "/api/account/common/getCustomerAccountDetailList";

    String 提现列表 = BASEURL + "/api/account/common/getCustomerWithdrawList";


    String 取消订单 = BASEURL + "/api/order/common/customerCancelOrder";

    String 订单详情 = BASEURL + "/api/order/common/getCustomerOrderDetail";

    String 用户企业认证 = BASEURL + "/api/customer/common/merchantRealname";


    String 用户我要赚钱链接 = BASEURL + "/api/customer/common/getEarnMoneyUrl";

    String 获取可能想要购买的商品 = BASEURL + "/api/goods/common/getLikeMerchantInfoGoodsList";

    String 添加商品到购物车 = BASEURL + "/api/cart/common/addCustomerCart";

    String 获取用户购物车列表 = BASEURL + "/api/cart/common/getCustomerCartList";

    String 获取购物车商品数量 = BASEURL + "/api/cart/common/getCartDetailGoodsQuantity";

    String 删除用户购物车数量 = BASEURL + "/api/cart/common/delCustomerCart";

    /**
     * These Alipay and WeChat endpoints differ from the recharge variants
     * getRechargeAlipayParameter and getRechargeWxpayPrepay and from the agent variants
     * agentAlipay and agentWxpayPrepay. Payment code must pick the constant that matches the kind
     * of order being paid.
     */
    String 获取支付宝支付参数 = BASEURL + "/api/pay/ali/common/getAlipayParameter";

    String 获取微信支付参数 = BASEURL + "/api/pay/weixin/common/getWxpayPrepay";

    String 充值结算 = BASEURL + "/api/order/common/settleCustomerChargeOrder";

    String 钱包支付订单 = BASEURL + "/api/account/common/customerPayOrder";

    String 获取城市 = BASEURL + "/api/plat/common/getOpenCity";

    String 邀请商户分享链接 = BASEURL + "/api/customer/common/customerInviteMerchant";

    String 邀请商户 = BASEURL + "/api/customer/common/getMerchantRebateUrl";

    String 邀请用户分享链接 = BASEURL + "/api/customer/common/customerInviteCustomer";

    String 邀请用户 = BASEURL + "/api/customer/common/getCustomerRebateUrl";

    String 红包信息 = BASEURL + "/api/account/common/v2/getCustomerRedenvelope";

    String 红包列表 = BASEURL + "/api/account/common/getCustomerRedenvelopeList";

    String 领红包 = BASEURL +"/api/account/common/receiveRedenvelope";

    String 首页今日收益信息 = BASEURL +"/api/account/common/getCustomerTodayIncome";

    String 收益列表 = BASEURL +"/api/account/common/getCustomerIncomeList";

    String 收益信息 = BASEURL +"/api/account/common/getCustomerIncome";

    String 账户支付充值订单 = BASEURL +"/api/account/common/customerAccountPay";

    String 发送红包列表 = BASEURL +"/api/account/common/v2/customerSendRedenvelopeList";

    String geWxpayPrepay = BASEURL +"/api/pay/weixin/common/getRechargeWxpayPrepay";//微信
    String getRechargeAlipay = BASEURL +"/api/pay/ali/common/getRechargeAlipayParameter";//支付宝

    String agentWxpayPrepay = BASEURL +"/api/pay/weixin/common/agentWxpayPrepay";//微信
    String agentAlipay = BASEURL +"/api/pay/ali/common/agentAlipay";//支付宝
    String submitAgent = BASEURL +"/api/order/common/submitAgentOrder";//记录代理商充值

    String getAgentInfo = BASEURL +"/api/customer/common/getAgentInfo";//代理商信息
    String getAgentUrl = BASEURL +"/api/customer/common/getAgentUrl";//返回二维码链接地址
    String inviteCustomerAgent = BASEURL +"/api/customer/common/inviteCustomerAgent";//填写邀请码
    String getInviteAgent = BASEURL +"/api/account/common/getInviteAgent";//获取邀请的代理商列表
    String customerRealName = BASEURL +"/api/customer/common/customerRealName";//个人认证
    /**
     * This has no trailing comment, unlike its neighbours; its path is submitCustomerChargeOrder
     * under /api/order/common.
     */
    String settleCustomer = BASEURL +"/api/order/common/submitCustomerChargeOrder";

    //商户邀请
    String getInviteMerchant = BASEURL +"/api/merchant/common/getInviteMerchant";
    //红包相关
    String 商户取消红包 = BASEURL +"/api/account/common/v2/customerCancelRedenvelope";
    String 领取红包列表 = BASEURL +"/api/account/common/v2/receiveRedenvelopeList";
    String 领红包验证图片 = BASEURL +"/api/account/common/v2/receiveVerifyImageList";
    /**
     * This is the only path with no /common/ segment, so it does not follow the pattern the other
     * URLs share.
     */
    String 文件上传 = BASEURL +"/api/file/uploadImage";
    String 校验图片顺序 = BASEURL +"/api/account/common/v2/checkVerifyImageList";
    String 红包摇一摇报名 = BASEURL +"/api/account/common/v2/activitySignup";
    String 发红包 = BASEURL +"/api/account/common/v2/sendCustomerRedenvelope";
    String 红包规则 = BASEURL +"/api/account/common/v2/getRedenvelopeRule";
    String 红包信息列表 = BASEURL +"/api/account/common/v2/getCustomerRedenvelopeList";
    String 修改登录密码 = BASEURL +"/api/customer/common/modifyLoginPasswd";
    String 修改红包内容 = BASEURL +"/api/account/common/v2/modifyCustomerRedenvelope";
    String 确认送达 = BASEURL +"/api/order/common/customerConfirmOrder";
    String 红包举报 = BASEURL +"/api/account/common/v2/redenvelopeReport";

    //客户反馈意见
    String 提交客服内容 =BASEURL +"/api/plat/common/addMessage";
    String 客服内容列表 =BASEURL +"/api/plat/common/getMessageList";

}
