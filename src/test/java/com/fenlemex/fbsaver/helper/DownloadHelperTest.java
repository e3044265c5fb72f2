/*
 * Drives downloads end to end against a local HTTP server: a video link the web view is asked to
 * open, a long-pressed image, a 404 and a response cut short. Each download is confirmed with the
 * dialog's positive button, and the app then asks for a service, which runStartedServices starts
 * by hand from the queued intents. Results are read from the files in /FSSaver/, the posted
 * notifications and the toasts. The server is stopped in finally, so its port is freed even when
 * an assertion fails.
 */
package com.fenlemex.fbsaver.helper;

import static com.fenlemex.fbsaver.RoboHelper.positive;
import static com.fenlemex.fbsaver.RoboHelper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.ui.MainActivity;
import com.fenlemex.fbsaver.util.FileUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    /**
     * Bytes every successful response serves; saved files must match them exactly.
     */
    private final byte[] body = "saved bytes".getBytes();
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Counts up across the whole test, so each onStartCommand call gets a new start id.
     */
    private int startId;

    @Test
    public void savesVideoLinksAndLongPressedImagesFromTheBrowser() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the site URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Paths containing "missing" get a 404; a length of -1 sends no body.
                if (exchange.getRequestURI().getPath().contains("missing")) {
                    exchange.sendResponseHeaders(404, -1);
                } else if (exchange.getRequestURI().getPath().contains("broken")) {
                    // Half the promised length, a pause for the progress notice, then the cut.
                    exchange.sendResponseHeaders(200, body.length * 2);
                    exchange.getResponseBody().write(body);
                    exchange.getResponseBody().flush();
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                // After the broken branch's short write, closing ends the response with fewer
                // bytes than its declared length.
                exchange.close();
            }
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            WebView webView = (WebView) activity.findViewById(R.id.widget_webview);
            ShadowWebView shadowWebView = shadowOf(webView);

            // A true return means the app took over the .mp4 link instead of letting the web view
            // load it; positive() then confirms the download dialog.
            assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, site + "/video.mp4"));
            positive();
            File video = awaitSaved(".mp4", 1);

            // An IMAGE_TYPE hit test makes the long press look like one on an image at site/photo,
            // which the test expects saved as the only .jpg.
            shadowWebView.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, site + "/photo"));
            assertTrue(shadowOf((View) webView).getOnLongClickListener().onLongClick(webView));
            positive();
            awaitSaved(".jpg", 2);

            // The 404 must show a non-empty toast and leave the earlier video as the only .mp4
            // file.
            shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, site + "/missing.mp4");
            positive();
            awaitToast();
            assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
            assertEquals(1, saved(".mp4").length);
            assertEquals(video, saved(".mp4")[0]);

            shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, site + "/broken.mp4");
            positive();
            awaitToast();
            // Asserts the count stays at two, the number the two successful downloads left, once
            // the failure toast has shown.
            assertEquals(2, shadowOf(notificationManager).getAllNotifications().size());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Waits for the next toast, which a failed download shows.
     */
    private void awaitToast() throws Exception {
        // Snapshot of the count, so only a toast shown after this call ends the wait.
        final int toasts = ShadowToast.shownToastCount();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Starting queued services on each poll lets the download run while waitFor
                // advances the looper.
                runStartedServices();
                return ShadowToast.shownToastCount() > toasts;
            }
        });
    }

    /**
     * Waits for the success notification, which alone stays once the progress one is cancelled.
     */
    private File awaitSaved(final String extension, final int notifications) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                runStartedServices();
                // Both counts must match: a progress notification still posted would push the
                // total above the success count. After the image, for example, 2 successes and 2
                // notifications in all.
                return successTexts().size() == notifications
                        && shadowOf(notificationManager).getAllNotifications().size() == notifications;
            }
        });
        File[] files = saved(extension);
        assertEquals(1, files.length);
        // The file must hold exactly the served bytes, and its name must be the text of a success
        // notification.
        assertArrayEquals(body, Files.readAllBytes(files[0].toPath()));
        assertTrue(successTexts().contains(files[0].getName()));
        return files[0];
    }

    private List<String> successTexts() {
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
            // Only notifications titled "Download complete" count; awaitSaved checks their text
            // against the saved file name.
            if ("Download complete".equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                texts.add(notification.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        return texts;
    }

    private File[] saved(final String extension) {
        // Filters by suffix; awaitSaved expects exactly one match per extension.
        return FileUtil.getDirectory("/FSSaver/").listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(extension);
            }
        });
    }

    /**
     * Does the host's part: starts each service that the app asked for, as Android would.
     */
    private void runStartedServices() {
        Intent intent;
        // Drains every queued start request; each resolved service is created and sent one start
        // command, as startService would lead Android to do.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Fails the test if no service in the manifest matches the intent.
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            assertNotNull(info);
            try {
                Class<? extends Service> cls = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
                Robolectric.buildService(cls, intent).create().startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}
