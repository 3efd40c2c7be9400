/*
 * Shows the user's shipping addresses in a RecyclerView and lets them add, edit or delete one, set
 * one as the default, or pick one to hand back to the caller. That last mode applies only when the
 * activity is opened with the "Submit" extra set to 1. init binds the views, reads that mode flag,
 * wires the adapter callbacks and loads the list. onRestart clears the adapter and fetches the
 * list again, so changes made in Activity_NewAddress appear on return. Each server call runs on
 * the io scheduler, delivers on the main thread, and shows a waiting dialog that both the success
 * and error handlers dismiss.
 */
package com.evbevia.shop.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.AddressList;
import com.evbevia.shop.ui.adapter.Rlv_TakeAddressList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.view.RoundCornerDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *地址管理
 */
public class Activity_AddressAdministration extends BaseActivity {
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
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Holds this activity; it is used for the layout manager, the intents and the delete dialog.
     */
    private Context context;
    /**
     * A value of 1 puts the screen in selection mode; any other value, including 0 when the extra
     * is absent, makes the selection listener do nothing.
     */
    private int submit;
    private Rlv_TakeAddressList rlv_takeAddressList;

    @Override
    protected void init() {
        // Binding must happen before any @BindView field is used, such as tvTitle on the next
        // lines.
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("收货地址");
        submit = getIntent().getIntExtra("Submit",0);

        // The adapter must exist before addresslist runs, because its success handler calls
        // setData on it.
        Adapterinit();
        addresslist();
    }

