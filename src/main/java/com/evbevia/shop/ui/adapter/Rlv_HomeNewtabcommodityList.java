/*
 * Shows a mixed product grid. A record whose prodId is -1 is drawn as an image banner, and any
 * other record as a product card with name, price, picture and an optional sold count. Both kinds
 * share one layout, and binding toggles the ll card and the br_banner view so that only one of
 * them is visible per row. Banner taps become an IndexHome.HomeDetailDtoListBean routed through
 * homeskip, while row taps open product details by prodId.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.CategoryList;
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.GlideImageLoader;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeNewtabcommodityList extends RecyclerView.Adapter {
 private Context context;
 private OnItemClickListenerselect mListenerselect;
 private ArrayList<CategoryList.RecordsBean> data =new ArrayList<>();
 private int select;
 private int exchangeId;

 @NonNull
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  context = parent.getContext();
  View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homenewtacommoditylist,null);
  return new OneViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  OneViewHolder oneViewHolder = (OneViewHolder) holder;
  CategoryList.RecordsBean recordsBean = data.get(position);
  // A prodId of -1 marks a banner record, whose images come from getBannerList instead of the
  // product fields.
  if(recordsBean.getProdId()==-1){
   oneViewHolder.ll.setVisibility(View.GONE);
   oneViewHolder.br_banner.setVisibility(View.VISIBLE);
   List<CategoryList.RecordsBean.BannerListBean> bannerList = recordsBean.getBannerList();
   bannermethod(oneViewHolder.br_banner,bannerList);
  }else{
   // The sold count is hidden only when soldNumBase equals the string "-1"; any other value,
   // including null, shows it.
   if(!"-1".equals(recordsBean.getSoldNumBase())){
    oneViewHolder.soldNumBase.setVisibility(View.VISIBLE);
   }else{
    oneViewHolder.soldNumBase.setVisibility(View.GONE);
   }
   // The text is set even when the view is hidden.
   oneViewHolder.soldNumBase.setText("已售 "+NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));

   // Both visibilities are set on every bind, because a recycled holder may last have shown a
   // banner.
   oneViewHolder.ll.setVisibility(View.VISIBLE);
   oneViewHolder.br_banner.setVisibility(View.GONE);
   oneViewHolder.prodName.setText(recordsBean.getProdName());
   oneViewHolder.price.setText("￥"+recordsBean.getPrice());

   Glide.with(context).load(recordsBean.getPic()).into(oneViewHolder.pic);
  }

  oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // Attached to both kinds of row. Taps on the banner images themselves are handled by the
    // banner listener.
    TypeMapUtlis.skipparticulars(context,recordsBean.getProdId()+"");
   }
  });

 }

 /**
  * Gives the banner rounded clipping and a 6000 ms delay between images. It then loads each
  * entry's pic through Glide in list order and sets a click handler. Because it runs on every bind
  * of a banner row, the banner is rebuilt and restarted each time that row is rebound.
  */
 private void bannermethod(Banner br_banner, List<CategoryList.RecordsBean.BannerListBean> indexImgList) {
  // indicator position
  br_banner.setIndicatorGravity(6);
  // Without this, the rounded outline below would not cut off the image corners.
  br_banner.setClipToOutline(true);
  List mList = new ArrayList(); //创建mList集合用来存放轮播图的图片连接
  br_banner.setOutlineProvider(new ViewOutlineProvider() {
   @Override
   public void getOutline(View view, Outline outline) {
    // 只显示背景所在的矩形
    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);// 这里控制 4个角的弧度，根据需求自己设定
   }
  });
  br_banner.setDelayTime(6000);//时间间隔
  // An exception from a null banner list, the image loading or the listener setup is printed. In
  // that case start is never reached and the banner shows no images.
  try {
   for (int i = 0; i < indexImgList.size(); i++) {
    mList.add(indexImgList.get(i).getPic());
   }
   br_banner.setImages(mList).setImageLoader(new GlideImageLoader()).setBannerAnimation(DefaultTransformer.class).setOnBannerListener(new OnBannerListener() {
    @Override
    public void OnBannerClick(int position) {
     // Only name, otherId and type are copied from the tapped entry; every other field of the
     // fresh bean stays at its default.
     IndexHome.HomeDetailDtoListBean bean1 = new IndexHome.HomeDetailDtoListBean();
     bean1.setName(indexImgList.get(position).getProdName());
     bean1.setOtherId(indexImgList.get(position).getOtherId());
     bean1.setType(indexImgList.get(position).getType());
     TypeMapUtlis.homeskip(context,bean1);
    }
   }).start();
  } catch (Exception e) {
   e.printStackTrace();
  }
 }



 public Rlv_HomeNewtabcommodityList() {
 }

 /**
  * Appends; to replace the grid, call clearData first.
  */
 public void setData(List<CategoryList.RecordsBean> data1) {
  data.addAll(data1);
  notifyDataSetChanged();
 }

 public void clearData(){
  if(data!=null&&data.size()>0){
   data.clear();
   notifyDataSetChanged();
  }
 }

 public List<CategoryList.RecordsBean> getData() {
  return data;
 }

 public void remove(CategoryList.RecordsBean tag){
  if(data!=null&&data.size()>0){
   data.remove(tag);
   notifyDataSetChanged();
  }
 }

 public void setSelect(int select) {
  this.select = select;
  notifyDataSetChanged();
 }

 @Override
 public int getItemCount() {
  return data.size();
 }

 static class OneViewHolder extends RecyclerView.ViewHolder {
  private final TextView prodName;
  private final TextView price;
  private final TextView soldNumBase;
  private final RadiuImageView pic;
  private final LinearLayout ll;
  private final Banner br_banner;

  public OneViewHolder(@NonNull View itemView) {
   super(itemView);

   prodName = itemView.findViewById(R.id.prodName);
   price = itemView.findViewById(R.id.price);
   soldNumBase = itemView.findViewById(R.id.soldNumBase);
   pic = itemView.findViewById(R.id.pic);
   ll = itemView.findViewById(R.id.ll);
   br_banner = itemView.findViewById(R.id.br_banner);
  }
 }

 public void setTagId(int tagId) {
  this.exchangeId = tagId;
 }

 public void setOnItemClickListener(OnItemClickListenerselect onItemClickListeners) {
  this.mListenerselect = onItemClickListeners;
 }

 public interface OnItemClickListenerselect {
  void click(View view, int position, ArrayList<CategoryList.RecordsBean> dataList);
 }
}
