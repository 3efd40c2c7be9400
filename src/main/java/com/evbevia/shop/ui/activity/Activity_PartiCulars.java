/*
 * Shows one product's detail screen and lets the user collect it, add a chosen SKU to the cart,
 * buy or exchange it at once, or share a QR-code poster. init reads the prodId extra and calls
 * prodInfo, whose success handler fills the views, builds the banner from a comma-separated image
 * string and converts the SKU list into the Product that the SKU dialog needs. Each click branch
 * first checks the token field, which onResume refreshes, and the SKU dialog's callback routes to
 * changeItem or orderDetail by its type argument. Several fields (dataBean, product, mList,
 * commodityimgs) are set by network or banner callbacks and read later, so the SKU dialog and
 * share poster rely on prodInfo having succeeded first.
 */
package com.evbevia.shop.ui.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.NumMarkEventBus;
import com.evbevia.shop.bean.OpenidEventBus;
import com.evbevia.shop.bean.ProdInfo;
import com.evbevia.shop.bean.UserHelper_Bean;
import com.evbevia.shop.sku.ProductSkuDialog;
import com.evbevia.shop.sku.bean.Product;
import com.evbevia.shop.sku.bean.Sku;
import com.evbevia.shop.sku.bean.SkuAttribute;
import com.evbevia.shop.ui.activity.orderform.Activity_NewSubmitDetails;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.QRCodeUtil;
import com.evbevia.shop.utils.ScreenShotUtils;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.WxShareUtils;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.utils.network.NetWork;
import com.evbevia.shop.view.GlideImageLoader;
import com.evbevia.shop.view.RadiuImageView;
import com.evbevia.shop.view.dialog.LoginDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own banner click listener, so OnBannerClick receives taps on the images that
 * bannermethod loads.
 */
