/*
 * Shows an authorization page. On start it loads one record from the server, loads two images from
 * its comma-separated URL list, renders its HTML introduction after stripping empty paragraphs,
 * and fills the company name, account and bank fields. Tapping any of those three text views
 * copies its value and shows a toast. Tapping the protocol link opens a dialog and fills it with
 * the protocol text fetched with type 5. The loaded record in dataBean is shared between the load
 * callback and the click handler, and it stays null until the first load succeeds.
 */
package com.evbevia.shop.ui.activity.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.AuthorizationSite;
import com.evbevia.shop.bean.Protocol;
import com.evbevia.shop.utils.CopyDialogUtils;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.view.RoundCornerDialog;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_AuthorizationSite extends BaseActivity {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.i)
    ImageView i;
    @BindView(R.id.authorizationImg1)
    ImageView authorizationImg1;
    @BindView(R.id.authorizationImg2)
    ImageView authorizationImg2;
    @BindView(R.id.l)
    LinearLayout l;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.publicAccounts)
    TextView publicAccounts;
    @BindView(R.id.bank)
    TextView bank;
    private Context context;
    @BindView(R.id.protocolUrl)
    TextView protocolUrl;
    /**
     * Set only by a successful load; onBindClick returns early for the copy actions while it is
     * null.
     */
    private AuthorizationSite dataBean;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context=this;
        // setFlags replaces every paint flag, including anti-aliasing, which is why anti-aliasing
        // is switched back on in the next line.
        protocolUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        protocolUrl.getPaint().setAntiAlias(true);//抗锯齿
        topNoticeList();
    }
    public void topNoticeList(){
        // The waiting dialog is non-cancelable and is dismissed in both the success and the error
        // callback.
        showWaitingDialog("数据加载中...",false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getAuthorizationSite(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dataBean = JSONObject.parseObject(data.toString(), AuthorizationSite.class);
                        dismissWaitingDialog();
                        String authorizationImg = dataBean.getAuthorizationImg();
                        LogUili.getInstance().e(authorizationImg);
                        // Expects at least two comma-separated URLs. For "a,b" the split gives
                        // ["a","b"]: index 0 goes to authorizationImg1 and index 1 to
                        // authorizationImg2.
                        String[] split = authorizationImg.split(",");
                        Glide.with(context).load(split[0]).into(authorizationImg1);
                        Glide.with(context).load(split[1]).into(authorizationImg2);

                        String introduce = dataBean.getIntroduce();
                        // Removes newlines and empty paragraphs (only a zero-width space or
                        // &nbsp;) so Html.fromHtml renders no blank lines. These patterns contain
                        // no regex metacharacters.
                        String replace = introduce.replaceAll("\n", "").replaceAll("<p>\u200b</p>", "").replaceAll("<p>&nbsp;</p>", "");
                        // A literal replace, not a regex, that removes one exact empty-paragraph
                        // markup with that attribute. The same cleanup is applied to the protocol
                        // text.
                        replace = replace.replace("<p class=\"marBtm\" data-v-1d0f7a02=\"\">&nbsp;</p>", "");
                        content.setText(Html.fromHtml(replace));
                        LogUili.getInstance().e(replace);
                        LogUili.getInstance().e(introduce);
                        companyName.setText(dataBean.getCompanyName());
                        publicAccounts.setText(dataBean.getPublicAccounts());
                        bank.setText(dataBean.getBank());
                        LogUili.getInstance().d(data.toString());
                    }
                    // On failure only the dialog is closed. The views keep their layout text and
                    // dataBean keeps its previous value, null if no load has succeeded.
                    @Override
                    public void _onError(Object data) {
                        dismissWaitingDialog();
                    }
                }));
    }
    /**
     * The dialog is shown before the request starts; its title and content are filled in only when
     * the reply arrives, and stay empty if it fails.
     */
    public void Protocol(){
        View view = View.inflate(context, R.layout.dialog_protocol, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Touching outside the dialog does not close it; only the confirm and close buttons below
        // cancel it.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView title = view.findViewById(R.id.title);
        // This local content shadows the activity's content field and refers to the text view
        // inside the dialog.
        TextView content = view.findViewById(R.id.content);
        HashMap<String, Object> params=new HashMap<>();
        // Type 5 selects which protocol the server returns.
        params.put("type", 5);
        showWaitingDialog("正在加载中...",false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getProtocol(DemoApplication.getToken(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        Protocol protocol = JSONObject.parseObject(data.toString(), Protocol.class);
                        String replace = protocol.getContent().replace("<p class=\"marBtm\" data-v-1d0f7a02=\"\">&nbsp;</p>", "");
                        title.setText(protocol.getTitle());
                        content.setText(Html.fromHtml(replace));
                        LogUili.getInstance().d(data.toString());
                    }
                    @Override
                    public void _onError(Object data) {
                        dismissWaitingDialog();
                    }
                }));
        // The confirm button and the close button both just cancel the dialog.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.cancel();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.cancel();
            }
        });
    }
    @OnClick({R.id.bank, R.id.companyName, R.id.publicAccounts, R.id.protocolUrl,})
    public void onBindClick(View view) {
        // The protocol link does not use dataBean, so it works before the load finishes; the three
        // copy actions are ignored until then.
        if (dataBean == null && view.getId() != R.id.protocolUrl) return;
        switch (view.getId()) {
            case R.id.bank://开户银行
                // Copies the bank value through CopyDialogUtils and then shows a "copied" toast;
                // the other two copy cases follow the same pattern.
                CopyDialogUtils.Copy(context, dataBean.getBank());
                MyToast.showToast("复制成功");
                break;
            case R.id.companyName://企业名称
                CopyDialogUtils.Copy(context, dataBean.getCompanyName());
                MyToast.showToast("复制成功");
                break;
            case R.id.protocolUrl://协议链接
                Protocol();
                break;
            case R.id.publicAccounts://对公账号
                CopyDialogUtils.Copy(context, dataBean.getPublicAccounts());
                MyToast.showToast("复制成功");
                break;
            default:
                break;
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_authorizationsite;
    }
}
