/*
 * Shows one order's details: init reads the order number from the launching intent, binds the
 * views and starts an asynchronous detail request. On success, the parsed response fills the
 * address, the dates, the payment label, the amounts and the item list. The label and currency
 * prefix depend on the first item's tagId and on payType. Clicks on the two number rows copy the
 * order number or the stored payment number, and the delete button opens a confirmation dialog.
 * Confirming sends a delete request through UnifiedCall and closes the activity when it succeeds.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.OrderDetail;
import com.evbevia.shop.ui.adapter.Rlv_OrderformdetailsList;
import com.evbevia.shop.utils.CopyDialogUtils;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.RoundCornerDialog;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_OrderDetails extends BaseActivity {

  @BindView(R.id.normal_toolbar_ic_back) ImageView normal_toolbar_ic_back;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tv_right) TextView tv_right;
  @BindView(R.id.textSpacerNoTitles) LinearLayout textSpacerNoTitles;
  @BindView(R.id.rl) RelativeLayout rl;
  @BindView(R.id.nesview) NestedScrollView nesview;
  @BindView(R.id.delete) TextView delete;
  @BindView(R.id.Aordernumber) TextView Aordernumber;
  @BindView(R.id.zfordernumber) TextView zfordernumber;
  @BindView(R.id.createTime) TextView createTime;
  @BindView(R.id.paytype) TextView paytype;
  @BindView(R.id.total) TextView total;
  @BindView(R.id.discountMoney) TextView discountMoney;
  @BindView(R.id.transfee) TextView transfee;
  @BindView(R.id.remarks) TextView remarks;
  @BindView(R.id.actualTotal) TextView actualTotal;
  @BindView(R.id.receiver) TextView receiver;
  @BindView(R.id.addr) TextView addr;
  @BindView(R.id.Adaptive) TextView Adaptive;
  @BindView(R.id.tv_back) TextView tv_back;
  @BindView(R.id.rlv) RecyclerView rlv;
  @BindView(R.id.rlzfbh)
  RelativeLayout rlzfbh;
  /**
   * Set once in init from the intent and reused for the detail request, the copy action and
   * deletion.
   */
  private String orderNumber;
  /**
   * Filled only after a successful detail response; the payment-number copy action reads whatever
   * value is stored at click time.
   */
  private String payNo;
  private Context context;
  private Rlv_OrderformdetailsList rlv_orderformdetailsList;
  /**
   * Created in an instance initializer, so it exists before init and is available to
   * deleteMemberOrder.
   */
  UnifiedCall unifiedCall;
  {
    unifiedCall = new UnifiedCall();
  }
  @Override
  protected int getLayout() {
    return R.layout.activity_orderdetails;
  }

  @Override
  protected void init() {
    // Binding must precede every view access below, and the adapter is attached empty before the
    // request so the list can be filled when the response arrives.
    ButterKnife.bind(this);
    context = this;
    tvTitle.setText("订单详情");
    rlv.setLayoutManager(new LinearLayoutManager(context));
    rlv_orderformdetailsList = new Rlv_OrderformdetailsList();
    rlv.setAdapter(rlv_orderformdetailsList);
    orderNumber = getIntent().getStringExtra("orderNumber");
    // Asynchronous; only the order-number text below is shown right away, and every other field
    // stays blank until the response arrives.
    orderDetail(orderNumber);
    Aordernumber.setText(orderNumber + " | " + "复制");
  }

  /**
   * Runs the request on the io scheduler and delivers the callbacks on the main thread, so the
   * view updates inside them touch views from the UI thread; the waiting dialog is dismissed in
   * both the success and the error path.
   */
  private void orderDetail(String orderNumber) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderNumber", orderNumber);
    showWaitingDialog("数据加载中...",false);
    RetrofitHelper.getInstance(DemoApplication.getContext())
        .getServer()
        .orderDetail(DemoApplication.getToken(), map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpResultResponse(new ResponseInterface() {
          @Override public void _onSuccess(Object response) {
            dismissWaitingDialog();
            // The response is re-serialised with toString and parsed by fastjson into OrderDetail.
            OrderDetail orderDetail = JSONObject.parseObject(response.toString(), OrderDetail.class);
            OrderDetail.UserAddrDtoBean userAddrDto = orderDetail.getUserAddrDto();
            receiver.setText(userAddrDto.getReceiver() + "   " + userAddrDto.getMobile());
            // The province, city, area and street strings are joined with no separators.
            addr.setText(userAddrDto.getProvince().concat(userAddrDto.getCity()).concat(userAddrDto.getArea().concat(userAddrDto.getAddr())));
            createTime.setText(orderDetail.getCreateTime());
            int payType = orderDetail.getPayType();
            List<OrderDetail.OrderItemDtosBean> orderItemDtos = orderDetail.getOrderItemDtos();
            // payWay is the payment label shown and price is the unit prefixed to the totals; each
            // branch below sets both.
            String payWay = "";
            String price = "";
            // Only the first item decides the branch: a tagId of 8 forces the points label and
            // unit whatever payType says.
            if (orderItemDtos != null && orderItemDtos.size()>0){
              int tagId = orderItemDtos.get(0).getTagId();
              if (tagId==8){
                payWay = "积分支付";
                price = "积分";
              }else {
                // Any payType outside 1 to 5 falls to the unpaid label but keeps the ￥ prefix; for
                // example, payType 2 with a total of 12.5 shows "￥12.5".
                switch (payType){
                  case 1:
                    payWay = "微信支付";
                    price = "￥";
                    break;
                  case 2:
                    payWay = "支付宝支付";
                    price = "￥";
                    break;
                  case 3:
                    payWay = "积分支付";
                    price = "积分";
                    break;
                  case 4:
                    payWay = "行动券支付";
                    price = "￥";
                    break;
                  case 5:
                    payWay = "银联快捷";
                    price = "￥";
                    break;
                  default:
                    payWay = "未付款";
                    price = "￥";
                    break;
                }
              }
            }else {
              payWay = "微信支付";
              price = "￥";
            }
            payNo = orderDetail.getPayNo();
            // The payment-number row is shown only for a non-null, non-empty payNo and hidden
            // otherwise.
            if ((orderDetail.getPayNo() != null)&&(!"".equals(orderDetail.getPayNo()))){
              rlzfbh.setVisibility(View.VISIBLE);
              zfordernumber.setText(orderDetail.getPayNo() + " | " + "复制");
            }else {
              rlzfbh.setVisibility(View.GONE);
            }
            paytype.setText(payWay);
            // Transport fee and discount always carry ￥, while total and actual total use the unit
            // chosen above, so a points order shows "积分" plus the amount for those two.
            total.setText(price + orderDetail.getTotal());
            transfee.setText("￥"+orderDetail.getTransfee());
            discountMoney.setText("￥"+orderDetail.getDiscountMoney());
            remarks.setText(orderDetail.getRemarks());
            actualTotal.setText("实付款: "+price+orderDetail.getActualTotal());
            // Status 5 makes rl visible and gives it layout weight 9 against weight 1 for the
            // scroll view; any other status hides rl and leaves the scroll view's parameters
            // unchanged.
            if (orderDetail.getStatus() == 5) {
              LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1);
              nesview.setLayoutParams(linearParams);
              LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,9);
              rl.setLayoutParams(linearParams2);
              rl.setVisibility(View.VISIBLE);
            } else {
              rl.setVisibility(View.GONE);
            }
            if (orderItemDtos != null && orderItemDtos.size() > 0) {
              rlv_orderformdetailsList.setData(orderItemDtos);
            }
            LogUili.getInstance().d(response.toString());
          }

          // Shows the error object's text as a toast; the fields keep whatever they held before.
          @Override public void _onError(Object response) {
            dismissWaitingDialog();
            MyToast.showToast(response.toString());
            LogUili.getInstance().d(response.toString());
          }
        }));
  }

  /**
   * One handler for three views, told apart by id; the delete button only opens the dialog, and
   * deletion waits for confirmation.
   */
  @OnClick({ R.id.delete, R.id.Aordernumber,R.id.zfordernumber})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.delete:
        showDeleteDialog(orderNumber, "您确定要删除吗？");
        break;
      case R.id.Aordernumber:
        CopyDialogUtils.Copy(context,orderNumber);
        MyToast.showToast("已复制");
        break;
      case R.id.zfordernumber:
        CopyDialogUtils.Copy(context,payNo);
        MyToast.showToast("已复制");
        break;
    }
  }
  /**
   * The dialog is inflated from a two-button layout each time it opens, and clicks outside it do
   * not close it.
   */
  private void showDeleteDialog(String ordernumber, String message) {
    View inflate = View.inflate(context, R.layout.dialog_two_btn, null);
    RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, inflate, R.style.CustomDialog);
    roundCornerDialog.show();
    roundCornerDialog.setCanceledOnTouchOutside(false);
    roundCornerDialog.setOnKeyListener(keylistener);
    TextView tv_message = (TextView) inflate.findViewById(R.id.tv_message);
    TextView tv_logout_confirm = (TextView) inflate.findViewById(R.id.tv_logout_confirm);
    TextView tv_logout_cancel = (TextView) inflate.findViewById(R.id.tv_logout_cancel);
    tv_message.setText(message);
    tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Deletion runs only when the dialog was opened with this exact prompt, so other messages
        // would just close it; the dialog closes in either case.
        if (message.equals("您确定要删除吗？")) {
          deleteMemberOrder(ordernumber);
        }
        roundCornerDialog.dismiss();
      }
    });
    tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        roundCornerDialog.dismiss();
      }
    });
  }

  /**
   * On success the activity finishes before the toast is shown; on failure it stays open and shows
   * the error text.
   */
  private void deleteMemberOrder(String ordernumber) {
    showWaitingDialog("正在加载中...",false);
    unifiedCall.deleteMemberOrder(ordernumber, new ResponseInterface() {
      @Override
      public void _onSuccess(Object response) {
        dismissWaitingDialog();
        Activity_OrderDetails.this.finish();
        MyToast.showToast("删除成功");
      }

      @Override
      public void _onError(Object errMsg) {
        dismissWaitingDialog();
        MyToast.showToast(errMsg.toString());

      }
    });
  }
}
