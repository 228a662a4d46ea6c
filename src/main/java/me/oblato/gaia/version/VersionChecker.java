/*
 * Fetches the latest published VersionInfo for this package and compares its version code with the
 * running app's. The request URL comes from the fizz.upgrade.url system property or a built-in
 * default, with the package name appended, and Gson parses the body. Listeners get onNewVersion
 * only for a strictly higher code and onUpToDate otherwise, in the order they were added.
 */
package me.oblato.gaia.version;

import android.content.Context;

import c.ab;
import c.ad;
import c.y;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import me.oblato.device.ContextHolder;
import me.oblato.net.HttpClients;
import me.oblato.gaia.util.UpgradeLogger;

public class VersionChecker {

    Context context;

    y httpClient;

    ArrayList<UpgradeListener> listeners = new ArrayList<UpgradeListener>();

    public VersionChecker(Context context) {
        this.context = context;

        httpClient = HttpClients.getDebugClient();
    }

    private VersionInfo fetchRecentInfo() throws IOException {
        ab r = new ab.a_2().a(System.getProperty("fizz.upgrade.url", "https://updates.example/index.php/history/recent/") + context.getPackageName())
                .b();

        ad response = httpClient.a(r).b();
        try {
            // Returns null when response.c() is false or there is no g(); the finally block closes
            // g() on every path where it exists.
            if (!response.c() || response.g() == null) {
                return null;
            } else {
                return new Gson().fromJson(new JsonReader(new InputStreamReader(response.g().c())), VersionInfo.class);
            }
        } finally {
            if (response.g() != null) {
                response.g().close();
            }
        }
    }

    public void checkForUpdate() {
        UpgradeLogger.getInstance().info("start fetch newly info");
        VersionInfo info = null;
        try {
            info = fetchRecentInfo();
        } catch (IOException e) {
            UpgradeLogger.getInstance().error("fetch error ", e);
        }
        // An IOException also arrives here as null, so a failed fetch notifies no listener at all,
        // not even onUpToDate.
        if (info == null) {
            UpgradeLogger.getInstance().info("get recent info null");
            return;
        } else {
            UpgradeLogger.getInstance().info("get recent info:" + info.toString());
        }

        // For example, remote 20 against installed 18 gives onNewVersion, while 18 against 18
        // gives onUpToDate.
        if (info.getVersionCode() > ContextHolder.getVersionCode()) {
            for (UpgradeListener listener : listeners) {
                listener.onNewVersion(info);
            }
        } else {
            for (UpgradeListener listener : listeners) {
                listener.onUpToDate();
            }
        }

    }

    public void addListener(UpgradeListener listener) {
        listeners.add(listener);
    }
}
