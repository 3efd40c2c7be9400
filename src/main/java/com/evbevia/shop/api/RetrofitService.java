/*
 * Declares the shop backend's HTTP endpoints as Retrofit methods; each annotation gives the verb
 * and a path relative to the base URL set in RetrofitHelperfile, whose getServer returns an
 * implementation. Most methods return an Observable of the raw Response<ResponseBody>, which
 * callers must parse themselves; upload, getAnnouncementById and getregWjpwdVerifycode instead
 * have Gson decode an HttpResult. Most calls carry the static header "devices:android", and many
 * take a caller-supplied value for the Authorization header. This is in addition to the "token"
 * header that TokenHeaderInterceptor adds to every request. The static helper at the end builds
 * JSON bodies from maps.
 */
package com.evbevia.shop.api;

import com.alibaba.fastjson.JSONObject;
import com.evbevia.shop.bean.HttpResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 网络请求接口配置
 */
public interface RetrofitService {

    @GET("indexHome")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> indexHome(
            @Header("Authorization") String token
    );

    /**
     * 使用Get方式请求,一级分类接口接口
     * 数据对象通过Map来设置
     */
    @GET("category/categoryInfo")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> categoryInfo(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,状态查询
     */
    @GET("status")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> status();


    /**
     * 使用Get方式请求,二级分类接口接口
     * 数据对象通过Map来设置
     */
    @GET("getCategoryList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getCategoryList(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params);

    /**
     * 使用GET方式请求,首页banner图
     */
    @GET("indexImgs")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> indexImgs(
            @Header("Authorization") String token
    );


    /**
     * 使用Get方式请求,热搜
     * 数据对象通过Map来设置
     */
    @GET("search/hotSearchByShopId")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> hotSearchByShopId(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params);

    /**
     * 提交登录信息
     */
    @POST("login")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> login2(
            @Body RequestBody body);

    /**
     * 使用POST方式请求,提交数据
     */
    @Headers("devices:android")
    @POST("user/register")
    Observable<Response<ResponseBody>> register(@Body RequestBody body );

    /**
     * 使用PUT方式请求,找回密码重置密码
     */
    @Headers("devices:android")
    @PUT("user/updatePwd")
    Observable<Response<ResponseBody>> updatePwd(@Body RequestBody body );

    /**
     * 使用Get方式请求,首页接口
     * 数据对象通过Map来设置
     */
    @GET("home/indexHome")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> homeindexHome(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params);

    /**
     * 使用Get方式请求,首页二级分类接口
     * 数据对象通过Map来设置
     */
    @GET("homeCategoryList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> homeCategoryList(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params);

    /**
     * 使用Get方式请求,详情
     * 数据对象通过Map来设置
     */
    @GET("homeShopDetail")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> homeShopDetail(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params);

    /**
     * 使用Get方式请求,详情列表
     * 数据对象通过Map来设置
     */
    @GET("homeShopDetailList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> homeShopDetailList(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params);


    /**
     * 使用GET方式请求,用户认证站点列表
     */
    @GET("authoriz/getAuthorizationSite")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getAuthorizationSite(
            @Header("Authorization") String token
    );

    /**
     * 使用GET方式请求,画布数据
     * 数据对象通过Map来设置
     */
    @GET("canvas/getCanvas")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getCanvas(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用GET方式请求,额度分享电商商品列表
     */
    @GET("newProdHistory/getHistoryList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getHistoryList(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );


    /**
     * 使用Get方式请求,获取购买会员权益
     */
    @GET("user/getPhoneCode")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getPhoneCode(
            @Header("Authorization") String token
    );

    /**
     * 使用Get方式请求,发送验证码
     * 数据对象通过Map来设置
     */
    @GET("user/getVerifCode")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getVerifCode(
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,获取购买会员权益
     * 数据对象通过Map来设置
     */
    @GET("prod/pageProd")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> pageProd(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,搜索
     * 数据对象通过Map来设置
     */
    @GET("search/searchProdPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> searchProdPage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );


    /**
     * 使用Get方式请求,首页商品分类
     * 数据对象通过Map来设置
     */
    @GET("prod/prodSort")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> prodSort(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,商品分类列表
     * 数据对象通过Map来设置
     */
    @GET("prod/prodListByTagId")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> prodListByTagId(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 获取购买会员商品
     */
    @GET("prod/tag/prodTagList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> prodTagList(
            @Header("Authorization") String token
    );


    /**
     * 使用Get方式请求,获取商品详情
     * 数据对象通过Map来设置
     */
    @GET("prod/prodInfo")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> prodInfo(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,商品是否收藏
     * 数据对象通过Map来设置
     */
    @GET("p/user/collection/isCollection")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> isCollection(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,收藏商品列表
     * 数据对象通过Map来设置
     */
    @GET("p/user/collection/prods")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> prods(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,兑换记录列表
     * 数据对象通过Map来设置
     */
    @GET("p/user/exchange/getExchangePage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getExchangePage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用POST方式请求,收藏
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/user/collection/addOrCancel")
    Observable<Response<ResponseBody>> addOrCancel(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Get方式请求,获取地址列表
     */
    @GET("p/address/list")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> addresslist(
            @Header("Authorization") String token
    );

    /**
     * 使用POST方式请求,添加地址
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/address/addAddr")
    Observable<Response<ResponseBody>> addAddr(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用POST方式请求,信息添加
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/user/exchange/addExchangeInfo")
    Observable<Response<ResponseBody>> addExchangeInfo(
            @Header("Authorization") String token,
            @Body RequestBody body
    );


    /**
     * 使用Put方式请求,修改地址
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @PUT("p/address/updateAddr")
    Observable<Response<ResponseBody>> updateAddr(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用delete方式请求,删除地址
     */
    @DELETE("p/address/deleteAddr/{addrId}")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> deleteAddr(
            @Header("Authorization") String token,
            @Path("addrId") String addrId
    );

    /**
     * 使用Put方式请求,设置默认地址
     */
    @Headers("devices:android")
    @PUT("p/address/defaultAddr/{addrId}")
    Observable<Response<ResponseBody>> defaultAddr(
            @Header("Authorization") String token,
            @Path("addrId") String addrId
    );

    /**
     * 使用Post方式请求,取消商品收藏
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/user/collection/cancelCollection")
    Observable<Response<ResponseBody>> cancelCollection(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,提现数据加载
     */
    @GET("p/user/withdraw/loadtxinfo")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> loadtxinfo(
            @Header("Authorization") String token
    );


    /**
     * 使用Post方式请求,提现
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/user/withdraw/tx")
    Observable<Response<ResponseBody>> withdrawtx(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Get方式请求,提现数据加载
     */
    @GET("p/user/withdrawBalance/loadtxinfo")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> loadtxinfoBalance(
            @Header("Authorization") String token
    );


    /**
     * 使用Post方式请求,提现
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/user/withdrawBalance/tx")
    Observable<Response<ResponseBody>> withdrawtxBalance(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Post方式请求,验证是否支付密码
     */
    @Headers("devices:android")
    @POST("p/user/delUserInfo")
    Observable<Response<ResponseBody>> delUserInfo(
            @Header("Authorization") String token
    );

    /**
     * 使用GET方式请求,公告
     */
    @GET("shop/notice/topNoticeList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> topNoticeList(
            @Header("Authorization") String token
    );

    /**
     * 使用GET方式请求,攻略福利政策
     */
    @GET("shop/notice/noticeList")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> noticeList(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用GET方式请求,协议
     */
    @GET("shop/notice/getProtocol")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getProtocol(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用POST方式请求,我的订单列表
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/shopCart/info")
    Observable<Response<ResponseBody>> info(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Get方式请求,获取订单数量
     */
    @GET("p/myOrder/orderCount")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> orderCount(
            @Header("Authorization") String token
    );

    /**
     * 使用Get方式请求,订单详情
     * 数据对象通过Map来设置
     */
    @GET("p/myOrder/orderDetail")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> orderDetail(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );


    /**
     * 使用PUT方式请求,取消订单
     */
    @PUT("p/myOrder/cancel/{orderNumber}")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> cancel(
            @Header("Authorization") String token,
            @Path("orderNumber") String orderNumber
    );
    /**
     * 使用delete方式请求,删除订单
     */
    @DELETE("p/myOrder/{orderNumber}")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> deleteMemberOrder(
            @Header("Authorization") String token,
            @Path("orderNumber") String orderNumber
    );
    /**
     * 使用PUT方式请求,确认收货
     */
    @PUT("p/myOrder/receipt/{orderNumber}")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> receipt(
            @Header("Authorization") String token,
            @Path("orderNumber") String orderNumber
    );

    /**
     * 使用Get方式请求,地区查询
     * 数据对象通过Map来设置
     */
    @GET("p/area/listByPid")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> listByPid(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,配送检查
     * 数据对象通过Map来设置
     */
    @GET("delivery/check")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> check(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,获取支付配置
     */
    @GET("p/user/getConfigData")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getConfigData(
            @Header("Authorization") String token
    );

    /**
     * 使用PUT方式请求
     */
    @Headers("devices:android")
    @PUT("p/user/setUserInfo")
    Observable<Response<ResponseBody>> setUserInfo(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Get方式请求,根据id获取公告
     */
    @GET("shop/notice/info/{id}")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> noticeinfo(
            @Header("Authorization") String token,
            @Path("id") String id
    );


    /**
     * 使用Get方式请求,搜索
     * 数据对象通过Map来设置
     */
    @GET("home/hstatus")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> hstatus(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );


    @Headers("devices:android")
    @POST("loginSms")
    Observable<Response<ResponseBody>> loginSms(@Body RequestBody body);

    /**
     * 获取贡献值页面数据
     */
    @GET("p/user/bonus/getContributeInfo")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getContributeInfo(
            @Header("Authorization") String token
    );

    /**
     * 获取贡献值兑换页面数据
     */
    @GET("p/user/exchange/getContributePrice")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getContributePrice(
            @Header("Authorization") String token
    );

    /**
     * 发起兑换
     */
    @Headers("devices:android")
    @POST("p/user/getJhVoid")
    Observable<Response<ResponseBody>> getJhVoid(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 分享数据
     */
    @GET("p/user/getShareData")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getShareData(
            @Header("Authorization") String token
    );

    /**
     * 首页设置
     */
    @GET("home/getShopConfig")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getShopConfig(
            @Header("Authorization") String token
    );

    /**
     * 头像，昵称
     */
    @GET("p/user/getHeadSculpture")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getHeadSculpture(
            @Header("Authorization") String token
    );


    /**
     * 支付下单
     */
    @Headers("devices:android")
    @POST("p/order/payApp")
    Observable<Response<ResponseBody>> pay(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 支付宝支付
     */
    @Headers("devices:android")
    @POST("p/order/alipay")
    Observable<Response<ResponseBody>> alipay(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 普通支付
     */
    @Headers("devices:android")
    @POST("p/order/normalPay")
    Observable<Response<ResponseBody>> normalPay(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 快捷支付
     */
    @Headers("devices:android")
    @POST("p/order/sandFastPay")
    Observable<Response<ResponseBody>> sandFastPay(
            @Header("Authorization") String token,
            @Body RequestBody body
    );


    /**
     * 提交商品订单
     */
    @Headers("devices:android")
    @POST("p/order/submit")
    Observable<Response<ResponseBody>> submit(
            @Header("Authorization") String token,
            @Body RequestBody body
    );


    /**
     * 使用Get方式请求,获取购物车数量
     */
    @GET("p/shopCart/prodCount")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> prodCount(
            @Header("Authorization") String token
    );

    /**
     * 使用DELETE方式请求,删除购物车商品
     * 数据对象通过Map来设置
     */
    @HTTP(method = "DELETE", path = "p/shopCart/deleteItem", hasBody = true)
    Observable<Response<ResponseBody>> deleteItem(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Post方式请求,更改购物车接口
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/shopCart/changeItem")
    Observable<Response<ResponseBody>> changeItem(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用Get方式请求,积分流水分页接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/record/getPointFlowPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getPointFlowPage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,记录分页接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/record/getRrecordPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getRrecordPage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,用户分润分页接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/bonus/getSettlementPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getSettlementPage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,分润订单分页接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/bonus/getOrderPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getOrderPage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,提现分页接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/withdraw/getWithdrawPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getWithdrawPage(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用Get方式请求,提现分页接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/withdrawBalance/getWithdrawPage")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getWithdrawPageBalance(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用GET方式请求,用户信息接口
     * 数据对象通过Map来设置
     */
    @GET("p/user/userInfo")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> userInfo(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用POST方式请求,预下单
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/shopCart/totalPay")
    Observable<Response<ResponseBody>> totalPay(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    /**
     * 使用POST方式请求,预下单
     * 数据对象通过Map来设置
     */
    @Headers("devices:android")
    @POST("p/order/confirm")
    Observable<Response<ResponseBody>> confirm(
            @Header("Authorization") String token,
            @Body RequestBody body
    );


    /**
     * 使用GET方式请求,我的订单列表
     * 数据对象通过Map来设置
     */
    @GET("p/myOrder/myOrder")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> myOrder(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );


    /**
     * 使用GET方式请求,周,月,年,纵向折线图数据
     */
    @GET("p/user/bonus/getChartData")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getChartData(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * 使用GET方式请求,周,月,年,折线图数据
     */
    @GET("p/user/bonus/getChartValueData")
    @Headers("devices:android")
    Observable<Response<ResponseBody>> getChartValueData(
            @Header("Authorization") String token,
            @QueryMap HashMap<String, Object> params
    );


    /**
     * 上传资源
     *
     * @param file      文件
     * @param nameSpace 命名空间
     * @return Observable
     */
    @Multipart
    @POST("upload/file")
    Observable<HttpResult<String>> upload(@Part MultipartBody.Part file, @Part("namespace") RequestBody nameSpace);

    /**
     * 使用POST方式请求,根据id获取公告
     *
     * @param paramsMap 请求参数
     * @return Observable
     */
    @POST("api/getAnnouncementById")
    Observable<HttpResult<Object>> getAnnouncementById(@QueryMap Map<String, String> paramsMap);

    @POST("api/getverifycodebytel")
    Observable<HttpResult<String>> getregWjpwdVerifycode(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据传递的Map对象，转化成JSON字符串，并封装成RequestBody对象
     */
    static RequestBody convertMapToBody(HashMap<String, Object> map) {
        // Wraps the map in a fastjson JSONObject and serialises it with toString, so keys come out
        // in the HashMap's iteration order, not insertion order. For example, a map holding only
        // "page" to 1 yields the body {"page":1}, and an empty map yields {}. The media type
        // declares UTF-8, so the string is encoded with that charset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
    }
}
