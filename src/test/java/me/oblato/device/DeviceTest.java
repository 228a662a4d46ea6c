/*
 * Robolectric tests of the device helpers: dp conversion and screen width under a fixed display
 * config, network generation names from a faked active network, and a persisted device id together
 * with permission checks and the default SSL factory.
 */
package me.oblato.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The shadow factory takes no type name, so the hidden field is set by reflection. The info is
     * then installed as the active network, and the method returns what DeviceInfo2 reads from it.
     */
    private String networkType(int type, String name, int subtype, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, subtype, true, state);
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
        return DeviceInfo2.getNetworkType();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void convertsDpAndMeasuresTheScreen() {
        // xhdpi is density 2, so 10 dp is 20 px and the 360 dp width is 720 px.
        assertEquals(20, ScreenUtils.dpToPx(10));
        assertEquals(720, ScreenUtils.getScreenWidth());
    }

    @Test
    public void namesTheNetworkGeneration() {
        NetworkInfo.State on = NetworkInfo.State.CONNECTED;
        assertEquals("WIFI", networkType(ConnectivityManager.TYPE_WIFI, "WIFI", 0, on));
        assertEquals("4G", networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_LTE, on));
        assertEquals("3G", networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_UMTS, on));
        assertEquals("2G", networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_EDGE, on));
        // A network that is not connected gives Unknown, even when its type is wifi.
        assertEquals("Unknown", networkType(ConnectivityManager.TYPE_WIFI, "WIFI", 0, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void keepsOneDeviceIdAndChecksPermissionsAndCertificates() throws Exception {
        java.lang.reflect.Field cached = DeviceIdStore.class.getDeclaredField("cachedId");
        cached.setAccessible(true);
        cached.set(null, null); // an id cached by an earlier test's app would hide this one's store
        String id = DeviceInfo2.getDeviceId();
        assertEquals(36, id.length());
        // A second call must return the same id, and the store's preference file must hold that id
        // as well.
        assertEquals(id, DeviceInfo2.getDeviceId());
        assertEquals(id, context.getSharedPreferences("me.ele.foundation", Context.MODE_PRIVATE)
                .getString("me.ele.foundation.device_id", null));

        // Robolectric grants no runtime permission by default, so CAMERA is denied until it is
        // granted below.
        assertFalse(PermissionUtils.hasPermissions(context, Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An empty permission name next to a granted one still lets the check pass.
        assertTrue(PermissionUtils.hasPermissions(context, Manifest.permission.CAMERA, ""));

        assertNotNull(SslUtils.createDefaultSocketFactory()); // reads the bundled certificate
    }
}
