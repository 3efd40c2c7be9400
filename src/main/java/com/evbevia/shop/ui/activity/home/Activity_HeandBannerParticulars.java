/*
 * Shows one image whose URL arrives in the "IpIntroduce" intent extra, loading it twice through
 * Glide. The first copy is downloaded to a cached file and decoded by a zoomable subsampling view;
 * the second is loaded straight into a plain ImageView. saveBitmap writes a given Bitmap as a PNG
 * into the shared image collection through MediaStore. getNetImageByUrl fetches and decodes an
 * image over a blocking HTTP connection. The class and its helpers keep no state of their own
 * beyond the bound views and the context.
 */
package com.evbevia.shop.ui.activity.home;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Activity_HeandBannerParticulars extends BaseActivity {

    /**
     * Set to this activity in init; Glide uses it to tie the plain ImageView's load to this
     * activity's lifecycle.
     */
    private Context context;

    @BindView(R.id.imv)
    ImageView imv;
    /**
     * Filled from the file Glide downloads, not from a Bitmap, so the view can decode large images
     * tile by tile.
     */
    @BindView(R.id.imageview)
    SubsamplingScaleImageView mageView;

    @Override
    protected int getLayout() {
        return R.layout.activity_heandbannerparticulars;
    }

    @Override
    protected void init() {
        // Must run before any bound field is touched, because until then imv and mageView are
        // still null.
        ButterKnife.bind(this);
        context = this;

        String ip = getIntent().getStringExtra("IpIntroduce");
        LogUili.getInstance().e(ip);
        // With the custom type, the minimum zoom comes from setMinScale, so a scale of 1 stops the
        // user from shrinking the image below one source pixel per screen pixel.
        mageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        mageView.setMinScale(1);
        // downloadOnly hands back the cached file rather than a decoded bitmap. The initial view
        // state is scale 0, centre point (0, 0) and orientation 0.
        Glide.with(this).load(ip).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                mageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
            }
        });
        // A second load of the same URL, this time decoded directly into the plain ImageView.
        Glide.with(context).load(ip).into(imv);

        mageView.setOnClickListener(((view)-> {
        }));

    }

    public  void saveBitmap(Context context, Bitmap bitmap) {
        try {


            ContentValues values = new ContentValues();
            // Prefixing the current time in milliseconds gives each save its own name, of the form
            // "<millis>code.png".
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "code.png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The RELATIVE_PATH column exists only from API 29 (Q), so older versions leave the
            // location to MediaStore's default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }

            // 在系统图片库中插入一条记录，得到写入用的uri
            ContentResolver contentResolver = getContentResolver();
            // insert returns null when no row can be created, which the check below turns into a
            // failure toast.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            OutputStream outputStream = contentResolver.openOutputStream(uri);

            // 将Bitmap对象以PNG格式写入该uri
            try {
                // PNG is lossless, so the quality value of 100 has no effect. compress returns
                // false when the bitmap cannot be written.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    MyToast.showToast("保存成功！");
                } else {
                    MyToast.showToast("保存失败！");
                }
            } finally {
                // The finally block closes the stream whether compress succeeds, fails or throws.
                // The null check covers openOutputStream returning no stream.
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the user is told the save failed.
            e.printStackTrace();
            MyToast.showToast("保存失败！");
        }

    }

    /**
     * 从网络上下载图片
     */
    private Bitmap getNetImageByUrl(final String picurl) {
        // Stays null if connecting, reading or decoding throws, so callers must handle a null
        // result.
        Bitmap bitmap = null;
        try {
            URL url = new URL(picurl);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            // Gives up on connecting after 6000 ms.
            urlConn.setConnectTimeout(6000); //超时设置
            urlConn.setDoInput(true);
            urlConn.setUseCaches(false); //设置不使用缓存
            // This is blocking network I/O, and Android rejects it on the main thread, so the
            // method must be called from a background thread.
            urlConn.connect();
            InputStream inputStream = urlConn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