public class Activity_PartiCulars extends BaseActivity implements OnBannerListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_confirm2)
    TextView tv_confirm2;
    @BindView(R.id.br_banner)
    Banner br_banner;
    @BindView(R.id.numcornermark)
    TextView numcornermark;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oriPrice)
    TextView oriPrice;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.prodName)
    TextView prodName;
    @BindView(R.id.soldNumBase)
    TextView soldNumBase;
    @BindView(R.id.brief)
    TextView brief;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.manufacturerName)
    TextView manufacturerName;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.cst)
    TextView cst;
    @BindView(R.id.manufacturerAddress)
    TextView manufacturerAddress;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.iv_tab_four)
    ImageView iv_tab_four;
    @BindView(R.id.tv_tab_four)
    TextView tv_tab_four;
    @BindView(R.id.ll_tab_four)
    LinearLayout ll_tab_four;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    /**
     * Created once in init and shown by each click branch whenever token is null.
     */
    private LoginDialog loginDialog;
    /**
     * Copied from DemoApplication in init and onResume; the click handlers test this copy, while
     * the requests read DemoApplication.getToken() directly.
     */
    private String token;
    private String prodId;
    private Context context;
    /**
     * Last value reported by isCollection; true selects the red collect icon.
     */
    private boolean collectstate;
    private String Collect;
    /**
     * Built on the first showSkuDialog call and then reused, so its product, picture and tagId are
     * the ones present at that first call.
     */
    private ProductSkuDialog dialog;
    /**
     * Replaced with a fresh list for each SKU inside dataconversion, so every Sku gets its own
     * list and after the loop this field holds only the last SKU's attributes.
     */
    private List<SkuAttribute> skuAttributes;
    /**
     * Null until prodInfo succeeds and dataconversion runs; showSkuDialog returns without showing
     * anything while it is null.
     */
    private Product product;
    /**
     * Set from the product data; the value 8 switches prices to the 积分 prefix and hides the
     * collect and add-to-cart views.
     */
    private int tagId;
    private String pic;
    private int shopId;
    private ProdInfo dataBean;
    /**
     * Quantity last chosen in the SKU dialog, posted in NumMarkEventBus after a successful cart
     * change.
     */
    private int quantit;
    /**
     * 0 when opened from the SKU row, 1 from add-to-cart, 2 from buy/exchange; handed to the
     * dialog before each show.
     */
    private int skutype = 0;
    UnifiedCall unifiedCall = new UnifiedCall();

    @Override
    protected int getLayout() {
        return R.layout.activity_particulars;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("商品详情");
        prodId = getIntent().getStringExtra("prodId");
        Collect = getIntent().getStringExtra("collect");
        // token is read here as well as in onResume. The cart count and collect state are fetched
        // here only when it is non-empty.
        token = DemoApplication.getToken();
        if (token != null && !"".equals(token)) {
            prodCount();
            isCollection(prodId);
        }
        loginDialog = new LoginDialog(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        // Gives the banner a height equal to the screen width in pixels so it is square; a 1080 px
        // wide screen gives a 1080 by 1080 banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenWidth);
        br_banner.setLayoutParams(layoutParams);
        // The product itself is loaded whether or not a token exists, so logged-out users still
        // see the details.
        prodInfo(prodId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here lets a login completed in another screen or through the login dialog
        // unlock the click actions when this screen returns.
        token = DemoApplication.getToken();
    }

    /**
     * 加载商品详情！
     */
    public void prodInfo(String prodId) {
        // Adds the prodId to a map, shows a blocking waiting dialog and requests the product; both
        // the success and error paths dismiss that dialog.
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("prodId", prodId);
        showWaitingDialog("数据加载中...", false);
        LogUili.getInstance().e(hashMap.toString());
        // Observing on the main thread is what lets the success handler below touch views
        // directly.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().prodInfo(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        // Parses the response text with fastjson into ProdInfo; dataBean is later
                        // read again by the share poster.
                        dataBean = JSONObject.parseObject(data.toString(), ProdInfo.class);
                        prodName.setText(dataBean.getProdName());
                        brief.setText(dataBean.getBrief());
                        if (!"-1".equals(dataBean.getSoldNumBase())) {//判断是否是-1，不是就显示，是就不显示
                            soldNumBase.setVisibility(View.VISIBLE);
                        } else {
                            soldNumBase.setVisibility(View.GONE);
                        }
                        manufacturerName.setText(dataBean.getManufacturerName());
                        cst.setText(dataBean.getManufacturerField());
                        manufacturerAddress.setText(dataBean.getManufacturerAddress());
                        // The text is set even when the view was hidden above, so a later
                        // visibility change would show the formatted count.
                        soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(dataBean.getSoldNumBase()));
                        tagId = dataBean.getTagId();
                        pic = dataBean.getPic();
                        String Sign;
                        // With tagId 8 the price prefix becomes 积分, collect and add-to-cart are
                        // hidden and the confirm button reads 立即兑换; any other value shows them and
                        // uses ￥.
                        if (tagId == 8) {
                            collect.setVisibility(View.GONE);
                            tv_confirm.setVisibility(View.GONE);
                            tv_confirm2.setText("立即兑换");
                            Sign = "积分";
                        } else {
                            tv_confirm.setVisibility(View.VISIBLE);
                            collect.setVisibility(View.VISIBLE);
                            Sign = "￥";
                        }
                        price.setText(Sign + dataBean.getPrice());
                        oriPrice.setText(Sign + dataBean.getOriPrice());
                        // setFlags replaces every paint flag, anti-aliasing included, which is why
                        // the next line turns anti-aliasing back on.
                        oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                        oriPrice.getPaint().setAntiAlias(true);//抗锯齿
                        String imgs = dataBean.getImgs();
                        bannermethod(imgs);
                        LogUili.getInstance().d(data.toString());
                        // Wraps the product's HTML so every img is scaled to the WebView width
                        // with its aspect ratio kept.
                        String header = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>";
                        String content = header + dataBean.getContent() + "</body></html>";
                        // A null base URL means the HTML is loaded as plain data with no page
                        // origin for relative links.
                        web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                        shopId = dataBean.getShopId();
                        List<ProdInfo.SkuListBean> skuList = dataBean.getSkuList();
                        // Runs last so product is only ready once all view fields above are
                        // filled.
                        dataconversion(skuList);
                    }

                    @Override
                    public void _onError(Object message) {
                        dismissWaitingDialog();
                        MyToast.showToast(message.toString());
                        LogUili.getInstance().d(message.toString());
                    }
                }));
    }

    /**
     * 获取数量
     */
    public void prodCount() {
        // Shows a waiting dialog and fetches the cart item count through UnifiedCall, then sets
        // the corner badge.
        showWaitingDialog("数据加载中...", false);
        unifiedCall.prodCount(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                dismissWaitingDialog();
                // The badge is shown only for counts above zero; for example "3" shows the badge
                // with text 3, while "0" hides it.
                if (Long.valueOf(data.toString()) > 0) {
                    numcornermark.setVisibility(View.VISIBLE);
                    numcornermark.setText(data.toString());
                } else {
                    numcornermark.setVisibility(View.GONE);
                }
                LogUili.getInstance().e("获取购物车商品数量:" + data.toString());
            }

            @Override
            public void _onError(Object message) {
                dismissWaitingDialog();
                MyToast.showToast(message.toString());
                LogUili.getInstance().d(message.toString());
            }
        });
    }

    /**
     * 判断是否收藏
     */
    public void isCollection(String prodId) {
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("prodId", prodId);
        showWaitingDialog("数据加载中...", false);
        LogUili.getInstance().e(hashMap.toString());
        // Asks the server whether prodId is in the user's collection and updates the collect icon
        // to match.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().isCollection(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        LogUili.getInstance().d(data.toString());
                        String rew = data.toString();
                        // parseBoolean yields true only for the text "true" in any letter case;
                        // any other reply, such as "1", selects the plain icon.
                        collectstate = Boolean.parseBoolean(rew);
                        if (collectstate) {
                            SetImg(context, R.mipmap.prod_col_red, collect);
                        } else {
                            SetImg(context, R.mipmap.prod_col, collect);
                        }
                    }

                    @Override
                    public void _onError(Object message) {
                        dismissWaitingDialog();
                        MyToast.showToast(message.toString());
                        LogUili.getInstance().d(message.toString());
                    }
                }));
    }

    /**
     * 收藏/取消收藏
     */
    public void addOrCancel(String prodId) {
        Map<String, Object> map = new HashMap<>();
        showWaitingDialog("数据加载中...", false);
        // The body is the raw prodId text sent with a JSON content type, not a JSON object
        // wrapping it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), prodId);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().addOrCancel(DemoApplication.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        LogUili.getInstance().d(data.toString());
                        // Instead of flipping the icon locally, the collect state is queried again
                        // so the icon follows the server's answer.
                        isCollection(prodId);
                    }

                    @Override
                    public void _onError(Object message) {
                        dismissWaitingDialog();
                        MyToast.showToast(message.toString());
                        LogUili.getInstance().d(message.toString());
                    }
                }));
    }

    /**
     * 修改心愿图片
     */
    public static void SetImg(Context mContext, int img, TextView textView) {
        // 根据图片资源ID，获取图片，然后设置TextView文本的相对于文本上下左右哪个方位显示图片
        Drawable rightImg = mContext.getResources().getDrawable(img);
        // 通过getMinimumWidth和getMinimumHeight获取图片资源的最小宽高，然后设置图片的大小
        rightImg.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight());
        // 将图片绘制到控件上
        textView.setCompoundDrawables(null, rightImg, null, null);
    }

    /**
     * Image URL shown on the share poster; starts as the first banner image and follows the
     * banner's selected page.
     */
    private String commodityimgs;

    /**
     * Splits the comma-separated image string, feeds the URLs to the banner with a Glide loader
     * and a six-second interval, and tracks the visible page in commodityimgs.
     */
    private void bannermethod(String img) {
        try {
            // 设置指示器位置
            br_banner.setIndicatorGravity(6);
            // On a null or empty string it returns before building mList, so mList and
            // commodityimgs keep their previous values, null on the first load.
            if (img == null || "".equals(img)) {
                return;
            }
            mList = new ArrayList<String>();
            String imgListSplit = img;
            // For "a.jpg,b.jpg" this gives two URLs, mList becomes [a.jpg, b.jpg] and
            // commodityimgs starts as a.jpg.
            String[] split = imgListSplit.split(",");
            commodityimgs = split[0];
            for (int i = 0; i < split.length; i++) {
                mList.add(split[i]);
            }
            LogUili.getInstance().e(mList.toString());
            //设置轮播时间间隔
            br_banner.setDelayTime(6000);
            //设置图片加载器、轮播动画效果并启动
            br_banner.setImages(mList)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(DefaultTransformer.class)
                    .setOnBannerListener(this)
                    .start();
            // Keeps commodityimgs in step with the shown page; selecting page 1 in the example
            // above sets it to b.jpg.
            br_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    commodityimgs = split[i];
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner image URLs, also passed whole to the image viewer on a banner tap.
     */
    private ArrayList<String> mList;

    /**
     * 轮播图点击事件
     * position 代表图片的索引
     */
    @Override
    public void OnBannerClick(int position) {
        // Opens VoucherDetailsActivity with the tapped index under "ChildPosition" and the full
        // URL list under "data".
        Intent intent = new Intent(context, VoucherDetailsActivity.class);
        intent.putExtra("ChildPosition", position);
        intent.putExtra("data", mList);
        startActivity(intent);
    }

    /**
     * Handles the six bound clickable views; each branch opens the login dialog and returns when
     * token is null.
     */
    @OnClick({R.id.collect, R.id.skurl, R.id.tv_confirm, R.id.tv_confirm2, R.id.share, R.id.ll_tab_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm2://立即兑换/购买
                if (token == null) {
                    loginDialog.Logindialog();
                    return;
                }
                // Buy/exchange, add-to-cart and the SKU row open the same dialog and differ only
                // in the skutype they set first.
                skutype = 2;
                showSkuDialog();
                break;
            case R.id.tv_confirm://加入购物车
                if (token == null) {
                    loginDialog.Logindialog();
                    return;
                }
                skutype = 1;
                showSkuDialog();
                break;
            case R.id.skurl:
                if (token == null) {
                    loginDialog.Logindialog();
                    return;
                }
                skutype = 0;
                showSkuDialog();
                break;
            case R.id.collect://收藏
                if (token == null) {
                    loginDialog.Logindialog();
                    return;
                }
                addOrCancel(prodId);
                break;
            case R.id.ll_tab_four://购物车
                if (token == null) {
                    loginDialog.Logindialog();
                    return;
                }
                // Opens ViewPagerActivity, closes this screen, then posts an OpenidEventBus event
                // carrying 切换到购物车 on the default bus.
                startToActivity(ViewPagerActivity.class);
                finish();
                EventBus.getDefault().post(new OpenidEventBus("切换到购物车"));
                break;
            case R.id.share://分享
                if (token == null) {
                    loginDialog.Logindialog();
                    return;
                }
                // Calls the no-argument overload, which builds the share poster dialog.
                onViewClicked();
                break;
        }
    }

    /**
     * 转换类型用于商品详情中SKU的配置
     */
    public void dataconversion(List<ProdInfo.SkuListBean> data) {
        // Turns the server SKU list into Sku objects with attributes and prices in cents, then
        // wraps them in a new Product that replaces any earlier one.
        List<Sku> skus = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            skuAttributes = new ArrayList<>();
            String properties = data.get(i).getProperties();
            if (properties != null && !"".equals(properties)) {
                // properties are pairs joined by ";", each pair split on ":" into name and value;
                // "颜色:红;尺寸:L" gives two attributes, 颜色=红 and 尺寸=L.
                String[] spilit = data.get(i).getProperties().split(";");
                for (int i2 = 0; i2 < spilit.length; i2++) {
                    String[] spilit2 = spilit[i2].split(":");
                    skuAttributes.add(new SkuAttribute(spilit2[0], spilit2[1]));
                }
            }
            Sku sku = new Sku();
            sku.setId(String.valueOf(data.get(i).getSkuId()));
            // Prices are multiplied by 100 and longValue drops any fraction below a cent; 12.34
            // becomes 1234 and 12.345 becomes 1234.
            BigDecimal sellingYuan = new BigDecimal(TypeMapUtlis.BigDecimalstr(data.get(i).getPrice()));
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal sellingCents = sellingYuan.multiply(hundred);
            sku.setSellingPrice(sellingCents.longValue());//转换后的单价
            BigDecimal originYuan = new BigDecimal(TypeMapUtlis.BigDecimalstr(data.get(i).getOriPrice()));
            BigDecimal originCents = originYuan.multiply(hundred);
            sku.setOriginPrice(originCents.longValue());//转换后的原价
            Log.i("skuPrice", "initView: 销售价格:" + data.get(i).getPrice() + ",通过bigdecimal转化后的价格:" + sellingCents.longValue() + "\n原价:" + data.get(i).getOriPrice() + ",通过bigdecimal转化后的价格:" + originCents.longValue());
            sku.setStockQuantity(data.get(i).getStocks());
            sku.setMainImage(data.get(i).getPic());
            sku.setAttributes(skuAttributes);
            skus.add(sku);
        }
        product = new Product();
        product.setSkus(skus);
        LogUili.getInstance().e(new Gson().toJson(product));
    }

    /**
     * 加入购物车SKU对话框/直接结算
     */
    private void showSkuDialog() {
        // Taps before prodInfo has succeeded are ignored.
        if (product == null) {
            return;
        }
        // Data is set only when the dialog is first created; later calls just update skutype and
        // show it again.
        if (dialog == null) {
            dialog = new ProductSkuDialog(this);
            dialog.setData(product, pic, tagId, new ProductSkuDialog.Callback() {
                @Override
                public void onAdded(Sku sku, int quantity, int type) {//1为加入购物车，2为直接购买
                    // type 1 adds the SKU to the cart through changeItem, type 2 goes straight to
                    // order confirmation through orderDetail; other types only record the
                    // quantity.
                    if (sku != null && !"".equals(sku)) {
                        quantit = quantity;
                        unit.setText(quantity + " 件");
                        if (type == 1) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("basketId", "0");
                            hashMap.put("prodId", prodId);
                            hashMap.put("skuId", sku.getId());
                            hashMap.put("shopId", shopId);
                            // The count is sent as a signed increment, so a quantity of 3 becomes
                            // "+3"; basketId "0" is sent with it.
                            hashMap.put("count", "+" + quantity);
                            changeItem(hashMap);
                        } else if (type == 2) {
                            orderDetail(sku.getId(), quantity);
                        }

                    } else {
                        MyToast.showToast("请选择商品");
                    }
                    LogUili.getInstance().e(quantity + "");
                    LogUili.getInstance().e(type + "");
                    LogUili.getInstance().e(new Gson().toJson(sku));
                }
            });
        }
        // Set on every show, so a reused dialog still opens in the mode of the button just tapped.
        dialog.setSkutype(skutype);
        dialog.show();
    }

    /**
     * 加入购物车
     */
    public void changeItem(HashMap<String, Object> map) {
        // Shows a waiting dialog and sends the cart change map through UnifiedCall.
        showWaitingDialog("数据加载中...", false);
        unifiedCall.changeItem(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                MyToast.showToast("成功加入购物车");
                dismissWaitingDialog();
                // Posts the chosen quantity on the default bus, then reloads the badge count from
                // the server.
                EventBus.getDefault().post(new NumMarkEventBus(quantit));
                prodCount();
            }

            @Override
            public void _onError(Object message) {
                MyToast.showToast(message.toString());
                dismissWaitingDialog();
            }
        });
    }

    /**
     * 直接结算
     */
    private void orderDetail(String skuId, int prodCount) {
        // Nests the item fields under "orderItem" beside an addrId of 0, then converts the whole
        // map to a request body.
        Map<String, Object> orderItem = new HashMap<>();
        orderItem.put("prodId", prodId);
        orderItem.put("skuId", skuId);
        orderItem.put("shopId", shopId);
        orderItem.put("prodCount", prodCount);
        HashMap<String, Object> parametes = new HashMap<>();
        parametes.put("orderItem", orderItem);
        parametes.put("addrId", 0);
        LogUili.getInstance().e(parametes.toString());
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().confirm(DemoApplication.getToken(), RetrofitService.convertMapToBody(parametes)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        Intent intent = new Intent(context, Activity_NewSubmitDetails.class);
                        // The same orderItem map sent to the server is passed to
                        // Activity_NewSubmitDetails, and this screen closes after starting it.
                        intent.putExtra("orderItem", (Serializable) orderItem);
                        startActivity(intent);
                        finish();
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object message) {
                        dismissWaitingDialog();
                        MyToast.showToast(message.toString());
                        LogUili.getInstance().d(message.toString());
                    }
                }));


    }

    /**
     * 显示分享海报对话框
     */
    public void onViewClicked() {
        // Builds a bottom dialog with the current banner image, name, prices and a QR code; it
        // reads dataBean, so prodInfo must have succeeded before the share button is tapped.
        View contentView = View.inflate(context, R.layout.dialog_contactsdetails, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        TextView share_cancel = contentView.findViewById(R.id.share_cancel);
        ImageView qrCode = contentView.findViewById(R.id.qrcode);
        RadiuImageView poster = contentView.findViewById(R.id.poster);
        TextView ProdName = contentView.findViewById(R.id.ProdName);
        TextView save = contentView.findViewById(R.id.save);
        TextView price = contentView.findViewById(R.id.price);
        TextView share = contentView.findViewById(R.id.share);
        TextView oriPrice = contentView.findViewById(R.id.oriPrice);
        LinearLayout relativeLayout = contentView.findViewById(R.id.viewImgId);
        // Repeats the tagId branch of prodInfo, so it also resets the main screen's collect and
        // confirm views, not just the poster.
        tagId = dataBean.getTagId();
        pic = dataBean.getPic();
        String Sign;
        if (tagId == 8) {
            collect.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
            tv_confirm2.setText("立即兑换");
            Sign = "积分";
        } else {
            tv_confirm.setVisibility(View.VISIBLE);
            collect.setVisibility(View.VISIBLE);
            Sign = "￥";
        }
        // Uses the banner image currently selected, which bannermethod tracks in commodityimgs.
        Glide.with(context).load(commodityimgs).into(poster);
        price.setText(Sign + dataBean.getPrice());
        oriPrice.setText(Sign + dataBean.getOriPrice());
        oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        ProdName.setText(dataBean.getProdName());
        //二维码内容
        StringBuilder produrl = new StringBuilder(NetWork.BaseUrl);
        // QR content is NetWork.BaseUrl followed by the prod page path with prodId, tagId,
        // share=ad and the user's inviteCode as query values.
        produrl.append("pages/prod/prod?prodId=");
        produrl.append(dataBean.getProdId());
        produrl.append("&tagId=");
        produrl.append(tagId);
        produrl.append("&share=");
        produrl.append("ad");
        produrl.append("&inviteCode=");
        produrl.append(UserHelper_Bean.get().getInviteCode());
        LogUili.getInstance().e(produrl.toString());
        try {
            // Draws a 230 by 230 QR image with the launcher icon as logo; on any exception the QR
            // view is simply left empty.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            //二维码图片大小
            Bitmap qrCodeBitmap = QRCodeUtil.createQRImage(produrl.toString(), 230, 230, logo, null);
            qrCode.setImageBitmap(qrCodeBitmap);

        } catch (Exception e) {

        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If storage access is already granted the poster layout is saved directly,
                // otherwise an explanation dialog is shown first; either way the share dialog
                // closes.
                boolean isGranted = XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
                LogUili.getInstance().e(isGranted + "");
                if (isGranted) {//有访问手机内存权限，直接保存为PNG
                    Permissions(relativeLayout);
                } else {//没有访问手机内存权限,显示申请权限说明对话框
                    Permissionspecification(relativeLayout);
                }
                dialog.cancel();
            }
        });
        //分享到微信
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the poster layout into its drawing cache, shares that bitmap to WeChat
                // and destroys the cache after sharing.
                relativeLayout.setDrawingCacheEnabled(true);//打开图片缓存
                relativeLayout.buildDrawingCache();//生成缓存图片
                Bitmap bitmap = relativeLayout.getDrawingCache();
                WxShareUtils.sharePicture(context, bitmap);
                dialog.cancel();
                relativeLayout.destroyDrawingCache();//释放内存
            }
        });
        //取消
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // The window is stretched to full width, and gravity is applied after show to keep the
        // dialog at the bottom.
        dialogWindow.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * 访问手机内存说明
     */
    private void Permissionspecification(View relativeLayout) {
        // Shows an explanation dialog; confirming closes it and then requests the permission,
        // cancelling just closes it.
        View contentView = View.inflate(context, R.layout.dialog_qxexplain, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View tv_logout_confirm = contentView.findViewById(R.id.tv_logout_confirm);
        View tv_logout_cancel = contentView.findViewById(R.id.tv_logout_cancel);
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Permissions(relativeLayout);
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity this y value lifts the dialog 150 pixels above the bottom edge.
        lp.y = 150;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * 内存访问授权保存图片
     */
    private void Permissions(View relativeLayout) {
        // Requests MANAGE_EXTERNAL_STORAGE through XXPermissions and saves the given layout as an
        // image once it is granted.
        XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The poster is saved only when every requested permission was granted; a
                        // partial grant saves nothing and shows no message.
                        if (all) {//将布局保存为PNG
                            ScreenShotUtils.createPicture(context, relativeLayout);
                            MyToast.showToast("已保存到手机相册");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the request is permanently denied the app's permission settings
                        // page is opened; otherwise only a failure message is shown.
                        if (never) {
                            MyToast.showToast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            MyToast.showToast("获取权限失败");
                        }
                    }
                });

    }
}