    /**适配器初始化
     *
     */
    private void Adapterinit() {
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_takeAddressList = new Rlv_TakeAddressList();
        rlv.setAdapter(rlv_takeAddressList);

        //条目点击 如果是从下单过来的  就直接选择返回收货地址
        rlv_takeAddressList.setOnItemClickListener(new Rlv_TakeAddressList.OnItemClickListeneritme() {
            @Override
            public void click(View v, int position, List<AddressList> data) {
                // For example, a caller that passed Submit=1 gets back the tapped item's AddrId
                // under result code 1001, and this screen closes.
                if(submit == 1){
                    Intent intent = new Intent();
                    intent.putExtra("AddrId",data.get(position).getAddrId());
                    setResult(1001,intent);
                    finish();
                }

            }
        });

        //修改地址
        rlv_takeAddressList.setOnItemClickListener(new Rlv_TakeAddressList.OnItemClickListener() {
            @Override
            public void click(View v, int position, List<AddressList> data) {
                // Opens the editor with the tapped record and amend=1. It is not started for a
                // result, so the updated list comes from the reload in onRestart.
                AddressList recordsBean = data.get(position);
                Intent intent = new Intent(context, Activity_NewAddress.class);
                intent.putExtra("data",recordsBean);
                intent.putExtra("amend",1);
                startActivity(intent);
            }
        });

        //删除回调
        rlv_takeAddressList.setOnItemClickListenerdelete(new Rlv_TakeAddressList.OnItemClickListenerdelete() {
            @Override
            public void click(View v, int position, List<AddressList> data) {
                AddressList recordsBean = data.get(position);
                // Nothing is deleted here; the request is sent only when the dialog's confirm
                // button is pressed.
                showDeleteDialog(recordsBean,"您确定要删除吗？");
            }
        });

        //选择默认地址
        rlv_takeAddressList.setOnItemClickListenerselect(new Rlv_TakeAddressList.OnItemClickListenerselect() {
            @Override
            public void click(View v, int position, List<AddressList> data) {
                // Passes the adapter's own list so defaultAddr can rewrite the default flags in
                // place.
                defaultAddr(data,position);
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // Only tv_confirm is routed here. It opens an empty Activity_NewAddress, and the new
        // address appears through the reload in onRestart.
        switch (view.getId()){
            case R.id.tv_confirm:
                /**新增收货地址
                 *
                 */
                startToActivity(Activity_NewAddress.class);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the adapter before fetching again, so the list shown on return comes from the
        // fresh request.
        rlv_takeAddressList.clearData();
        addresslist();
    }

    /**地址列表
     *addresslist
     */
    private void addresslist() {
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().addresslist(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        List<AddressList> addressLists = new ArrayList<>();
                        Type type = new TypeToken<List<AddressList>>() {
                        }.getType();
                        // The result is turned into a string and parsed as a JSON array of
                        // AddressList. The TypeToken supplies the generic list type that a plain
                        // class literal cannot express, and the parsed list replaces the empty
                        // ArrayList.
                        addressLists = new Gson().fromJson(result.toString(), type);

                        // A null parse result or an empty array shows the tvno placeholder instead
                        // of filling the adapter.
                        if (addressLists != null && addressLists.size() >0) {
                            rlv.setVisibility(View.VISIBLE);
                            tvno.setVisibility(View.GONE);
                            rlv_takeAddressList.setData(addressLists);
                        }else{
                            tvno.setVisibility(View.VISIBLE);
                        }

                        LogUili.getInstance().e(new Gson().toJson(addressLists));
                    }

                    @Override
                    public void _onError(Object result) {
                        // On failure the request is only logged, so the adapter keeps whatever it
                        // held; after onRestart that is an empty list.
                        dismissWaitingDialog();
                        LogUili.getInstance().d(result.toString());
                    }

                }));

    }
    @Override
    protected int getLayout() {
        return R.layout.activity_addressadministration;
    }



    /**deleteAddr删除
     *
     */
    private void deleteAddr(AddressList recordsBean) {
        showWaitingDialog("数据加载中...", false);
        // The numeric id is concatenated with an empty string so it is sent as a String argument.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().deleteAddr(DemoApplication.getToken(),recordsBean.getAddrId()+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        // The deleted record is removed from the adapter locally instead of
                        // fetching the list again.
                        rlv_takeAddressList.remove(recordsBean);
                        MyToast.showToast("删除成功");
                        // For example, deleting the only address leaves a size of 0, so the
                        // placeholder is shown.
                        if(rlv_takeAddressList.getData() != null && rlv_takeAddressList.getData().size() > 0){
                            rlv.setVisibility(View.VISIBLE);
                            tvno.setVisibility(View.GONE);
                        }else{
                            tvno.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void _onError(Object result) {
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }

                }));

    }

    /**defaultAddr默认地址
     *
     */
    private void defaultAddr(List<AddressList> list,int position) {
        // The record is taken before the request, so the same object is flagged once the server
        // confirms.
        AddressList recordsBean = list.get(position);
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().defaultAddr(DemoApplication.getToken(),recordsBean.getAddrId()+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        // For example, three addresses with flags 1,0,0 and a tap on position 2:
                        // the loop sets them to 0,0,0, then the next line gives 0,0,1. Exactly one
                        // address is left as the default.
                        for( int i = 0;i< list.size();i++){
                            list.get(i).setCommonAddr(0);
                        }
                        recordsBean.setCommonAddr(1);
                        // The flags were changed in the adapter's list directly, so a full refresh
                        // redraws every row.
                        rlv_takeAddressList.notifyDataSetChanged();
                        dismissWaitingDialog();
                    }

                    @Override
                    public void _onError(Object result) {
                        // On failure no flags are touched, and the old default stays marked.
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }

                }));

    }

    /**
     * 显示删除确认的对话框
     */
    private void showDeleteDialog(AddressList recordsBean, String s) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.CustomDialog);
        roundCornerDialog.show();
        // Touching outside does not close the dialog; only its buttons or the key listener can.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText(s);
        // Confirm starts the delete request, which shows its own waiting dialog, and then closes
        // this dialog.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件需要执行的代码
                deleteAddr(recordsBean);
                roundCornerDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is sent.
                roundCornerDialog.dismiss();

            }
        });

    }
}
