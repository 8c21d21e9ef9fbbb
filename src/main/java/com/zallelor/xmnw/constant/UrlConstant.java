/*
 * Holds the server endpoints as fixed strings built from one base URL. The base is read from the
 * system property xmnw.server when the class is initialised, and a default host is used if the
 * property is unset. Each endpoint appends a path to that base, so changing the property after the
 * class has loaded changes nothing. The weather base comes from its own property, xmnw.weather,
 * and does not depend on the server base. Most paths sit under /phone/ or /app/.
 */
package com.zallelor.xmnw.constant;

public class UrlConstant {

    /**
     * Has no trailing slash, and every path below begins with one, so each joined URL gets exactly
     * one separator.
     */
    public final static String URL = System.getProperty("xmnw.server", "https://www.agri-market.example");//服务器

    /**
     * Base plus a slash, for joining a relative path; pics/a.jpg becomes URL/pics/a.jpg.
     */
    public final static String IMG_PRE = URL + "/";

    /**
     * The account endpoints that follow (login, code login, register, code sending, password
     * recovery) all sit directly under /phone/.
     */
    public final static String URL_LOGIN=URL+"/phone/login";//登陆
    public final static String URL_FAST_LOGIN=URL+"/phone/loginByCode";//快速登录
    public final static String URL_REGISTER=URL+"/phone/reg";//注册
    public final static String URL_PHONE_CODE=URL+"/phone/sendPhoneCode";//验证码
    public final static String URL_FIND_PASS=URL+"/phone/findPass";//找回密码
    public final static String URL_USER_INFO=URL+"/phone/agriuser/findByUsername";//获取用户信息
    public final static String URL_EDIT_USER_INFO=URL+"/phone/agriuser/editUserInfo";//编辑用户信息
    public final static String URL_UPLOAD_AVATAR=URL+"/phone/pic/thumbnail";//上传头像
    public final static String URL_SETTING_QUESTION=URL+"/phone/dic/qusList";//设置密保问题
    public final static String URL_UPLOAD_TEMP=URL+"/phone/pic/temp";//上传临时
    public final static String URL_DEL_PIC=URL+"/phone/pic/delPic";//删除图片
    public final static String URL_GET_SECOND_TYPE=URL+"/phone/dictionaries/change";//获取所有分类数据
    public final static String URL_MY_COLLECT=URL+"/phone/wddy";//获取我的收藏
    public final static String URL_MY_COLLECT_CANCEL=URL+"/phone/cancelCollect";//删除我的收藏

    /**
     * goAdd loads the form data for publishing, while save and edit send new and changed items.
     */
    public final static String URL_PUBLISH_DATA=URL+"/phone/goods/goAdd";//获取发布农产品界面数据
    public final static String URL_PUBLISH=URL+"/phone/goods/save";//发布农产品
    public final static String URL_PUBLISH_EDIT=URL+"/phone/goods/edit";//发布农产品编辑

    /**
     * Tours, goods, markets and market data each use their own path segment with the same list,
     * delete, save and edit suffixes; only tours and goods also have pub.
     */
    public final static String URL_MY_PUBLISH_TOURS=URL+"/phone/tours/list";//获取我发布的农游列表
    public final static String URL_MY_PUBLISH_TYPE_DELETE=URL+"/phone/tours/delete";//删除我发布的农游
    public final static String URL_MY_PUBLISH_TYPE_PUB=URL+"/phone/tours/pub";//发布农游下架
    public final static String URL_PUBLISH_TYPE=URL+"/phone/tours/save";//发布农游
    public final static String URL_PUBLISH_TYPE_EDIT=URL+"/phone/tours/edit";//编辑农游

    public final static String URL_MY_PUBLISH=URL+"/phone/goods/list";//获取我发布的商品列表
    public final static String URL_MY_PUBLISH_GOODS_DELETE=URL+"/phone/goods/delete";//删除我发布商品
    public final static String URL_MY_PUBLISH_GOODS_PUB=URL+"/phone/goods/pub";//发布商品下架

    public final static String URL_MARKET_LIST=URL+"/phone/market/list";//获取我发布的市场列表
    public final static String URL_MARKET_DELETE=URL+"/phone/market/delete";//删除我发布市场
    public final static String URL_PUBLISH_MARKET=URL+"/phone/market/save";//发布市场
    public final static String URL_MARKET_EDIT=URL+"/phone/market/edit";//编辑市场

    public final static String URL_MARKET_DATA_LIST=URL+"/phone/marketdata/list";//获取我发布的市场经济数据列表
    public final static String URL_PUBLISH_MARKETDATA=URL+"/phone/marketdata/save";//保存市场经济数据
    public final static String URL_MARKET_DATA_DELETE=URL+"/phone/marketdata/delete";//删除市场信息
    public final static String URL_MARKETDATA_EDIT=URL+"/phone/marketdata/edit";//编辑市场经济数据

    //行政区相关
    public final static String URL_AREA=URL+"/phone/dic/getArea";//区
    /**
     * Shares the /phone/dic/ segment with the area and question lookups.
     */
    public final static String URL_STREET=URL+"/phone/dic/getStreet";//街道


    /**
     * Sits directly under the base, outside /phone/, unlike URL_PHONE_CODE.
     */
    public final static String URL_CODE=URL+"/code.do";//验证码

    public final static String URL_SEARCH_PRODUCT=URL+"/phone/searchAll";

    /**
     * The home, nearby and discover pages sit under /app/main/ rather than /phone/.
     */
    public final static String URL_HOME=URL+"/app/main/home";

    public final static String URL_NEARLY=URL+"/app/main/nearly";

    public final static String URL_FIND=URL+"/app/main/find";

    public final static String URL_SEARCH_RES=URL+"/app/searchRes";//搜索结果

    public final static String URL_GOODS_DETAIL=URL+"/app/wsnc/goodsDetail";//商品详情

    public final static String URL_MSG=URL+"/phone/chat/goMsgInStation";//站内消息

    /**
     * Uses a separate host, so overriding xmnw.server leaves weather requests unchanged.
     */
    public final static String URL_WEATHER=System.getProperty("xmnw.weather", "https://api.map.baidu.com");//天气



    //敏感词相关
    public final static String URL_SENSITIVE_LIST = URL + "/phone/fuckwords/list";//敏感词列表
    /**
     * Uses the goEdit, save, edit, delete and list suffixes, like the goods paths.
     */
    public final static String URL_SENSITIVE_EDIT = URL + "/phone/fuckwords/edit";//编辑敏感词
    public final static String URL_SENSITIVE_DELETE = URL + "/phone/fuckwords/delete";//删除敏感词
    public final static String URL_SENSITIVE_QUERY = URL + "/phone/fuckwords/goEdit";//查询敏感词
    public final static String URL_SENSITIVE_ADD = URL + "/phone/fuckwords/save";//添加敏感词

    //审核相关
    public final static String URL_AUDIT_USER_LIST = URL + "/phone/agriuser/userlistForAudit";//获取待审核用户列表
    /**
     * Uses the /phone/dict/ segment, not the /phone/dic/ segment of the area and question lookups.
     */
    public final static String URL_AUDIT_REASON = URL + "/phone/dict/reason";//不通过原因
    /**
     * Same /phone/agriuser/ segment as the user info and audit list paths.
     */
    public final static String URL_AUDIT_PASS = URL + "/phone/agriuser/auditUser";//审核操作

}
