/*
 * Renders a user's order list. Each row shows the order number, its items, a total line, a status
 * label and action buttons chosen by order status and delivery type. An order with more than one
 * item gets a new horizontal nested Rlv_OrderformList2, while a single item fills a fixed layout.
 * Tapping the row or a nested item opens order details, the logistics label opens the logistics
 * screen, and the order number copies itself. The confirm and cancel buttons only pass the
 * bind-time position and the whole list to the two registered listeners.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.MyOrder;
import com.evbevia.shop.ui.activity.Activity_check;
import com.evbevia.shop.ui.activity.orderform.Activity_OrderDetails;
import com.evbevia.shop.utils.CopyDialogUtils;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 订单列表
 */
public class Rlv_OrderformList extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created once in the constructor and never reassigned; getData returns this same list.
     */
    private ArrayList<MyOrder.RecordsBean> data;
    //单选结果回调
    private OnItemClickListenerselect mListenerselect;
    /**
     * mListenerselect receives tv_confirm taps and mListenerselect2 receives tv_cancel taps; while
     * either is unset, its button does nothing.
     */
    private OnItemClickListenerselect2 mListenerselect2;


    public Rlv_OrderformList() {
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_orderformlist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneholder = (OneViewHolder) holder;

        MyOrder.RecordsBean recordsBean = data.get(position);
        // Read once per bind and captured by the status block and the logistics click handler
        // below.
        String dvyType = recordsBean.getDvyType();

        List<MyOrder.RecordsBean.OrderItemDtosBean> orderItemDtos = recordsBean.getOrderItemDtos();
        oneholder.orderNumber.setText("订单编号：" + recordsBean.getOrderNumber());
        // Starts as the yuan sign and changes only in the single-item branch, so an order with
        // several items always shows the yuan sign, also in the total line.
        String unit = "￥";
        // More than one item uses the nested list and hides the fixed single-item layout, and the
        // else branch does the opposite, so a recycled row never shows both.
        if (orderItemDtos != null && orderItemDtos.size() > 1) {

            oneholder.rlv.setVisibility(View.VISIBLE);
            oneholder.rl.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            oneholder.rlv.setLayoutManager(linearLayoutManager);
            // A new nested adapter is built on every bind, and setData feeds it the order's item
            // list after it is attached.
            Rlv_OrderformList2 rlv_orderformList2 = new Rlv_OrderformList2();
            oneholder.rlv.setAdapter(rlv_orderformList2);
            rlv_orderformList2.setData(orderItemDtos);

            rlv_orderformList2.setOnItemClickListener(new Rlv_OrderformList2.OnItemClickListenerselect() {
                @Override
                public void click(View view, int position, ArrayList<MyOrder.RecordsBean.OrderItemDtosBean> data) {
                    Intent intent = new Intent(context, Activity_OrderDetails.class);
                    intent.putExtra("orderNumber", recordsBean.getOrderNumber());
                    context.startActivity(intent);
                }
            });

        } else {
            // This is the single-item path. With a null or empty list both rlv and rl are hidden,
            // so the row shows no item from the recycled holder.
            if (orderItemDtos != null && !orderItemDtos.isEmpty()) {
                oneholder.rlv.setVisibility(View.GONE);
                oneholder.rl.setVisibility(View.VISIBLE);
                MyOrder.RecordsBean.OrderItemDtosBean bean1 = orderItemDtos
                        .get(0);

                // 积分商品
                if (bean1.getTagId() == 8) {
                    unit = "积分";
                }

                oneholder.prodName.setText(bean1.getProdName());
                oneholder.specification.setText(bean1.getSkuName());
                oneholder.price.setText(unit + bean1.getPrice());
                oneholder.read.setText("x" + bean1.getProdCount());
                Glide.with(context).load(bean1.getPic()).into(oneholder.pic);

            } else {
                oneholder.rlv.setVisibility(View.GONE);
                oneholder.rl.setVisibility(View.GONE);
            }

        }

        // With 3 items and actualTotal 59.9 this reads "共3件商品 合计: ￥59.9"; a null list clears the
        // text so a recycled row keeps no old total.
        if (orderItemDtos != null) {
            oneholder.totalprice.setText("共" + orderItemDtos.size() + "件商品 合计: " + unit + recordsBean.getActualTotal());
        } else {
            oneholder.totalprice.setText("");
        }


        int status = recordsBean.getStatus();
        // Looks up the label for the numeric status in TypeMapUtlis.orderformStatus.
        String order_status = TypeMapUtlis.orderformStatus.get(status);

        oneholder.orderStatus.setText(order_status);

        // stateif runs first and the status 5 block then overrides it; for a virtual delivery it
        // shows tv_confirm again, which stateif hid for status 5.
        stateif(dvyType, status, oneholder.tv_confirm, oneholder.tv_cancel);

        // The logistics label appears only for status 5. "virtually" hides it and shows the
        // confirm button, "0" shows a self-pickup label, and any other type, null included, shows
        // the logistics label.
        if (status == 5) {
            if (dvyType != null && "virtually".equals(dvyType)) {
                oneholder.tv_confirm.setText("确定保存");
                oneholder.checklogistics.setVisibility(View.GONE);
                oneholder.tv_confirm.setVisibility(View.VISIBLE);
            } else if (dvyType != null && "0".equals(dvyType)) {
                oneholder.checklogistics.setVisibility(View.VISIBLE);
                oneholder.checklogistics.setText("已自提");
            } else {
                oneholder.checklogistics.setText("查看物流");
                oneholder.checklogistics.setVisibility(View.VISIBLE);
            }
        } else {
            oneholder.checklogistics.setVisibility(View.GONE);
        }


        oneholder.checklogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For delivery type "0" the label only displays text, and tapping it does nothing.
                if (dvyType != null && "0".equals(dvyType)) {
                    return;
                }
                Intent intent = new Intent(context, Activity_check.class);
                intent.putExtra("orderNumber", recordsBean.getOrderNumber());
                context.startActivity(intent);
                LogUili.getInstance().e("查看物流");


            }
        });

        oneholder.orderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the order number copies it through CopyDialogUtils and confirms with a
                // toast.
                CopyDialogUtils.Copy(context, recordsBean.getOrderNumber());
                MyToast.showToast("已复制");
            }
        });

        oneholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap and nested item taps both pass the order under the same
                // "orderNumber" extra.
                Intent intent = new Intent(context, Activity_OrderDetails.class);
                intent.putExtra("orderNumber", recordsBean.getOrderNumber());
                context.startActivity(intent);


            }
        });

        oneholder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselect != null) {
                    // position is the bind-time index and data is the live list, so the listener
                    // can use data.get(position) and then call remove.
                    mListenerselect.click(v, position, data);
                }
            }
        });

        oneholder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselect2 != null) {
                    mListenerselect2.click(v, position, data);
                }
            }
        });
    }

    //根据订单状态设置按钮
    private void stateif(String dvyType, int status, TextView tv_confirm, TextView tv_cancel) {
        if (status == 1) {

            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_confirm.setText("去付款");
            tv_cancel.setText("取消订单");


        }
        if (status == 3) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("确定收货");

            if (dvyType != null && "virtually".equals(dvyType)) {
                tv_cancel.setVisibility(View.GONE);
            } else {
                tv_cancel.setVisibility(View.VISIBLE);
            }
            tv_cancel.setText("查看物流");

        }

        if (status == 4 || status == 2) {
            tv_confirm.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
        if (status == 6 || status == 5) {
            tv_confirm.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText("删除订单");
        }
    }


    /**
     * Appends rather than replaces; call clearData first to load a fresh list.
     */
    public void setData(List<MyOrder.RecordsBean> list) {


        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first record equal to data_ by List.remove(Object); an empty list skips both the
     * removal and the redraw.
     */
    public void remove(MyOrder.RecordsBean data_) {
        if (data != null && data.size() > 0) {
            data.remove(data_);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ShapedImageView pic;
        private final TextView prodName;
        private final TextView specification;
        private final TextView price;
        private final TextView read;
        private final TextView checklogistics;
        private final TextView orderNumber;
        private final TextView totalprice;
        private final TextView orderStatus;
        private final TextView tv_cancel;
        private final TextView tv_confirm;
        private final RecyclerView rlv;
        private final RelativeLayout rl;

        public OneViewHolder(View itemView) {
            super(itemView);
            pic = (ShapedImageView) itemView.findViewById(R.id.pic);
            prodName = (TextView) itemView.findViewById(R.id.prodName);
            specification = (TextView) itemView.findViewById(R.id.specification);
            price = (TextView) itemView.findViewById(R.id.price);
            orderNumber = (TextView) itemView.findViewById(R.id.orderNumber);
            orderStatus = (TextView) itemView.findViewById(R.id.orderStatus);
            read = (TextView) itemView.findViewById(R.id.read);
            totalprice = (TextView) itemView.findViewById(R.id.totalprice);
            tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) itemView.findViewById(R.id.tv_confirm);
            checklogistics = (TextView) itemView.findViewById(R.id.checklogistics);
            rlv = (RecyclerView) itemView.findViewById(R.id.rlv);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Returns the rendered list itself, not a copy, so changes show only after a notify call.
     */
    public ArrayList<MyOrder.RecordsBean> getData() {
        return data;
    }

    /**
     * Both interfaces have the same shape but separate setters, so the confirm and cancel buttons
     * can each have their own handler.
     */
    public interface OnItemClickListenerselect {
        void click(View view, int position, ArrayList<MyOrder.RecordsBean> data);
    }

    public void setOnItemClickListener(OnItemClickListenerselect listener_select) {
        this.mListenerselect = listener_select;
    }

    public interface OnItemClickListenerselect2 {
        void click(View view, int position, ArrayList<MyOrder.RecordsBean> data);
    }

    public void setOnItemClickListener2(OnItemClickListenerselect2 listener_select) {
        this.mListenerselect2 = listener_select;
    }
}
