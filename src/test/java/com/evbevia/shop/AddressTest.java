/*
 * Drives the address screens with Robolectric against data reached through server.edit. Each test
 * checks the screen and then reads the stored addresses back for comparison. The seeded user has
 * one default address, and helpers add a second one or reshape the list laid out under test.
 * Covered paths include listing and adding with a reload on return, editing, marking one default,
 * deleting after confirmation, keeping state when the server refuses, returning a pick to
 * checkout, and the order of the form checks.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.my.Activity_AddressAdministration;
import com.evbevia.shop.ui.activity.my.Activity_NewAddress;
import com.evbevia.shop.ui.activity.orderform.Activity_NewSubmitDetails;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address list, its default and delete, add and edit with the area picker, the pick for checkout. */
public class AddressTest extends AppTest {

    /** The row view at a position of a laid-out list. */
    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080 × 1920, so its rows are bound before
        // the lookup. The holder lookup returns null for positions that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonArray addresses() {
        // A one-element array carries the copy out of the lambda. deepCopy keeps later store
        // changes from altering the result.
        JsonArray[] out = new JsonArray[1];
        server.edit(db -> out[0] = db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").deepCopy());
        return out[0];
    }

    private static void addSecondAddress() {
        server.edit(db -> {
            // The first address is copied and changed to id 2, receiver 李四 and commonAddr 0, so
            // only the first address remains the default.
            JsonObject a = addresses().get(0).getAsJsonObject();
            a.addProperty("addrId", 2);
            a.addProperty("receiver", "李四");
            a.addProperty("commonAddr", 0);
            db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").add(a);
        });
    }

    private static ActivityController<Activity_AddressAdministration> openList() {
        login();
        ActivityController<Activity_AddressAdministration> c = Robolectric.buildActivity(Activity_AddressAdministration.class).setup();
        RecyclerView rlv = c.get().findViewById(R.id.rlv);
        // The list loads asynchronously, so the test waits until a row exists.
        waitFor(() -> rlv.getAdapter().getItemCount() > 0);
        return c;
    }

    /** Picks the province, city and district at these positions in the open area picker. */
    private static void pick(int... positions) {
        // The picker is taken to be the most recent dialog. Each click picks one level, and after
        // the last level the picker must close itself.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ListView list = picker.findViewById(R.id.areapicker_list);
        for (int p : positions) {
            list.performItemClick(null, p, p);
        }
        assertFalse(picker.isShowing());
    }

