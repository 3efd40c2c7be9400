/*
 * Renders HTML content into a TextView and turns each https link in it into a tap that opens the
 * URL with ACTION_VIEW, drawn in a fixed color without underline. The first overload also binds a
 * Canvas_ImageText: it sets the title, loads the image with Glide and routes an image tap by the
 * link's typeText to an announcement screen, a category event or a product page. The category
 * route hands its data over through the static TypeMapUtlis.dataBean before posting on EventBus.
 * The second overload does only the HTML step.
 */
package com.evbevia.shop.bean.canvasbean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.bean.OpenidEventBus;
import com.evbevia.shop.ui.activity.home.Activity_HeandAnnouncementDetails;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.TypeMapUtlis;

import org.greenrobot.eventbus.EventBus;

public class SpannableimageText {

 public static void Spannable(Canvas_ImageText allBean, Context context,ImageView imageView,TextView title,TextView textView) {
    // Read once at bind time; the listener keeps this reference, so replacing the bean's link
    // later has no effect on taps.
    Canvas_ImageText.LinkObjBean linkObj = allBean.getLinkObj();
    imageView.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {
      if (linkObj==null){ return; }
      Canvas_ImageText.LinkObjBean.DataBean data = linkObj.getData();
      if (data==null){ return; }
      String typeText = linkObj.getTypeText();
      // Built before the typeText check and holding only prodId, categoryId and parentId; the
      // announcement route reads data directly instead.
      DataBean typeMapUtlis = new DataBean();
      typeMapUtlis.setProdId(data.getProdId());
      typeMapUtlis.setCategoryId(data.getCategoryId());
      typeMapUtlis.setParentId(data.getParentId());
      if (typeText==null||"".equals(typeText)){return;}
      // Only "公告", "类别" and "商品" act, and any other typeText is ignored.
      if (typeText.equals("公告")) {
       Intent intent = new Intent(context, Activity_HeandAnnouncementDetails.class);
       intent.putExtra("Content", data.getContent());
       intent.putExtra("Title", data.getTitle());
       context.startActivity(intent);
      } else if (typeText.equals("类别")) {
       // Stored before the post so that whatever handles the "分类" event can read this bean from
       // TypeMapUtlis.dataBean.
       TypeMapUtlis.dataBean = typeMapUtlis;
       EventBus.getDefault().post(new OpenidEventBus("分类"));
      } else if (typeText.equals("商品")) {
       // String.valueOf turns the id into text, so an id of 42 is passed as "42".
       TypeMapUtlis.skipparticulars(context, String.valueOf(typeMapUtlis.getProdId()));
      }
     }
    });
   title.setText(allBean.getTitle());
   Glide.with(context).load(allBean.getImageUrl()).into(imageView);


   Spanned spanned = Html.fromHtml(allBean.getContent());

   // Without LinkMovementMethod neither the new ClickableSpans nor the remaining URLSpans respond
   // to taps.
   textView.setMovementMethod(LinkMovementMethod.getInstance());


   // Copied into a SpannableString so spans can be removed and added.
   SpannableString spannableString = new SpannableString(spanned);
   int length = spannableString.length();

   // The array is taken once, so swapping spans inside the loop does not change what it walks.
   URLSpan[] spans = spannableString.getSpans(0, length, URLSpan.class);

   for (URLSpan span : spans) {
    // Start, end and flags are read first because after removeSpan the span no longer has a
    // position to look up.
    int start = spannableString.getSpanStart(span);
    int end = spannableString.getSpanEnd(span);
    int flags = spannableString.getSpanFlags(span);




    // 判断URL是否以"https://"开头,如果不是则不处理
    if (span.getURL().startsWith("https://")) {
     LogUili.getInstance().e(span.getURL());
     ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
       ds.setColor(Color.parseColor("#3577DC"));
       // 去除下划线
       ds.setUnderlineText(false);
      }

      @Override
      public void onClick(View widget) {
       // 处理点击逻辑
       Uri uri = Uri.parse(span.getURL());
       Intent intent = new Intent(Intent.ACTION_VIEW, uri);
       context.startActivity(intent);
      }
     };
     //移除原始的URLSpan
     spannableString.removeSpan(span);
     // 把新的ClickableSpan设置进去
     spannableString.setSpan(clickableSpan, start, end, flags);
    }
   }

   textView.setText(spannableString);

  }

  /**
   * Same link handling as above, without logging, image, title or click routing.
   */
  public static void Spannable(Context context,TextView textView,String content) {
      Spanned spanned = Html.fromHtml(content);
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      SpannableString spannableString = new SpannableString(spanned);
      int length = spannableString.length();
      URLSpan[] spans = spannableString.getSpans(0, length, URLSpan.class);
      for (URLSpan span : spans) {
          int start = spannableString.getSpanStart(span);
          int end = spannableString.getSpanEnd(span);
          int flags = spannableString.getSpanFlags(span);
          // 判断URL是否以"https://"开头,如果不是则不处理
          if (span.getURL().startsWith("https://")) {
              ClickableSpan clickableSpan = new ClickableSpan() {
                  @Override
                  public void updateDrawState(TextPaint ds) {
                      ds.setColor(Color.parseColor("#3577DC"));
                      // 去除下划线
                      ds.setUnderlineText(false);
                  }

                  @Override
                  public void onClick(View widget) {
                      // 处理点击逻辑
                      Uri uri = Uri.parse(span.getURL());
                      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                      context.startActivity(intent);
                  }
              };
              //移除原始的URLSpan
              spannableString.removeSpan(span);
              // 把新的ClickableSpan设置进去
              spannableString.setSpan(clickableSpan, start, end, flags);
          }
      }

      // Set only after every span swap, so the view gets the final text.
      textView.setText(spannableString);

  }

}
