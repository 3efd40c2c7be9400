/*
 * Shows the signed-in user's profile and handles edits to it. The nickname, mobile number and
 * avatar come from a UserInfoBean passed in the starting Intent, and onViewClicked routes each row
 * tap to a dialog or another screen. Avatar and nickname edits both go through updateUserInfo,
 * which posts to the server and, only on success, calls a ThirdUpdateService callback that redraws
 * the changed view. Logging out and deleting the account both clear UserHelper, UserHelper_Bean
 * and the "Token" preference, then finish the activity. userMobile is the state shared between
 * init and the password screens.
 */
package com.evbevia.shop.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.HeadSculpture;
import com.evbevia.shop.bean.UserHelper_Bean;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.ui.activity.ForgetPasswordActivity;
import com.evbevia.shop.ui.adapter.Rlv_HeadList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.UserHelper;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.utils.ticketthird.ThirdUpdateService;
import com.evbevia.shop.view.CircleImageView;
import com.evbevia.shop.view.RoundCornerDialog;
import com.evbevia.shop.view.dialog.BaseDialog;
import com.evbevia.shop.view.dialog.InputDialog;
import com.evbevia.shop.view.dialog.MessageDialog;
import com.evbevia.shop.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_Personal extends BaseActivity {
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.civhead)
    CircleImageView civhead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Set to this activity in init, then used for dialogs, Glide loads, intents and preference
     * removal.
     */
    private Context context;
    /**
     * Used here only to fetch the list of avatars offered in the avatar picker.
     */
    UnifiedCall unifiedCall = new UnifiedCall();

    /**
     * Filled in by init and forwarded to both password screens; it stays null if the starting
     * Intent had no "dataBean", so those screens then receive a null extra.
     */
    private String userMobile;

    /**
     * With no "dataBean" extra, init returns right after setting the title, so name, phone and the
     * avatar keep their layout defaults and userMobile stays null.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("个人信息");

        UserInfoBean userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("dataBean");
        if (userInfoBean == null) {
            return;
        }
        String nickName = userInfoBean.getNickName();
        userMobile = userInfoBean.getUserMobile();
        name.setText(nickName);
        phone.setText(userMobile);

        String url = userInfoBean.getPic();
        // A null or empty pic skips the Glide load, so civhead keeps whatever image the layout
        // gives it.
        if (url != null && !"".equals(url)) {
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civhead);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Taps on ids outside this list never reach here; each listed id maps to exactly one case
     * below.
     */
    @OnClick({R.id.rl, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl://头像
                HeadPortrait();
                break;
            case R.id.rl1://昵称
                updateNickNameView();
                break;
            case R.id.rl2://修改密码
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("userMobile", userMobile);
                startActivity(intent);
                break;
            // Opens the same password screen as rl2 but adds "type" = 1, the only difference
            // between the two rows.
            case R.id.rl3:
                Intent intent1 = new Intent(context, ForgetPasswordActivity.class);
                intent1.putExtra("userMobile", userMobile);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.rl4://注销账户
                showDeleteDialog();
                break;
            case R.id.tv_confirm:
                quit();
                break;
        }
    }

    /**
     * Shows a four-column grid of avatars loaded from the server; the dialog's confirm button
     * uploads the chosen picture together with the nickname currently shown.
     */
    public void HeadPortrait() {
        View view = View.inflate(context, R.layout.mydialog_headportrait, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();

        RecyclerView recyclerView = view.findViewById(R.id.rlv);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        final Rlv_HeadList rlv_headList = new Rlv_HeadList();
        recyclerView.setAdapter(rlv_headList);
        // The waiting dialog is dismissed in both callbacks, so it cannot stay up after the
        // request ends.
        showWaitingDialog("正在加载中...", false);
        unifiedCall.getHeadSculpture(new ResponseInterface() {
            @Override
            public void _onSuccess(Object o) {
                dismissWaitingDialog();
                List<HeadSculpture> dataBeanList = new ArrayList<>();
                // The response text is parsed as a JSON array of HeadSculpture; a null or empty
                // list skips setData and leaves the grid empty.
                List<HeadSculpture> dataBean = new Gson().fromJson(o.toString(), new TypeToken<List<HeadSculpture>>() {
                }.getType());
                if (dataBean != null && dataBean.size() > 0) {
                    rlv_headList.setData(dataBean, 0);
                }
            }

            @Override
            public void _onError(Object o) {
                MyToast.showToast(o.toString());
                dismissWaitingDialog();
            }
        });

        // This tv_confirm is looked up in the dialog's own view, so it is a different widget from
        // the activity's tv_confirm field that triggers quit.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HeadSculpture> dataBean1 = rlv_headList.getData();
                if (dataBean1 != null && dataBean1.size() > 0) {
                    // Every item whose isSelect is true starts its own updateUserInfo request; an
                    // empty list shows the "choose an avatar" toast instead.
                    for (int i = 0; i < dataBean1.size(); i++) {
                        HeadSculpture data = dataBean1.get(i);
                        boolean select = data.isSelect();
                        if (select) {
                            final String pic = data.getPic();
                            // The current nickname text is sent along, because updateUserInfo
                            // always puts nickName into the request body.
                            updateUserInfo(pic,name.getText().toString(), new ThirdUpdateService() {
                                @Override
                                public void renew(String picStr, String nickNameStr) {
                                    // The callback ignores its arguments and loads the captured
                                    // pic, so civhead changes only after the server accepts the
                                    // update.
                                    Glide.with(context).load(pic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civhead);
                                }
                            });
                        }
                    }
                } else {
                    MyToast.showToast("请选择头像");
                }
                // The picker closes on every confirm, even with nothing selected; any request
                // already started still runs and redraws civhead on success.
                roundCornerDialog.cancel();
            }
        });

    }


    /**
     * Logs out only on this device after the user confirms, without a server call; cancelling does
     * nothing.
     */
    private void quit() {
        new MessageDialog.Builder(context)
                .setTitle("")
                .setMessage("您确定要退出吗?")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        UserHelper.get().logout();
                        UserHelper_Bean.get().logout();
                        SharedPreferenceUtils.remove(context, "Token");
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                })
                .show();
    }

    /**
     * 修改昵称弹窗
     */
    private void updateNickNameView() {
        // Captured before the dialog opens, so the unchanged check compares against the name shown
        // at that moment.
        final String oldName = name.getText().toString();
        new InputDialog.Builder(context)
                .setTitle("修改昵称")
                .setContent(oldName)
                .setHint("请输入昵称")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {

                        // length counts UTF-16 chars, so a seven-character name gets the warning
                        // and is not sent.
                        if (content.length() > 6) {
                            new ToastDialog.Builder(context)
                                    .setType(ToastDialog.Type.WARN)
                                    .setMessage("昵称不能超过6个字符")
                                    .show();

                            return;
                        }
                        // An unchanged name sends no request.
                        if (!oldName.equals(content)) {
                            // The label keeps the old name until renew sets the new one after a
                            // successful save; on failure it never changes.
                            name.setText(oldName);
                            // An empty avatar keeps avatarUrl out of the request, so only the
                            // nickname is updated.
                            updateUserInfo("", content, new ThirdUpdateService() {
                                @Override
                                public void renew(String picStr, String nickNameStr) {
                                    name.setText(nickNameStr);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**************************************
     **   抽取上传数据方法
     **
     ***************************************/

    private void updateUserInfo(final String avatar,final String nickname, ThirdUpdateService thirdUpdateService) {
        // Builds the request body: nickName is always present and avatarUrl only when the avatar
        // is non-null and non-empty, so a nickname edit of "Tom" sends just {nickName: "Tom"}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickName", nickname);
        if (null != avatar&&!"".equals(avatar)) {
            map.put("avatarUrl", avatar);
        }
        showWaitingDialog("数据加载中...", false);
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets them touch views and dialogs directly.
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer().setUserInfo(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        // Saved; a screen destroyed meanwhile (turned, say) has nothing to redraw.
                        if (isDestroyed()) {
                            return;
                        }
                        thirdUpdateService.renew(avatar, nickname);
                        LogUili.getInstance().d(result.toString());
                    }

                    @Override
                    public void _onError(Object result) {
                        // On failure the callback is never called, so the screen keeps its old
                        // values and the user sees the error text as a toast.
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }
                }));
    }

    /**************************************
     **   抽取(注销账户)方法
     **
     ***************************************/
    private void showDeleteDialog() {
        // A confirmation dialog for account deletion that cannot be closed by touching outside it;
        // key presses go to keylistener.
        View view = View.inflate(context, R.layout.dialog_deluserinfo, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.CustomDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);//确定
        TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);//取消


        title.setText("确定注销当前账号");
        tv_message.setText("注销账号后,会" +
                "清空您应用内的所有数据" +
                "请谨慎操作?");

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once; success or failure is handled later by delUserInfo's
                // own callbacks.
                delUserInfo();
                roundCornerDialog.dismiss();
            }

        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }

        });
    }

    /**
     * Asks the server to delete the account; on success it clears the same local session state as
     * quit, finishes the activity and shows a toast, and on failure it shows the error and stays
     * open.
     */
    private void delUserInfo() {
        showWaitingDialog("数据加载中...", true);
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer().delUserInfo(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        UserHelper.get().logout();
                        UserHelper_Bean.get().logout();
                        SharedPreferenceUtils.remove(context, "Token");
                        finish();
                        MyToast.showToast("注销成功");
                        LogUili.getInstance().d(result.toString());
                    }

                    @Override
                    public void _onError(Object result) {
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }
                }));
    }


}
