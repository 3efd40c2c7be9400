/*
 * The account tab shows the signed-in user's profile, per-status order badges and account actions,
 * and it switches between a logged-out and a logged-in state according to the login token. Each
 * onResume re-reads the token from DemoApplication: with a token it fires getUser and orderCount,
 * and without one it blanks the profile area and hides the badges. getUser fills the fields
 * dataBean, inviteCode and rewardAmount, which click handlers and the share sheet read later. Most
 * taps go through onViewClicked(View), which shows the login dialog when the cached token is null.
 * Network replies arrive through ResponseInterface callbacks on the main thread.
 */
package com.evbevia.shop.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DefaultTransformer;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.ContributeInfo;
import com.evbevia.shop.bean.HeadSculpture;
import com.evbevia.shop.bean.NumMarkEventBus;
import com.evbevia.shop.bean.OrderCount;
import com.evbevia.shop.bean.ShareData;
import com.evbevia.shop.bean.UserHelper_Bean;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.ui.activity.Activity_Agreement;
import com.evbevia.shop.ui.activity.my.Activity_AddressAdministration;
import com.evbevia.shop.ui.activity.my.Activity_CommodityCollection;
import com.evbevia.shop.ui.activity.my.Activity_DistributionCenter;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.evbevia.shop.ui.activity.setting.Actiivty_About;
import com.evbevia.shop.ui.activity.setting.Activity_Personal;
import com.evbevia.shop.ui.adapter.Rlv_HeadList;
import com.evbevia.shop.utils.ClipboardHelper;
import com.evbevia.shop.utils.CopyDialogUtils;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.QRCodeUtil;
import com.evbevia.shop.utils.ScreenShotUtils;
import com.evbevia.shop.utils.TimerUtil;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.WxShareUtils;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.utils.network.NetWork;
import com.evbevia.shop.view.CircleImageView;
import com.evbevia.shop.view.GlideImageLoader;
import com.evbevia.shop.view.RoundCornerDialog;
import com.evbevia.shop.view.dialog.LoginDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabMy_Fragment extends BaseFragment {

    /**
     * Avatar view: getUser loads it from the profile picture, updateUserInfo reloads it after a
     * change, and a logged-in tap on it opens the avatar picker.
     */
    @BindView(R.id.civhead)
    CircleImageView civhead;
    @BindView(R.id.viewall)
    TextView viewall;

    @BindView(R.id.unpaid)
    RelativeLayout unpaid;
    @BindView(R.id.daishouhuo)
    RelativeLayout daishouhuo;
    @BindView(R.id.daifahuo)
    RelativeLayout daifahuo;
    @BindView(R.id.completed)
    TextView completed;
    @BindView(R.id.myfavorite)
    TextView myfavorite;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.privacyagreement)
    TextView privacyagreement;
    @BindView(R.id.useragreement)
    TextView useragreement;
    @BindView(R.id.callcenter)
    TextView callcenter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.behalfType)
    TextView behalfType;
    @BindView(R.id.inheritname)
    TextView inheritname;
    @BindView(R.id.integratingtask)
    TextView integratingtask;
    @BindView(R.id.Commission)
    TextView Commission;
    @BindView(R.id.contributionvalue)
    TextView contributionvalue;
    @BindView(R.id.Invitation)
    TextView Invitation;
    @BindView(R.id.invitefriends)
    TextView invitefriends;
    /**
     * Unpaid-order badge, driven by unPay in orderCount; numcornermark2 shows payed (awaiting
     * shipment) and numcornermark3 shows consignment (awaiting receipt).
     */
    @BindView(R.id.numcornermark)
    TextView numcornermark;
    @BindView(R.id.numcornermark2)
    TextView numcornermark2;
    @BindView(R.id.numcornermark3)
    TextView numcornermark3;
    /**
     * Agent row holding behalfType; getUser shows it only when the user's behalfType is non-empty,
     * and the logged-out branch of onResume hides it.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.header)
    MaterialHeader header;


    /**
     * Login prompt that every token-gated branch of onViewClicked shows when token is null.
     */
    private LoginDialog loginDialog;
    /**
     * Parsed profile from the last successful getUser; it stays null until one arrives. It is
     * passed to the personal screen, and the share sheet reads it.
     */
    private UserInfoBean dataBean;
    @BindView(R.id.tvv)
    ImageView tvv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.r)
    RelativeLayout r;
    @BindView(R.id.im_gif)
    ImageView im_gif;
    private Context context;
    private String headImg;
    /**
     * Reward balance from the profile; the Commission tap formats it with
     * TypeMapUtlis.BigDecimalstr before passing it on.
     */
    private BigDecimal rewardAmount;
    /**
     * Cached login token. It is refreshed in init and in every onResume, and it is read by the
     * pull-to-refresh and click handlers, so a login made elsewhere counts here from the next
     * onResume.
     */
    private String token;
    /**
     * A single request helper, shared by getUser, orderCount, the avatar list and the share
     * images.
     */
    UnifiedCall unifiedCall = new UnifiedCall();
    /**
     * Invite code from the profile; it is null until getUser succeeds, which is why the
     * invite-friends tap checks it before building a link.
     */
    private String inviteCode;
    private ClipboardHelper mClipboardHelper;
    /**
     * One rotation animation, shared by every contribution dialog's refresh button; it is reset
     * before each start so it spins again from the beginning.
     */
    private Animation mRefreshAnim;

    /**
     * Takes no arguments; all state comes from the token in DemoApplication and from network
     * replies after the tab is shown.
     */
    public static Fragment newInstance() {
        Fragment contentFragment = new TabMy_Fragment();
        return contentFragment;
    }

    @Override
    protected void init(View parent) {
        // The context is cached once here and then used for every dialog, Glide load and Intent in
        // this class.
        context = getContext();
        mClipboardHelper = new ClipboardHelper(context);
        token = DemoApplication.getToken();
        loginDialog = new LoginDialog(context);
        mRefreshAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_refresh);
        // RESOURCE caches the decoded result on disk rather than the raw source, so the animated
        // gif is not decoded again on later loads.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(R.drawable.gif_icon).apply(options).into(im_gif);
        // Pull-to-refresh re-runs both requests. Each of their callbacks calls finishRefresh, so
        // the spinner stops as soon as the first reply arrives, whether it succeeds or fails.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This checks the cached field, not DemoApplication, so it uses the token as it
                // stood at the last onResume or init.
                if (token != null){
                    getUser();
                    orderCount();
                }else {
                    MyToast.showToast("请先登录！");
                    // No request is sent on this path, so no callback would stop the spinner; it
                    // has to be stopped here.
                    refreshLayout.finishRefresh();
                }

            }
        });
    }

    /**
     * Runs on every return to the tab, so the profile and badge counts are fetched again each time
     * rather than kept from the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = DemoApplication.getToken();
        if (token != null) {
            getUser();
            orderCount();
            // The logged-in path posts a NumMarkEventBus carrying 1, and the logged-out path below
            // posts one carrying 999.
            EventBus.getDefault().post(new NumMarkEventBus(1));
        } else {
            // The logged-out reset clears the texts and hides the agent row, contribution,
            // commission, inherit label and all three badges, so no earlier user's data stays on
            // screen.
            name.setText("未登录");
            phone.setText("");
            Invitation.setText("");
            ll.setVisibility(View.GONE);
            contributionvalue.setVisibility(View.GONE);
            Commission.setVisibility(View.GONE);
            inheritname.setVisibility(View.GONE);
            numcornermark.setVisibility(View.GONE);
            numcornermark2.setVisibility(View.GONE);
            numcornermark3.setVisibility(View.GONE);
            EventBus.getDefault().post(new NumMarkEventBus(999));
        }
    }

    @Override
    protected int getLayout() {
        // Layout that BaseFragment inflates and binds the @BindView fields against.
        return R.layout.tabfivefragment;
    }

    private void getUser() {
        unifiedCall.getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object json) {
                // The spinner is stopped before the isAdded check, so even a reply that is then
                // discarded ends the refresh.
                refreshLayout.finishRefresh();
                // A tab whose screen was destroyed meanwhile (turned, say) is left alone: Glide
                // refuses a destroyed activity, and that would show as a network error.
                if (!isAdded()) {
                    return;
                }
                //个人信息实体类
                dataBean = new Gson().fromJson(json.toString(), UserInfoBean.class);
                headImg = dataBean.getPic();
                // The avatar loads only for a non-null, non-empty URL; otherwise civhead keeps
                // whatever it already shows.
                if (headImg != null && !"".equals(headImg)) {
                    Glide.with(context).load(headImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civhead);
                }
                name.setText(dataBean.getNickName());
                phone.setText(dataBean.getUserMobile());
                inviteCode = dataBean.getInviteCode();
                rewardAmount = dataBean.getRewardAmount();
                int switchReward = dataBean.getSwitchReward();
                int retailSwitch = dataBean.getRetailSwitch();
                String agentName = dataBean.getAgentName();
                inviteCode = dataBean.getInviteCode();
                // The label joins a prefix, the code and a copy hint; a tap on it (Invitation in
                // onViewClicked) copies the raw inviteCode.
                Invitation.setText("传承码：" + inviteCode + "  复制");
                int userType = dataBean.getUserType();
                // Visibility depends on behalfType being non-null and non-empty, but the text
                // shown is agentName.
                if (dataBean.getBehalfType() != null && !"".equals(dataBean.getBehalfType())) {
                    behalfType.setText(agentName);
                    ll.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.GONE);
                }
                // Only userType values above 2 get a label, looked up in TypeMapUtlis.behalfType
                // by the number as a string: userType 3 reads key "3", while 0, 1 and 2 hide the
                // label.
                if (userType > 2) {
                    inheritname.setVisibility(View.VISIBLE);
                    inheritname.setText(TypeMapUtlis.behalfType.get(String.valueOf(userType)));
                } else {
                    inheritname.setVisibility(View.GONE);
                }
                if (switchReward == 1) {
                    integratingtask.setVisibility(View.VISIBLE);
                } else if (retailSwitch == 2) {
                    integratingtask.setVisibility(View.GONE);
                }
                integratingtask.setVisibility(View.GONE);
                // A retailSwitch of 1 shows the commission entry and 2 hides it; any other value
                // leaves the visibility as it was, for example hidden by the logged-out branch of
                // onResume.
                if (retailSwitch == 1) {
                    Commission.setVisibility(View.VISIBLE);
                } else if (retailSwitch == 2) {
                    Commission.setVisibility(View.GONE);
                }
                int inletOpen = dataBean.getInletOpen();
                // The same three-way rule as retailSwitch: inletOpen 1 shows the contribution
                // entry, 2 hides it, and other values change nothing.
                if (inletOpen == 1) {
                    contributionvalue.setVisibility(View.VISIBLE);
                } else if (inletOpen == 2) {
                    contributionvalue.setVisibility(View.GONE);
                }

            }

            @Override
            public void _onError(Object msg) {
                // On failure, dataBean, inviteCode and the shown texts keep their previous values;
                // only the spinner stops and the message is toasted.
                refreshLayout.finishRefresh();
                MyToast.showToast(msg.toString());
            }
        });
    }

    /**
     * Fetches per-status order counts and turns each into a badge: a count above 0 shows the
     * badge, a count below 99 is shown as its number, and 99 or more shows "99+". For example,
     * unPay 5 gives "5", unPay 99 gives "99+" because the test is strictly below 99, and unPay 0
     * hides the badge.
     */
    private void orderCount() {
        unifiedCall.orderCount(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                refreshLayout.finishRefresh();
                OrderCount count = new Gson().fromJson(data.toString(), OrderCount.class);
                int unPay = count.getUnPay();//待付款
                int payed = count.getPayed();//待发货
                int consignment = count.getConsignment();  //待收货
                // s is reused for all three badges, but each shown badge assigns it before use, so
                // no value carries over from one badge to the next.
                String s = "";
                if (unPay > 0) {
                    if (unPay < 99) {
                        s = String.valueOf(unPay);
                    } else {
                        s = "99+";
                    }
                    numcornermark.setVisibility(View.VISIBLE);
                    numcornermark.setText(s);
                } else {
                    numcornermark.setVisibility(View.GONE);
                }
                if (payed > 0) {
                    if (payed < 99) {
                        s = String.valueOf(payed);
                    } else {
                        s = "99+";
                    }
                    numcornermark2.setText(s);
                    numcornermark2.setVisibility(View.VISIBLE);
                } else {
                    numcornermark2.setVisibility(View.GONE);
                }
                if (consignment > 0) {
                    if (consignment < 99) {
                        s = String.valueOf(consignment);
                    } else {
                        s = "99+";
                    }
                    numcornermark3.setText(s);
                    numcornermark3.setVisibility(View.VISIBLE);
                } else {
                    numcornermark3.setVisibility(View.GONE);
                }
            }

            @Override
            public void _onError(Object msg) {
                refreshLayout.finishRefresh();
                MyToast.showToast(msg.toString());
            }
        });
    }



    //选择头像
    public void HeadPortrait() {
        // Opens the avatar picker with an empty four-column grid at once, then fills it when the
        // avatar list arrives. Confirm sends each selected avatar to updateUserInfo. Because the
        // dialog is shown before the request, it stays empty if the request fails.
        View pickerView = View.inflate(context, R.layout.mydialog_headportrait, null);
        RoundCornerDialog RoundAddressSelect = new RoundCornerDialog(context, 0, 0, pickerView, R.style.RoundCornerDialog);
        RoundAddressSelect.show();
        RecyclerView rlv = (RecyclerView) pickerView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new GridLayoutManager(context, 4));
        Rlv_HeadList rlv_headList = new Rlv_HeadList();
        rlv.setAdapter(rlv_headList);
        // The waiting dialog is dismissed in both callbacks, so it cannot stay on screen after a
        // reply.
        showWaitingDialog("正在加载中...");
        unifiedCall.getHeadSculpture(new ResponseInterface() {
            @Override
            public void _onSuccess(Object json) {
                dismissWaitingDialog();
                List<HeadSculpture> arrayList = new ArrayList<>();
                List<HeadSculpture> list = new Gson().fromJson(json.toString(), new TypeToken<List<HeadSculpture>>() {
                }.getType());
                // A null or empty list leaves the grid empty; a later confirm then finds no data
                // and shows the choose-an-avatar toast.
                if (list != null && list.size() > 0) {
                    int position = 0;
                    rlv_headList.setData(list, position);
                }
            }

            @Override
            public void _onError(Object msg) {
                MyToast.showToast(msg.toString());
                dismissWaitingDialog();
            }
        });

        pickerView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HeadSculpture> data = rlv_headList.getData();
                if (data != null && data.size() > 0) {
                    // The loop does not stop at the first match, so each item with isSelect true
                    // triggers its own updateUserInfo call; with none selected, nothing is sent.
                    for (int i = 0; i < data.size(); i++) {
                        HeadSculpture headSculpture = data.get(i);
                        boolean select = headSculpture.isSelect();
                        if (select) {
                            String pic = headSculpture.getPic();
                            updateUserInfo(pic);
                        }
                    }
                } else {
                    MyToast.showToast("请选择头像");
                }
                // The picker closes on every confirm, whether or not anything was selected or
                // sent.
                RoundAddressSelect.cancel();
            }
        });
    }

    //修改用户信息
    private void updateUserInfo(String avatar) {
        // The request body gets an avatarUrl entry only for a non-null, non-empty avatar;
        // otherwise an empty map is sent. The token is read fresh from DemoApplication, not from
        // the cached field.
        HashMap<String, Object> params = new HashMap<>();
        if (avatar != null && !"".equals(avatar)) {
            params.put("avatarUrl", avatar);
        }
        showWaitingDialog("数据加载中...");
        // The request runs on the io scheduler and its callbacks on the Android main thread, which
        // is what lets the callbacks touch views.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .setUserInfo(DemoApplication.getToken(), RetrofitService.convertMapToBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        // Saved; a tab destroyed meanwhile has no avatar to redraw.
                        if (!isAdded()) {
                            return;
                        }
                        // The avatar is reloaded from the URL that was sent, not from anything in
                        // the reply.
                        Glide.with(context).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civhead);
                        LogUili.getInstance().d(response.toString());
                    }

                    @Override
                    public void _onError(Object msg) {
                        dismissWaitingDialog();
                        MyToast.showToast(msg.toString());
                        LogUili.getInstance().d(msg.toString());
                    }
                }));
    }


    /**
     * One handler serves every listed id. The privacy and user agreements, customer service and
     * About always open; every other id needs a non-null cached token and otherwise shows the
     * login dialog.
     */
    @OnClick({R.id.viewall, R.id.unpaid, R.id.daishouhuo, R.id.daifahuo, R.id.completed, R.id.myfavorite,
            R.id.address, R.id.privacyagreement, R.id.invitefriends, R.id.name, R.id.Invitation,
            R.id.useragreement, R.id.callcenter, R.id.AboutUs, R.id.Commission, R.id.civhead, R.id.contributionvalue, R.id.integratingtask,
            R.id.wxinvitefriends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contributionvalue://我的贡献值
                if (token != null) {
                    NoticeDialog();
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.civhead://修改头像
                if (token != null) {
                    HeadPortrait();
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.viewall://查看全部订单
                if (token != null) {
                    // Skiporder opens the order screen on a tab index: all orders 0, unpaid 1,
                    // awaiting shipment 2, awaiting receipt 3, completed 4.
                    Skiporder(0);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.unpaid://待付款
                if (token != null) {
                    Skiporder(1);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.daishouhuo://待收货
                if (token != null) {
                    Skiporder(3);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.daifahuo://待发货
                if (token != null) {
                    Skiporder(2);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.completed://已完成
                if (token != null) {
                    Skiporder(4);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.myfavorite://我的收藏
                if (token != null) {
                    startToActivity(Activity_CommodityCollection.class);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.address://地址管理
                if (token != null) {
                    startToActivity(Activity_AddressAdministration.class);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.privacyagreement://隐私协议
                Intent it4 = new Intent(context, Activity_Agreement.class);
                // Activity_Agreement receives the "type" extra: 4 here for the privacy agreement,
                // and 3 below for the user agreement.
                it4.putExtra("type", 4);
                startActivity(it4);
                break;
            case R.id.useragreement://用户协议
                Intent it3 = new Intent(context, Activity_Agreement.class);
                it3.putExtra("type", 3);
                startActivity(it3);
                break;
            case R.id.callcenter://联系客服
                CallCnter();
                break;
            case R.id.AboutUs://关于我们
                startToActivity(Actiivty_About.class);
                break;
            case R.id.name://我的信息
                if (token != null) {
                    Intent itt = new Intent(context, Activity_Personal.class);
                    // For this putExtra overload to compile, UserInfoBean must be Serializable or
                    // Parcelable; the value is whatever the last successful getUser stored.
                    itt.putExtra("dataBean", dataBean);
                    startActivity(itt);
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.wxinvitefriends:
                if (token != null) {
                    // The share sheet dereferences dataBean, so it opens only once a profile has
                    // loaded; before that the tap only shows a loading toast.
                    if (dataBean == null) {
                        MyToast.showToast("数据加载中...");
                        break;
                    }
                    // Calls the no-argument overload, which builds the share sheet, not this click
                    // handler.
                    onViewClicked();
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.invitefriends://邀请好友
                if (token != null) {
                    if (inviteCode == null) {
                        MyToast.showToast("数据加载中...");
                        break;
                    }
                    // The copied link is NetWork.BaseUrl followed by the register page path and an
                    // inviteCode query parameter that carries the user's code.
                    String s = NetWork.BaseUrl.concat("pages/register/register?inviteCode=").concat(inviteCode);
                    CopyDialogUtils.Copy(context, s);
                    MyToast.showToast("已复制去微信粘贴");
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.Invitation://传承码
                if (token != null) {
                    CopyDialogUtils.Copy(context, inviteCode);
                    MyToast.showToast("复制成功！");
                } else {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.integratingtask://积分任务
                // Only the logged-out case does anything here: it prompts for login, and a
                // logged-in tap has no effect.
                if (token == null) {
                    loginDialog.Logindialog();
                }
                break;
            case R.id.Commission://代理中心
                if (token != null) {
                    Intent iCommission = new Intent(context, Activity_DistributionCenter.class);
                    // The reward amount travels as a formatted string in the "rewardAmount" extra.
                    iCommission.putExtra("rewardAmount", TypeMapUtlis.BigDecimalstr(rewardAmount));
                    startActivity(iCommission);
                } else {
                    loginDialog.Logindialog();
                }
                break;
        }
    }

    //联系客服
    private void CallCnter() {
        // Opens a WeChat customer-service chat through the Open SDK. getWXAppSupportAPI reports
        // the API level of the installed WeChat, and the request is sent only when that level
        // meets the fixed minimum; otherwise a toast says the version is too old or WeChat is
        // missing.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";//企业ID
            //客服URL
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxApi.sendReq(req);
        } else {
            MyToast.showToast("您的微信版本过低或未安装微信，暂不支持！");
        }
    }

    //邀请好友
    private void InviteFriends() {
        // Shares the register link with the user's invite code as a WeChat web card, with a fixed
        // title, a description that ends in the code, and a thumbnail from a mipmap. It is reached
        // only from the share sheet, which opens after dataBean has loaded.
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_icona32k);
        String webURL = NetWork.BaseUrl + "pages/register/register?inviteCode=".concat(inviteCode);
        WxShareUtils.shareWeb(context, webURL, "传承行动，传承中国优秀传统文化！", "文化强国、传承有我、传承行动、耀我中华\n传承码：".concat(inviteCode), mBitmap);
    }

    /**
     * Builds the invite share sheet, a bottom dialog showing the avatar, name, invite code, a QR
     * code of the register link and a banner of share images. The banner is filled when its
     * request returns; the other parts are filled at once. Its buttons save the card area, share
     * the web card, share the card area as a picture, or close the sheet, and every action button
     * closes the sheet.
     */
    private void onViewClicked() {
        View contentView = View.inflate(context, R.layout.dialog_contacts, null);
        final Dialog shareDialog = new Dialog(context, R.style.CustomDialog);
        TextView share_cancel = (TextView) contentView.findViewById(R.id.share_cancel);
        ImageView qrcode = (ImageView) contentView.findViewById(R.id.qrcode);
        Banner br_banner = (Banner) contentView.findViewById(R.id.br_banner);
        // These locals shadow the bound civhead and name fields; they point at views inside the
        // dialog layout, not the tab.
        CircleImageView civhead = (CircleImageView) contentView.findViewById(R.id.civhead);
        TextView name = (TextView) contentView.findViewById(R.id.name);
        TextView sharebusiness = (TextView) contentView.findViewById(R.id.sharebusiness);
        TextView save = (TextView) contentView.findViewById(R.id.save);
        TextView remark = (TextView) contentView.findViewById(R.id.remark);
        TextView share = (TextView) contentView.findViewById(R.id.share);
        TextView InviteCode = (TextView) contentView.findViewById(R.id.InviteCode);
        LinearLayout viewImgId = (LinearLayout) contentView.findViewById(R.id.viewImgId);
        // The sheet's avatar comes from UserHelper_Bean, not from dataBean's picture.
        Glide.with(context).load(UserHelper_Bean.get().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civhead);

        //分享图片banner
        unifiedCall.getShareData(new ResponseInterface() {
            @Override
            public void _onSuccess(Object json) {

                List<ShareData> arrayList = new ArrayList<>();
                List<ShareData> list = new Gson().fromJson(json.toString(), new TypeToken<List<ShareData>>() {
                }.getType());
                // bannermethod reads the first item's remark, so it is called only for a non-empty
                // list; otherwise the banner and caption stay empty.
                if (list != null && list.size() > 0) {
                    bannermethod(list, br_banner, remark);
                }
            }

            @Override
            public void _onError(Object msg) {
                MyToast.showToast(msg.toString());
            }
        });
        // dataBean is only set by a successful getUser reply, so the invite button opens this
        // sheet only after that reply has arrived.
        if (dataBean.getNickName() != null) {
            name.setText(dataBean.getNickName());
        }
        if (dataBean.getInviteCode() != null) {
            InviteCode.setText("传承码：".concat(dataBean.getInviteCode()));
        }
        //生成二维码
        String webURL = NetWork.BaseUrl + "pages/register/register?inviteCode=".concat(inviteCode);
        // Any exception while building the QR image is swallowed, which leaves the qrcode view
        // blank.
        try {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap qrcodemap = QRCodeUtil.createQRImage(webURL, 100, 100,
                    mBitmap, null);
            qrcode.setImageBitmap(qrcodemap);
        } catch (Exception e) {

        }
        //保存图片
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the storage permission already granted, the picture is saved at once;
                // otherwise an explanation dialog comes first, and its confirm button makes the
                // request.
                boolean permissionGranted = XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
                LogUili.getInstance().e(permissionGranted + "");
                if (permissionGranted) {
                    Permissions(viewImgId);
                } else {
                    Permissionspecification(viewImgId);
                }
                shareDialog.cancel();
            }
        });
        //分享名片
        sharebusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriends();
                shareDialog.cancel();
            }
        });
        //分享图片
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card area is rendered into its drawing cache and that bitmap is handed to
                // sharePicture. The cache is destroyed only after that call returns, so the bitmap
                // is valid during it.
                viewImgId.setDrawingCacheEnabled(true);
                //必不可少的一句：构建绘图缓存
                viewImgId.buildDrawingCache();
                Bitmap bitmap = viewImgId.getDrawingCache();
                WxShareUtils.sharePicture(context, bitmap);
                shareDialog.cancel();
                // 销毁缓存信息
                viewImgId.destroyDrawingCache();
            }
        });

        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
            }
        });
        // The content is set before the window is sized: full width, wrapped height, with the
        // AnimBottom window animation and bottom gravity, so the sheet sits along the bottom edge.
        shareDialog.setContentView(contentView);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        shareDialog.show();
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    /**
     * Sets up the share-image carousel in the sheet. The banner is clipped to a rounded rectangle,
     * shows each item's pic without auto-play, and keeps the caption in remark in step with the
     * page shown.
     */
    private void bannermethod(final List<ShareData> indexImgList, Banner banner, TextView remark) {

        //设置指示器的位置，小点点，居左、中、右
        banner.setIndicatorGravity(6);
        //方式1：设置圆角
        banner.setClipToOutline(true);
        List<String> arrayList = new ArrayList<>();
        //方式2：设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 参数1. 左起始位置 ； 参数2. 上起始位置  ； 参数3. 右终止位置  ； 参数4. 下终止位置  ； 参数5：圆角的大小
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // The caption starts with the first item's remark before any page is selected.
        remark.setText(indexImgList.get(0).getRemark());
        try {
            for (int i = 0; i < indexImgList.size(); i++) {
                String pic = indexImgList.get(i).getPic();
                arrayList.add(pic);
            }
            banner.setImages(arrayList)
                    .isAutoPlay(false)//是否自动轮播
                    .setImageLoader(new GlideImageLoader())//设置图片加载器
                    .setBannerAnimation(DefaultTransformer.class) //设置轮播效果
                    .start();
            //切换页面时更新说明
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                //arg0 当前页面，及你点击滑动的页面   arg1:当前页面偏移的百分比   arg2:当前页面偏移的像素位置
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                //显示当前页面的说明
                @Override
                public void onPageSelected(int position) {
                    // On each page change the caption is set from the item at the selected
                    // position.
                    remark.setText(indexImgList.get(position).getRemark());
                }

                @Override
                public void onPageScrollStateChanged(int position) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*授权说明弹框*/
    private void Permissionspecification(View viewImgId) {
        // Shows a permission explanation before the storage request. Confirm closes it and calls
        // Permissions with the same view; cancel just closes it.
        View contentView = View.inflate(context, R.layout.dialog_qxexplain, null);
        final Dialog shareDialog = new Dialog(context, R.style.CustomDialog);
        contentView.findViewById(R.id.tv_logout_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.cancel();
                Permissions(viewImgId);
            }
        });
        contentView.findViewById(R.id.tv_logout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.cancel();
            }
        });
        shareDialog.setContentView(contentView);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        shareDialog.show();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        //距离底部
        attributes.y = 150;
        dialogWindow.setAttributes(attributes);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }


    /***
     * 申请权限
     */
    private void Permissions(View viewImgId  ) {
        // Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. The view is saved as a picture
        // only when all requested permissions are granted, so a partial grant saves nothing. A
        // permanent denial opens the permission settings page for the denied permissions, and any
        // other denial shows a failure toast.
        XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            ScreenShotUtils.createPicture(context, viewImgId);
                            MyToast.showToast("已保存到手机相册");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            MyToast.showToast("被永久拒绝授权，请手动授予权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            MyToast.showToast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * The "CurrentItem" extra tells the order screen which tab index to open; onViewClicked lists
     * the values.
     */
    private void Skiporder(int cur) {
        Intent it1 = new Intent(context, Activity_Orderform.class);
        it1.putExtra("CurrentItem", cur);
        startActivity(it1);
    }

    /**
     * Contribution dialog: outside taps don't close it, its numbers load as soon as it opens, and
     * the refresh control spins the icon while it fetches again.
     */
    public void NoticeDialog() {
        View pickerView = View.inflate(context, R.layout.dialog_yuxingunion, null);
        RoundCornerDialog RoundAddressSelect = new RoundCornerDialog(context, 0, 0, pickerView, R.style.RoundCornerDialog);
        RoundAddressSelect.show();
        RoundAddressSelect.setCanceledOnTouchOutside(false);
        RoundAddressSelect.setOnKeyListener(keylistener);
        ImageView refresh = (ImageView) pickerView.findViewById(R.id.refresh);
        LinearLayout llrefresh = (LinearLayout) pickerView.findViewById(R.id.llrefresh);
        getContributeInfo(pickerView);
        pickerView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoundAddressSelect.cancel();
            }
        });
        llrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting and clearing before each start lets repeated taps restart the spin
                // from the beginning.
                mRefreshAnim.reset();
                refresh.clearAnimation();
                refresh.setBackgroundResource(R.mipmap.refresh_icon);
                refresh.startAnimation(mRefreshAnim);
                getContributeInfo(pickerView);
                // The timer ends the spin and shows the success toast whether or not the refetch
                // has replied, or has failed.
                TimerUtil.startTimer(800, new TimerUtil.TimerCallBackListener2() {
                    @Override
                    public void onEnd() {
                        if (mRefreshAnim != null && refresh != null) {
                            if (mRefreshAnim != null && refresh != null) {
                                mRefreshAnim.reset();
                                refresh.clearAnimation();
                                refresh.setBackgroundResource(R.mipmap.refresh_icon);
                            }
                            MyToast.showToast("刷新成功");
                        }
                    }
                });
            }
        });
    }

    //获取活动信息
    public void getContributeInfo(View pickerView) {
        // Takes the dialog's root view so a refresh writes into the same dialog's five text views.
        // The token is read fresh from DemoApplication, and callbacks run on the main thread. On
        // error the texts keep their previous values and the message is logged and toasted.
        TextView price = (TextView) pickerView.findViewById(R.id.price);
        TextView balanceMoney = (TextView) pickerView.findViewById(R.id.balanceMoney);
        TextView contributeAmount = (TextView) pickerView.findViewById(R.id.contributeAmount);
        TextView todyContributeAmount = (TextView) pickerView.findViewById(R.id.todyContributeAmount);
        TextView yesterdayContributeAmount = (TextView) pickerView.findViewById(R.id.yesterdayContributeAmount);

        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .getContributeInfo(DemoApplication.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object json) {
                        ContributeInfo contributeInfo = new Gson().fromJson(json.toString(), ContributeInfo.class);
                        price.setText(contributeInfo.getPrice());
                        balanceMoney.setText(contributeInfo.getBalanceMoney());
                        contributeAmount.setText(contributeInfo.getContributeAmount());
                        todyContributeAmount.setText(contributeInfo.getTodyContributeAmount());
                        yesterdayContributeAmount.setText(contributeInfo.getYesterdayContributeAmount());
                    }

                    @Override
                    public void _onError(Object msg) {
                        LogUili.getInstance().e(msg.toString());
                        MyToast.showToast(msg.toString());
                    }
                }));
    }

}
