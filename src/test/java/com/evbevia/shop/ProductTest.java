/*
 * Drives the product detail activity under Robolectric against the test server's JSON database.
 * The tests cover the page's fields, the SKU dialog, favourites, the cart badge, buying now, the
 * image viewer, the share poster and the login gate. Each test that needs loaded data goes through
 * open, which builds the intent with a prodId extra and blocks until the name field fills.
 * Server-side effects are read back through user(), which reads the first seeded user's object
 * inside server.edit. The dialog helpers pick and text act on the dialog passed in, which the
 * tests take from ShadowDialog.getLatestDialog.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.LoginActivity;
import com.evbevia.shop.ui.activity.VoucherDetailsActivity;
import com.evbevia.shop.ui.activity.orderform.Activity_NewSubmitDetails;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The product detail screen, its SKU dialog, image viewer and share poster. */
public class ProductTest extends AppTest {

    /** Opens product N the way TypeMapUtlis.skipparticulars does and waits for it to load. */
    private static Activity_PartiCulars open(String prodId) {
        Intent intent = new Intent(DemoApplication.getContext(), Activity_PartiCulars.class);
        intent.putExtra("prodId", prodId);
        Activity_PartiCulars a = start(Activity_PartiCulars.class, intent);
        // The name view is empty until the product reply is applied, so a non-empty name marks the
        // point where the other fields can be asserted.
        waitFor(() -> !text(a, R.id.prodName).isEmpty());
        return a;
    }

    /** The seeded user's live server state. */
    static JsonObject user() {
        // A one-element array lets the lambda hand its result out, because a captured local must
        // be effectively final; it always takes entry 0 of users, so callers assume a single
        // seeded user.
        JsonObject[] u = new JsonObject[1];
        server.edit(db -> u[0] = db.getAsJsonArray("users").get(0).getAsJsonObject());
        return u[0];
    }

