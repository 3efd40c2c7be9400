/*
 * Lists the user's delivery addresses, each row showing receiver, phone, full address and a
 * default-address marker. Four taps on each row go to separate callbacks: edit, the whole row,
 * delete and the default selector. Each callback receives the tapped view, the bound position and
 * the whole backing list, so the host reads the tapped address as data.get(pos) and decides what
 * to do. The adapter itself never changes data on a tap. Hosts refresh by calling clearData and
 * then setData, since setData appends.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.AddressList;

import java.util.ArrayList;
import java.util.List;

public class Rlv_TakeAddressList extends RecyclerView.Adapter {
    /**
     * Package-visible backing list; getData returns this same list.
     */
    ArrayList<AddressList> data = new ArrayList<>();
    private Context context;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_mycarlist, null);
        return new OneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder itemHolder = (OneViewHolder) holder;
        AddressList addressList = data.get(position);
        // Receiver and phone share one line, separated by four spaces.
        itemHolder.name.setText(addressList.getReceiver()+"    "+addressList.getMobile());
        //省份 + 市区 + 区县
        itemHolder.address.setText(
                addressList.getProvince()+
                addressList.getCity()+
                addressList.getArea()+
                addressList.getAddr()
        );
        //默认
        if (addressList.getCommonAddr() == 1) {
            itemHolder.select.setSelected(true);
        } else if (addressList.getCommonAddr() == 0) {
            itemHolder.select.setSelected(false);
        }

        //编辑
        itemHolder.compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatItemListener != null) {
                    chatItemListener.click(v, position, data);
                }
            }
        });
        //整个条目
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatItemListeneritme != null) {
                    chatItemListeneritme.click(v, position, data);
                }
            }
        });
        //删除
        itemHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ItemListener != null) {
                    ItemListener.click(v, position, data);
                }

            }
        });
        //默认选择地址
        itemHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatItemListenerselect != null) {
                    chatItemListenerselect.click(v, position, data);
                }
            }
        });
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<AddressList> getData() {
        return data;
    }
    /**
     * Appends to the current rows; call clearData first to replace them.
     */
    public void setData(List<AddressList> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns early when the list is already empty, so nothing is redrawn.
     */
    public void clearData() {
        if (data == null || data.size() <= 0) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element per List.remove(Object); notifyDataSetChanged runs even when
     * no element matched.
     */
    public void remove(AddressList addressList) {
        if (data == null || data.size() <= 0) {
            return;
        }
        data.remove(addressList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView select;
        private final TextView compile;
        private final TextView delete;
        private final TextView name;
        private final TextView address;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            compile = itemView.findViewById(R.id.compile);
            delete = itemView.findViewById(R.id.delete);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
        }
    }

    //自定义接口，传递条目点击事件
    public interface OnItemClickListener {
        void click(View view, int pos, List<AddressList> data);
    }

    private OnItemClickListener chatItemListener;

    /**
     * setOnItemClickListener is overloaded, and the argument's interface type picks which field is
     * set. This overload sets the edit-button callback.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.chatItemListener = listener;
    }

    //自定义接口，传递条目点击事件
    public interface OnItemClickListeneritme {
        void click(View view, int pos, List<AddressList> data);
    }

    private OnItemClickListeneritme chatItemListeneritme;

    /**
     * Overload that sets the whole-row callback. A lambda fits both overloads, so callers pass a
     * typed instance or cast to select this one.
     */
    public void setOnItemClickListener(OnItemClickListeneritme listener) {
        this.chatItemListeneritme = listener;
    }

    //选择
    public interface OnItemClickListenerselect {
        void click(View view, int pos, List<AddressList> data);
    }

    private OnItemClickListenerselect chatItemListenerselect;

    /**
     * Sets the callback for taps on the default-address selector. The adapter does not toggle the
     * marker itself; the host must update data and notify.
     */
    public void setOnItemClickListenerselect(OnItemClickListenerselect listener) {
        this.chatItemListenerselect = listener;
    }

    //删除
    private OnItemClickListenerdelete ItemListener;

    public interface OnItemClickListenerdelete {
        void click(View view, int pos, List<AddressList> data);
    }

    public void setOnItemClickListenerdelete(OnItemClickListenerdelete listener) {
        this.ItemListener = listener;
    }
}