    @Test
    public void listAndAddReloadOnReturn() {
        ActivityController<Activity_AddressAdministration> c = openList();
        Activity_AddressAdministration screen = c.get();
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        assertEquals(1, rlv.getAdapter().getItemCount());
        View first = row(rlv, 0);
        // The row shows the receiver and phone joined by four spaces.
        assertEquals("张三    13800138000", label(first, R.id.name));
        assertEquals("浙江省杭州市西湖区文三路1号", label(first, R.id.address));
        assertTrue(first.findViewById(R.id.select).isSelected());

        tap(screen.findViewById(R.id.tv_confirm));
        // Pausing and stopping the list before the add screen lets the later restart and resume
        // check the reload on return.
        c.pause().stop();
        Activity_NewAddress add = next(screen, Activity_NewAddress.class);
        // An untouched add form shows the default area 北京市 东城区.
        assertEquals("北京市  北京市  东城区", text(add, R.id.address));
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) add.findViewById(R.id.et_detailaddress)).setText("天河路2号");
        tap(add.findViewById(R.id.rl5));
        // Picking positions 2, 1 and 0 gives 广东省 深圳市 福田区, area id 440304, as the asserts below
        // check.
        pick(2, 1, 0);
        assertEquals("广东省  深圳市  福田区", text(add, R.id.address));
        tap(add.findViewById(R.id.tv_confirm));
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject saved = addresses().get(1).getAsJsonObject();
        assertEquals("王五", saved.get("receiver").getAsString());
        assertEquals("深圳市", saved.get("city").getAsString());
        assertEquals(440304, saved.get("areaId").getAsLong());

        // Returning to the list must reload it. The new address appears as the second row.
        c.restart().resume();
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        assertEquals("广东省深圳市福田区天河路2号", label(row(rlv, 1), R.id.address));
    }

    @Test
    public void editPrefillsAndSaves() {
        Activity_AddressAdministration screen = openList().get();
        tap(row(screen.findViewById(R.id.rlv), 0).findViewById(R.id.compile));
        Activity_NewAddress edit = next(screen, Activity_NewAddress.class);
        assertEquals("张三", text(edit, R.id.et_name));
        assertEquals("浙江省  杭州市  西湖区", text(edit, R.id.address));
        ((EditText) edit.findViewById(R.id.et_detailaddress)).setText("文二路8号");
        tap(edit.findViewById(R.id.rl5));
        // Picking positions 1, 1 and 0 changes the city and district to 宁波市 海曙区.
        pick(1, 1, 0);
        tap(edit.findViewById(R.id.tv_confirm));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("文二路8号", saved.get("addr").getAsString());
        assertEquals("宁波市", saved.get("city").getAsString());
        assertEquals("海曙区", saved.get("area").getAsString());
    }

    @Test
    public void setDefaultMarksOneOnly() {
        addSecondAddress();
        Activity_AddressAdministration screen = openList().get();
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        tap(row(rlv, 1).findViewById(R.id.select));
        waitFor(() -> row(rlv, 1).findViewById(R.id.select).isSelected());
        // The old default row is unmarked on screen and in the store, and the new one is marked in
        // both.
        assertFalse(row(rlv, 0).findViewById(R.id.select).isSelected());
        assertEquals(0, addresses().get(0).getAsJsonObject().get("commonAddr").getAsInt());
        assertEquals(1, addresses().get(1).getAsJsonObject().get("commonAddr").getAsInt());
    }

    @Test
    public void deleteAsksFirst() {
        Activity_AddressAdministration screen = openList().get();
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        tap(row(rlv, 0).findViewById(R.id.delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除吗？", label(ask.findViewById(R.id.tv_message)));
        // Cancelling closes the dialog and leaves the store unchanged.
        tap(ask.findViewById(R.id.tv_logout_cancel));
        assertFalse(ask.isShowing());
        assertEquals(1, addresses().size());

        tap(row(rlv, 0).findViewById(R.id.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm));
        waitFor(() -> rlv.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toast());
        // An empty list shows the tvno view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvno).getVisibility());
        assertEquals(0, addresses().size());
    }

    @Test
    public void refusalsKeepTheList() {
        addSecondAddress();
        Activity_AddressAdministration screen = openList().get();
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        // The second address is removed from the store after the list has loaded, so the screen
        // still shows it. Both the default call and the delete call are then refused with 地址不存在,
        // and the screen keeps its state.
        server.edit(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").remove(1));
        tap(row(rlv, 1).findViewById(R.id.select));
        waitFor(() -> "地址不存在".equals(toast()));
        assertTrue(row(rlv, 0).findViewById(R.id.select).isSelected());
        assertFalse(row(rlv, 1).findViewById(R.id.select).isSelected());
        // The toast is reset so the second wait cannot match the first message.
        ShadowToast.reset();
        tap(row(rlv, 1).findViewById(R.id.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm));
        waitFor(() -> "地址不存在".equals(toast()));
        assertEquals(2, rlv.getAdapter().getItemCount());
    }

    @Test
    public void pickForCheckoutReturnsTheId() {
        addSecondAddress();
        login();
        Intent order = new Intent(DemoApplication.getContext(), Activity_NewSubmitDetails.class)
                .putExtra("basketIds", new ArrayList<>(Arrays.asList(1)));
        Activity_NewSubmitDetails checkout = start(Activity_NewSubmitDetails.class, order);
        waitFor(() -> text(checkout, R.id.receiver).startsWith("张三"));
        tap(checkout.findViewById(R.id.rl));
        // The started intent is kept so the pick can be delivered back through receiveResult.
        Intent asked = shadowOf(checkout).peekNextStartedActivityForResult().intent;
        Activity_AddressAdministration screen = next(checkout, Activity_AddressAdministration.class);
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        tap(row(rlv, 1));
        assertTrue(screen.isFinishing());
        // The pick finishes with result code 1001 and the picked id in the AddrId extra.
        assertEquals(1001, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getLongExtra("AddrId", 0));
        shadowOf(checkout).receiveResult(asked, 1001, shadowOf(screen).getResultIntent());
        waitFor(() -> text(checkout, R.id.receiver).startsWith("李四"));
    }

    @Test
    public void rowTapOutsideCheckoutDoesNothing() {
        Activity_AddressAdministration screen = openList().get();
        // Opened without a checkout, a row tap neither finishes the screen nor starts another one.
        tap(row(screen.findViewById(R.id.rlv), 0));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void formChecksInOrder() {
        login();
        Activity_NewAddress add = start(Activity_NewAddress.class);
        View save = add.findViewById(R.id.tv_confirm);
        EditText name = add.findViewById(R.id.et_name), phone = add.findViewById(R.id.et_phone),
                detail = add.findViewById(R.id.et_detailaddress);
        tap(save);
        assertEquals("请输入收货人", toast());
        name.setText("王五");
        tap(save);
        assertEquals("请输入手机号", toast());
        // A ten-digit phone fails the format check. The eleven-digit number on the next step
        // passes.
        phone.setText("1390013900");
        tap(save);
        assertEquals("手机号号码输入不正确", toast());
        phone.setText("13900139000");
        tap(save);
        assertEquals("请输入详细地址", toast());
        assertFalse(add.isFinishing());
        // No address is saved while any field fails.
        assertEquals(1, addresses().size());
        detail.setText("长安街1号");
        tap(save);
        waitFor(add::isFinishing);
        JsonObject saved = addresses().get(1).getAsJsonObject();
        // With the picker untouched, the saved area is the default 北京市, id 110101.
        assertEquals("北京市", saved.get("province").getAsString());
        assertEquals(110101, saved.get("areaId").getAsLong());
    }

    static String label(View view, int id) {
        return label(view.findViewById(id));
    }

    static String label(View view) {
        // The view must be a TextView, or the cast throws.
        return ((android.widget.TextView) view).getText().toString();
    }
}
