/*
 * Lists international dialling codes, each shown as "+" followed by the code. A tap goes to the
 * listener with the position and the live list, so the caller can read the chosen entry from it.
 * setData appends and redraws, clearData and remove shrink the list, and getData returns the list
 * object itself.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.PhoneCode;

import java.util.ArrayList;
import java.util.List;

public class Rlv_PhoneCodeList extends RecyclerView.Adapter {


    private Context context;
    /**
     * This field is package-private, so classes in this package can read or change it directly
     * without any notify call.
     */
    ArrayList<PhoneCode> data = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlvitem_phonecodelist, null);
        Rlv_PhoneCodeList.OneViewHolder oneViewHolder = new Rlv_PhoneCodeList.OneViewHolder(view);
        return oneViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Rlv_PhoneCodeList.OneViewHolder  oneViewHolder = (Rlv_PhoneCodeList.OneViewHolder) viewHolder;

        PhoneCode phoneCode = data.get(position);

        // A code of "44" is shown as "+44"; the plus sign is added here, not taken from the bean.
        oneViewHolder.phoneCode.setText("+"+phoneCode.getPhoneCode());

        oneViewHolder. itemView. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatItemListener != null){
                    // The position is the one this row had when it was bound.
                    chatItemListener.click(v,position,data);
                }
            }
        });

    }

    public List<PhoneCode> getData(){
        // Returns the same list the adapter draws from, not a copy.
        return  data;
    }

    public void setData(List<PhoneCode> recordsBeans){

        data.addAll(recordsBeans);
        notifyDataSetChanged();

    }

    public void clearData() {


        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public  void remove(PhoneCode recordsBeans) {
        if (data != null && data.size() > 0) {
            // Removes the first equal element, if any, and redraws all rows either way.
            data.remove(recordsBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static  class OneViewHolder extends RecyclerView.ViewHolder{
        private final TextView phoneCode;


        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            phoneCode = itemView.findViewById(R.id.phoneCode);

        }
    }

    private OnItemClickListener chatItemListener;

    public void setOnItemClickListener(OnItemClickListener chatItemListener) {
        this.chatItemListener = chatItemListener;
    }

    public interface OnItemClickListener {
        void click(View view, int position, List<PhoneCode> data);
    }


}