    private static int favouriteIcon(Activity a) {
        // Index 1 of getCompoundDrawables is the top drawable; its shadow reports the resource id
        // it was created from, which the tests compare with R.mipmap.prod_col or prod_col_red
        // instead of comparing bitmaps.
        return shadowOf(((TextView) a.findViewById(R.id.collect)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps the value chip with that text in the open SKU dialog. */
    private static void pick(Dialog d, String value) {
        // Each ViewGroup child of the attribute container holds one attribute's value chips, and
        // its other children are skipped; the first matching chip found is tapped, so a value
        // shared by two attributes hits the earlier one.
        ViewGroup attributes = d.findViewById(R.id.sku_attributes);
        for (int i = 0; i < attributes.getChildCount(); i++) {
            if (attributes.getChildAt(i) instanceof ViewGroup) {
                ViewGroup values = (ViewGroup) attributes.getChildAt(i);
                for (int j = 0; j < values.getChildCount(); j++) {
                    if (value.equals(((TextView) values.getChildAt(j)).getText().toString())) {
                        tap(values.getChildAt(j));
                        return;
                    }
                }
            }
        }
        // Reaching this line means no chip matched, and failing here stops the test before a later
        // assertion reports a misleading dialog state.
        throw new AssertionError("no value " + value);
    }

    @Test
    public void show() {
        login();
        Activity_PartiCulars a = open("101");
        assertEquals("棉麻衬衫", text(a, R.id.prodName));
        assertEquals("透气舒适的棉麻面料", text(a, R.id.brief));
        assertEquals("已售 320", text(a, R.id.soldNumBase));
        assertEquals(View.VISIBLE, a.findViewById(R.id.soldNumBase).getVisibility());
        assertEquals("传承服饰厂 纺织 浙江杭州", text(a, R.id.manufacturerName) + " " + text(a, R.id.cst) + " " + text(a, R.id.manufacturerAddress));
        assertEquals("￥89 ￥129", text(a, R.id.price) + " " + text(a, R.id.oriPrice));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_confirm).getVisibility());
        // The banner's first child is its ViewPager, and a count of 2 means both product pictures
        // became pages.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.br_banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The description goes in as HTML data, so the check looks for the fragment inside
        // whatever markup surrounds it.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("<p>棉麻衬衫，四季可穿。</p>"));
        // read on opening: the cart count and the favourite state
        waitFor(() -> "1".equals(text(a, R.id.numcornermark)));
        // Product 101 is not among the seeded user's collections, so the plain, uncollected icon
        // is expected.
        assertEquals(R.mipmap.prod_col, favouriteIcon(a));
    }

    @Test
    public void soldHiddenAndPointsItem() {
        Activity_PartiCulars nuts = open("104");
        // Product 104 hides its sold count; product 106 is priced in points, so its prices change
        // form, the cart and favourite controls are hidden and the second button carries its own
        // label.
        assertEquals(View.GONE, nuts.findViewById(R.id.soldNumBase).getVisibility());
        Activity_PartiCulars points = open("106");
        assertEquals("积分200 积分300", text(points, R.id.price) + " " + text(points, R.id.oriPrice));
        assertEquals(View.GONE, points.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.GONE, points.findViewById(R.id.collect).getVisibility());
        assertEquals("立即兑换", text(points, R.id.tv_confirm2));
    }

    @Test
    public void unknownProduct() {
        // open is not used here because the name field would never fill for an id the seeded
        // products lack; the error toast is the only sign the test waits for.
        Intent intent = new Intent(DemoApplication.getContext(), Activity_PartiCulars.class);
        intent.putExtra("prodId", "999");
        start(Activity_PartiCulars.class, intent);
        waitFor(() -> "商品不存在或已下架".equals(toast()));
    }

    @Test
    public void imageViewer() {
        Activity_PartiCulars a = open("101");
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.br_banner)).getChildAt(0);
        // Jumping to page 1 without animation before tapping means the viewer must open on index 1
        // and label it as picture 2 of 2.
        pager.setCurrentItem(1, false);
        tap(pager.getChildAt(1));
        VoucherDetailsActivity viewer = next(a, VoucherDetailsActivity.class);
        assertEquals("2/2", text(viewer, R.id.number));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.voucher_vp)).getCurrentItem());
        // A back press is sent as a key event directly to the viewer, which must finish.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());

        // Tapping a picture inside the viewer also closes it, and it sets result code 100 for the
        // opening page.
        tap(pager.getChildAt(0));
        VoucherDetailsActivity again = next(a, VoucherDetailsActivity.class);
        tap(((ViewPager) again.findViewById(R.id.voucher_vp)).getChildAt(0).findViewById(R.id.voucher_vp_img));
        assertTrue(again.isFinishing());
        assertEquals(100, shadowOf(again).getResultCode());
    }

    @Test
    public void favourite() {
        login();
        Activity_PartiCulars a = open("103");
        // Product 103 starts in the seeded collections, so the red icon shows first; each tap
        // flips the state on the server, read back via user() once the icon has changed.
        waitFor(() -> favouriteIcon(a) == R.mipmap.prod_col_red);
        tap(a.findViewById(R.id.collect));
        waitFor(() -> favouriteIcon(a) == R.mipmap.prod_col);
        assertEquals("[]", user().get("collections").toString());
        tap(a.findViewById(R.id.collect));
        waitFor(() -> favouriteIcon(a) == R.mipmap.prod_col_red);
        assertEquals("[103]", user().get("collections").toString());
    }

    @Test
    public void addToCart() {
        login();
        Activity_PartiCulars a = open("101");
        // Waiting for the starting count of 1 keeps the later check for 4 from matching a stale
        // value.
        waitFor(() -> "1".equals(text(a, R.id.numcornermark)));
        tap(a.findViewById(R.id.tv_confirm));
        Dialog d = ShadowDialog.getLatestDialog();
        // Opened from the cart button, the dialog hides its buy button.
        assertEquals(View.GONE, d.findViewById(R.id.sku_buy).getVisibility());
        pick(d, "蓝色");
        pick(d, "M");
        // Blue plus M resolves to SKU 1013 with price 95 and stock 3; joining the three texts
        // checks price, stock and selection in one assertion.
        assertEquals("￥95 库存3件 已选：蓝色 M", text(d, R.id.sku_price) + " " + text(d, R.id.sku_stock) + " " + text(d, R.id.sku_selected));
        // The quantity starts at 1 and is capped by stock: 1, 2, 3, then 3 again, so three taps
        // end on 3, not 4.
        for (int i = 0; i < 3; i++) {
            tap(d.findViewById(R.id.sku_plus));
        }
        assertEquals("3", text(d, R.id.sku_quantity));
        tap(d.findViewById(R.id.sku_cart));
        // The badge goes from 1 to 1 + 3 = 4 after the server accepts the line; then the page's
        // unit label shows the chosen quantity and the dialog has closed.
        waitFor(() -> "4".equals(text(a, R.id.numcornermark)));
        assertEquals("成功加入购物车", toast());
        assertEquals("3 件", text(a, R.id.unit));
        assertFalse(d.isShowing());
        // The cart is checked as serialized JSON, so skuId and prodCount must appear adjacent and
        // in this order.
        assertTrue(user().get("cart").toString().contains("\"skuId\":1013,\"prodCount\":3"));
    }

    @Test
    public void skuDialogChecks() {
        login();
        // the server's own stock check: one more of a line already in the cart
        server.edit(db -> db.getAsJsonArray("products").get(0).getAsJsonObject()
                .getAsJsonArray("skuList").get(0).getAsJsonObject().addProperty("stocks", 1));
        // The stock edit is made before opening, so the dialog reads a stock of 1 for white M.
        Activity_PartiCulars a = open("101");
        tap(a.findViewById(R.id.skurl));
        Dialog d = ShadowDialog.getLatestDialog();
        pick(d, "白色");
        // With only one attribute chosen, the dialog names the missing one, and the cart button
        // answers with a toast and leaves the dialog open.
        assertEquals("请选择：尺码", text(d, R.id.sku_selected));
        tap(d.findViewById(R.id.sku_cart));
        assertEquals("请选择商品", toast());
        assertTrue(d.isShowing());
        pick(d, "M");
        assertEquals("库存1件", text(d, R.id.sku_stock));
        // At stock 1 the plus button cannot raise the quantity above 1.
        tap(d.findViewById(R.id.sku_plus));
        assertEquals("1", text(d, R.id.sku_quantity));
        // Tapping the selected M again deselects it and blanks the price; the next tap selects it
        // once more.
        pick(d, "M");
        assertEquals("", text(d, R.id.sku_price));
        pick(d, "M");
        tap(d.findViewById(R.id.sku_cart));
        // The refusal arrives asynchronously, hence the wait; the cart array still has one entry,
        // so nothing was added.
        waitFor(() -> "库存不足".equals(toast()));
        assertEquals(1, user().getAsJsonArray("cart").size());
    }

    @Test
    public void buyNow() {
        login();
        Activity_PartiCulars a = open("103");
        tap(a.findViewById(R.id.tv_confirm2));
        Dialog d = ShadowDialog.getLatestDialog();
        // Opened from the buy button, the dialog hides its cart button instead.
        assertEquals(View.GONE, d.findViewById(R.id.sku_cart).getVisibility());
        pick(d, "500g");
        // One plus from the starting quantity of 1 gives the prodCount of 2 expected below.
        tap(d.findViewById(R.id.sku_plus));
        tap(d.findViewById(R.id.sku_buy));
        // Buying finishes the product page and starts the order submission screen, whose intent is
        // read from the finished activity's shadow.
        waitFor(a::isFinishing);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_NewSubmitDetails.class.getName(), intent.getComponent().getClassName());
        HashMap<?, ?> orderItem = (HashMap<?, ?>) intent.getSerializableExtra("orderItem");
        // The expected text is prodId 103, skuId 1032, shopId 2 and prodCount 2 joined with
        // spaces.
        assertEquals("103 1032 2 2", orderItem.get("prodId") + " " + orderItem.get("skuId") + " " + orderItem.get("shopId") + " " + orderItem.get("prodCount"));
        // The server stores the confirmed request under confirm, with skuId as a string value.
        assertTrue(user().get("confirm").toString().contains("\"skuId\":\"1032\""));
    }

    @Test
    public void sharePoster() throws Exception {
        login();
        // as LoginActivity does after a login: the user info (with the invite code) is kept
        boolean[] done = new boolean[1];
        // Only _onSuccess sets the flag, so a failed request leaves waitFor polling.
        new UnifiedCall().getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                done[0] = true;
            }

            @Override
            public void _onError(Object message) {
            }
        });
        waitFor(() -> done[0]);
        Activity_PartiCulars a = open("101");
        tap(a.findViewById(R.id.share));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("棉麻衬衫 ￥89", text(d, R.id.ProdName) + " " + text(d, R.id.price));
        // The QR bitmap's pixels are read back and decoded with ZXing; PURE_BARCODE tells the
        // reader the image holds the code alone, with no surrounding scene.
        Bitmap qr = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded link must carry prodId 101, tagId 0, the share parameter and the invite code
        // kept from the user info.
        assertEquals(server.baseUrl() + "pages/prod/prod?prodId=101&tagId=0&share=ad&inviteCode=CC8888", link);

        // the first picture saved goes to .../media/1; the stream stands in for its file
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);
        // Saving writes the poster into the registered stream, inserts an image row with
        // RELATIVE_PATH Pictures, shows a toast and closes the poster dialog.
        tap(d.findViewById(R.id.save));
        assertEquals("已保存到手机相册", toast());
        assertEquals("Pictures", shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(png.size() > 0);
        assertFalse(d.isShowing());

        // Reopening the poster and tapping its own share button only shows a toast, because the
        // messaging app it needs is not installed on the test device.
        tap(a.findViewById(R.id.share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share));
        assertEquals("您还没有安装微信", toast());
    }

    @Test
    public void withoutLogin() {
        Activity_PartiCulars a = open("101");
        // login() is not called, so each guarded control, the cart tab included, must open the
        // login prompt instead of acting; each prompt is dismissed so the next getLatestDialog
        // returns the new one.
        for (int id : new int[]{R.id.collect, R.id.skurl, R.id.tv_confirm, R.id.tv_confirm2, R.id.share, R.id.ll_tab_four}) {
            tap(a.findViewById(id));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals("您还未登录，请先登录", text(d, R.id.tv_message_message));
            d.dismiss();
        }
        tap(a.findViewById(R.id.collect));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        // The login screen is started through the application context, so its intent is read from
        // the application's shadow rather than the activity's.
        Intent intent = shadowOf((android.app.Application) DemoApplication.getContext()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
