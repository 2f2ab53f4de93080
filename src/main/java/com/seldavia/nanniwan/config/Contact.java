/*
 * Holds shared string keys for cached values and for data passed between screens. For example,
 * AriticalDetailActivity reads the user token stored under ACCESS_USER_TOKEN and sends it with its
 * article request.
 */
package com.seldavia.nanniwan.config;

public class Contact {
    public static final String ACCESS_USER_TOKEN = "access-user-token";//缓存-用户token值
    public static final String ADDRESS_ID = "address_id";//缓存-用户选择的地址id
    public static final String LOGIN_BEAN = "loginbean";//缓存登录信息
    public static final String SHARED_PHONE = "phone";//缓存用户账号
    public static final String SHARED_PWD = "password";//缓存用户密码
    public static final String IS_FIRS_LOAD = "is_first_load";//判断用户是否首次安装该应用
    public static final String IS_LOGIN = "is_login";//判断用户是否登录
    public static final String RESULT_TYPE = "result_type";//定位失败后携带的信息
    public static final String ADDRESS_INFO = "address_info";//选择的地址的信息

    public static final String WHERE_TO_ADDADDRESS = "where_to_add_address";//用来判断去新增地址页面的入口地址

    //跳转至微信支付页面
    public static final String WHERE_TO_WECHAT_PAY = "WHERE_TO_WECHAT_PAY";
    public static final String PAY_ORDER_ID = "pay_order_id";//订单编号

    public static final String ORDER_WHERE_FROM = "order_where_from";//订单入口

    public static final String PAY_RESULT_FROM = "pay_result_from";//支付成功返回页面，判断入口
}
