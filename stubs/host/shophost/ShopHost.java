// The host launcher (run by stubs/start): plays the phone around the app. It starts the shop-server stand-in
// in this process, lets Robolectric create DemoApplication and launch the manifest's launcher activity (or the
// activity for the data URI given as the argument), keeps the activity stack, runs the main looper as real time
// passes, prints the screen as text and reads commands from stdin:
//   tap ID [N] | tap "text" [N] | type ID text | swipe ID down|up | open NAME [--es KEY TEXT] [--ei KEY NUMBER]
//   | back | home | maintain on|off | wait MS | screen | quit
// (tap: the Nth shown match, from 1; type: a trailing \n sends the keyboard's action key; swipe: a finger drag
// across the view; open: starts an activity of the app by class name on top, as `am start -n` does). A screen
// line: id name, class, "text", <image resource>, [x]/[ ] checked, (selected), a WebView's @ URL. It plays the web engine as far as the app waits on it: a page
// loaded into a WebView reports progress 100 and its finish to the app's clients. Robolectric runs it as a
// one-method test via JUnitCore.
package shophost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopHost {

    private static final String MAINTENANCE = "shophost.maintenance";

    public static void main(String[] args) throws Exception {
        ShopServer server = ShopServer.start();
        System.setProperty(ShopServer.PROPERTY, server.baseUrl());
        if (args.length > 0) {
            System.setProperty("shophost.uri", args[0]);
        }
        // the maintenance switch, as a JDK type that the app's sandbox class loader shares
        System.getProperties().put(MAINTENANCE, (Consumer<Boolean>) server::setMaintenance);
        System.out.println("shop server at " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("(the app process ended)")));
        Result result = new JUnitCore().run(ShopHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A shown activity, who started it and with which request code (-1: no result wanted). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private long clock;
    /** The last load each WebView was told it finished (URL, data with base URL, data; all null before any). */
    private final Map<WebView, List<Object>> loads = new WeakHashMap<>();
    private static final List<Object> NOT_LOADED = Arrays.asList(null, null, null);

    @Test
    public void run() throws Exception {
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    input.add(line);
                }
            } catch (Exception ignored) {
            }
            input.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        String uri = System.getProperty("shophost.uri");
        Intent launch = uri == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        clock = System.currentTimeMillis();
        open(launch, null, -1);
        if (stack.get(0).activity().isFinishing()) {
            settle(0);
        }
        screen();
        while (!stack.isEmpty()) {
            String line = input.poll(10, TimeUnit.MILLISECONDS);
            if (line == null) {
                settle(0);
                continue;
            }
            String[] words = line.trim().split("\\s+", 3);
            Matcher target;
            String rest = line.trim().substring(words[0].length()).trim();
            if (words[0].equals("quit")) {
                return;
            } else if (words[0].equals("screen")) {
                screen();
                continue;
            } else if (words[0].equals("wait") && rest.matches("\\d+")) {
                settle(Long.parseLong(rest));
                screen();
                continue;
            } else if (words[0].equals("back")) {
                List<View> windows = windows();
                View window = windows.get(windows.size() - 1);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (words[0].equals("tap") && (target = TARGET.matcher(rest)).matches()) {
                int n = target.group(3) == null ? 1 : Integer.parseInt(target.group(3));
                View view = target.group(1) != null ? find(null, target.group(1), n) : find(target.group(2), null, n);
                if (view == null) {
                    System.out.println("! nothing shown is " + rest);
                    continue;
                }
                tap(view);
            } else if (words[0].equals("swipe") && words.length == 3 && words[2].matches("down|up")) {
                View view = find(words[1], null, 1);
                if (view == null) {
                    System.out.println("! nothing shown is " + words[1]);
                    continue;
                }
                swipe(view, words[2].equals("down"));
            } else if (words[0].equals("open") && words.length > 1) {
                Intent intent = intent(rest);
                if (intent == null) {
                    System.out.println("! usage: open NAME [--es KEY TEXT] [--ei KEY NUMBER]");
                    continue;
                }
                open(intent, stack.get(stack.size() - 1).activity(), -1);
            } else if (words[0].equals("home")) {
                // the user presses home, then opens the app again
                ActivityController<? extends Activity> top = stack.get(stack.size() - 1).controller;
                top.pause().stop();
                settle(500);
                top.restart().resume().topActivityResumed(true);
            } else if (words[0].equals("maintain") && rest.matches("on|off")) {
                @SuppressWarnings("unchecked")
                Consumer<Boolean> maintenance = (Consumer<Boolean>) System.getProperties().get(MAINTENANCE);
                maintenance.accept(rest.equals("on"));
                System.out.println("shop server: maintenance " + rest);
                continue;
            } else if (words[0].equals("type") && words.length > 1) {
                View view = find(words[1], null, 1);
                if (!(view instanceof EditText)) {
                    System.out.println("! no text field shown is " + words[1]);
                    continue;
                }
                type((EditText) view, words.length > 2 ? words[2] : "");
            } else {
                if (!words[0].isEmpty()) {
                    System.out.println("commands: tap ID [N] | tap \"text\" [N] | type ID text | swipe ID down|up"
                            + " | open NAME [--es KEY TEXT] [--ei KEY NUMBER] | back | home | maintain on|off | wait MS"
                            + " | screen | quit");
                }
                continue;
            }
            settle(500);
            if (!stack.isEmpty()) {
                screen();
            }
        }
        System.out.println("(no activity left)");
    }

    /** tap's target: "text" or an id name, then the match's number. */
    private static final Pattern TARGET = Pattern.compile("(?:\"(.+)\"|(\\S+))(?:\\s+(\\d+))?");

    /** An explicit intent for open's arguments: NAME (".x.Y" in the app's package, or the full name), then extras; null if malformed. */
    private Intent intent(String arguments) {
        List<String> words = new ArrayList<>();
        Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(arguments);
        while (word.find()) {
            words.add(word.group(1) != null ? word.group(1) : word.group(2));
        }
        String name = words.get(0);
        Intent intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        for (int i = 1; i < words.size(); i += 3) {
            if (i + 2 >= words.size()) {
                return null;
            }
            String key = words.get(i + 1), value = words.get(i + 2);
            if (words.get(i).equals("--es")) {
                intent.putExtra(key, value);
            } else if (words.get(i).equals("--ei") && value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                return null;
            }
        }
        return intent;
    }

    /** Runs the main looper as real time passes, for ms milliseconds, handling what the app started or finished. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
            manage();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
    }

    /** Acts as the activity manager: starts what the app asked for, removes what finished. */
    private void manage() {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            finishLoads(root);
        }
        IntentForResult next;
        while ((next = nextStarted()) != null) {
            Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            open(next.intent, top == null ? null : top.activity(), next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (i < stack.size()) {
                entry.controller.destroy();
                continue;
            }
            entry.controller.pause();
            if (!stack.isEmpty()) {
                Entry below = stack.get(stack.size() - 1);
                below.controller.restart();
                if (entry.requestCode >= 0 && entry.caller == below.activity()) {
                    shadowOf(below.activity()).callOnActivityResult(entry.requestCode,
                            shadowOf(entry.activity()).getResultCode(), shadowOf(entry.activity()).getResultIntent());
                }
                below.controller.resume().topActivityResumed(true);
            }
            entry.controller.stop().destroy();
        }
    }

    /** As the web engine: a WebView that got a new page (URL or data) tells the app's clients it finished loading. */
    private void finishLoads(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            ShadowWebView shadow = shadowOf(web);
            List<Object> load = Arrays.asList(shadow.getLastLoadedUrl(), shadow.getLastLoadDataWithBaseURL(), shadow.getLastLoadData());
            if (!load.equals(loads.getOrDefault(web, NOT_LOADED))) {
                loads.put(web, load);
                String url = url(web);
                WebChromeClient chrome = shadow.getWebChromeClient();
                if (chrome != null) {
                    chrome.onProgressChanged(web, 100);
                }
                WebViewClient client = shadow.getWebViewClient();
                if (client != null) {
                    client.onPageFinished(web, url);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The page a WebView holds: the URL loaded, else the base URL of its data, else data: and its type, else about:blank. */
    private static String url(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        ShadowWebView.LoadDataWithBaseURL based = shadow.getLastLoadDataWithBaseURL();
        ShadowWebView.LoadData data = shadow.getLastLoadData();
        return shadow.getLastLoadedUrl() != null ? shadow.getLastLoadedUrl()
                : based != null && based.baseUrl != null ? based.baseUrl
                : based != null ? "data:" + based.mimeType
                : data != null ? "data:" + data.mimeType : "about:blank";
    }

    private IntentForResult nextStarted() {
        return stack.isEmpty() ? null : shadowOf(stack.get(0).activity()).getNextStartedActivityForResult();
    }

    private void open(Intent intent, Activity caller, int requestCode) {
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        if (info == null || !app.getPackageName().equals(info.packageName)) {
            System.out.println("intent for outside the app: " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        intent.setClassName(app, info.name);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // singleTask: an instance already in the stack comes to the front with the new intent,
            // and what stood above it goes away.
            for (int i = 0; i < stack.size(); i++) {
                Entry entry = stack.get(i);
                if (entry.activity().getClass() == type) {
                    int last = stack.size() - 1;
                    for (int top = last; top > i; top--) {
                        ActivityController<? extends Activity> above = stack.remove(top).controller;
                        (top == last ? above.pause().stop() : above).destroy();
                    }
                    entry.controller.newIntent(intent).restart().resume().topActivityResumed(true);
                    return;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), caller, requestCode));
        if (below != null) {
            below.controller.stop();
        }
    }

    /** The top activity's windows, bottom first: its own, then dialogs and pop-ups over it. */
    private List<View> windows() {
        View decor = stack.get(stack.size() - 1).activity().getWindow().getDecorView();
        Object token = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object owner = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (root != decor && root.isShown() && (owner == token || owner == decor.getWindowToken())) {
                windows.add(root);
            }
        }
        return windows;
    }

    private void screen() {
        System.out.println("== " + stack.get(stack.size() - 1).activity().getClass().getName());
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                System.out.println("-- dialog");
            }
            print(windows.get(i), "");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("-- latest toast: " + toast);
        }
        System.out.println();
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = name(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof EditText && text.length() == 0 && ((EditText) view).getHint() != null) {
            text = "(" + ((EditText) view).getHint() + ")";
        }
        // an image from the app's resources is named: icons tell a tab's or a tick's state
        int image = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                ? shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() : 0;
        boolean shown = name != null || (text != null && text.length() > 0) || view instanceof WebView;
        if (shown) {
            System.out.println(indent + (name == null ? "" : name + " ") + view.getClass().getSimpleName()
                    + (text == null || text.length() == 0 ? "" : " \"" + text.toString().replace("\n", "\\n") + "\"")
                    + (image <= 0 ? "" : " <" + view.getResources().getResourceEntryName(image) + ">")
                    + (view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "")
                    + (view.isSelected() ? " (selected)" : "")
                    + (view instanceof WebView ? " @ " + url((WebView) view) : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }

    private String name(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The Nth (from 1) shown view in the topmost window with that id name, or with that text (exactly, else
     * containing it), in screen order; null if none.
     */
    private View find(String id, String text, int n) {
        List<View> windows = windows();
        for (boolean exact : new boolean[]{true, false}) {
            List<View> found = new ArrayList<>();
            find(windows.get(windows.size() - 1), id, text, exact, found);
            if (found.size() >= n) {
                return found.get(n - 1);
            }
        }
        return null;
    }

    private void find(View view, String id, String text, boolean exact, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (id != null ? id.equals(name(view)) : view instanceof TextView
                && (exact ? text.equals(((TextView) view).getText().toString().trim())
                : ((TextView) view).getText().toString().contains(text))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, text, exact, found);
            }
        }
    }

    /** The first clickable view inside this one that is shown on the screen (a banner's current page); null if none. */
    private static View clickableInside(View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!child.isShown() || !child.getGlobalVisibleRect(new Rect())) {
                continue;
            }
            View found = child.isClickable() ? child : clickableInside(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable view around it; a row of an AdapterView is an item click. */
    private void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        View inside = clickableInside(view);
        (inside != null ? inside : view).performClick();
    }

    /** A finger drag across the view, from near one edge to near the other, sent as touch events to its window. */
    private void swipe(View view, boolean down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() * (down ? 0.1f : 0.9f), to = at[1] + view.getHeight() * (down ? 0.9f : 0.1f);
        View window = view.getRootView();
        long start = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = from + (to - from) * Math.min(i, steps) / steps;
            MotionEvent event = MotionEvent.obtain(start, start + 16L * i, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private void type(EditText field, String text) {
        boolean action = text.endsWith("\\n");
        field.requestFocus();
        field.setText(action ? text.substring(0, text.length() - 2) : text);
        field.setSelection(field.length());
        if (action) {
            int code = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(code == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : code);
        }
    }
}
