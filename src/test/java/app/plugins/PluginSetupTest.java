/*
 * Robolectric tests of PluginSetup's lookups, string and map helpers, null-parameter check and
 * channel registration. The channel tests register all six plugin apis on a recording Messenger,
 * as echo proxies or as null, then drive channels synchronously through send, which encodes a
 * message, calls the stored handler and decodes its reply. From the recorded handlers and queues
 * they check that each channel name reaches its api method, that a null api unregisters, and which
 * channels run on background task queues.
 */
package app.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collection.LongMap;
import errors.ErrorReporter;
import firebasestorage.FirebaseStorageApi;
import googlesignin.GoogleSignInApi;
import imagepicker.ImagePickerApi;
import messaging.BinaryMessenger;
import messaging.MessageCodec;
import pathprovider.PathProviderApi;
import sharedpreferences.SharedPreferencesApi;
import tasks.TaskQueue;
import urllauncher.UrlLauncherApi;

@RunWith(RobolectricTestRunner.class)
public class PluginSetupTest {

    @Test
    public void locationIsEnabledByEitherProvider() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS off with network on must still count as enabled; switching network off as well must
        // not.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(PluginSetup.isLocationEnabled(context));
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(PluginSetup.isLocationEnabled(context));
    }

    @Test
    public void codeLookupsGiveTheCommentedValues() {
        assertEquals(2, PluginSetup.toLongValueFive(3));
        assertEquals(4, PluginSetup.toLongValueFour(5));
        assertEquals(1, PluginSetup.toLongValueThree(2));
        // The expected flags equal 1 shifted left by index minus one: 1 << 9 = 512 and 1 << 28 =
        // 268435456.
        assertEquals(512, PluginSetup.flagFromIndex(10));
        assertEquals(268435456, PluginSetup.flagFromIndex(29));
        assertEquals("REMOVED", PluginSetup.diffTypeName(3));
        assertEquals("INVALID_PAYLOAD", PluginSetup.statusCodeName(4));
        assertEquals("RUNNING", PluginSetup.taskStateName(2));
        assertEquals("VALUETYPE_NOT_SET", PluginSetup.valueTypeName(12));
        assertEquals("MISSING", PluginSetup.searchResultName(2));
        assertEquals("or", PluginSetup.operatorName(2));
        assertEquals(1, PluginSetup.parseBackgroundMode("opaque"));
        assertEquals(2, PluginSetup.parseBackgroundMode("transparent"));
    }

    @Test
    public void codeLookupsOutsideTheirRange() {
        // Just past their ranges, the numeric lookups, flagFromIndex and operatorName throw
        // NullPointerException, while the name lookups below return the string null instead.
        assertThrows(NullPointerException.class, () -> PluginSetup.toLongValueFive(6));
        assertThrows(NullPointerException.class, () -> PluginSetup.toLongValueFour(0));
        assertThrows(NullPointerException.class, () -> PluginSetup.toLongValueThree(4));
        assertThrows(NullPointerException.class, () -> PluginSetup.flagFromIndex(30));
        assertThrows(NullPointerException.class, () -> PluginSetup.operatorName(3));
        assertEquals("null", PluginSetup.diffTypeName(4));
        assertEquals("null", PluginSetup.statusCodeName(0));
        assertEquals("null", PluginSetup.taskStateName(4));
        assertEquals("null", PluginSetup.valueTypeName(13));
        assertEquals("null", PluginSetup.searchResultName(4));
        // Matching is case-sensitive, and the expected messages are the ones Enum.valueOf gives
        // for an unknown name and for a null name.
        IllegalArgumentException wrongCase = assertThrows(IllegalArgumentException.class, () -> PluginSetup.parseBackgroundMode("Opaque"));
        assertEquals("No enum constant io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode.Opaque", wrongCase.getMessage());
        assertEquals("Name is null", assertThrows(NullPointerException.class, () -> PluginSetup.parseBackgroundMode(null)).getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stringAndMapHelpers() {
        // A null first part is expected as the text null, as Java string concatenation renders it.
        assertEquals("nullxy", PluginSetup.concatThree(null, "x", "y"));
        assertEquals("a b c", PluginSetup.joinWithSpaces(Arrays.asList("a", "b", "c")));
        assertEquals("row4px", PluginSetup.buildString("row", 4, "px").toString());
        HashMap map = PluginSetup.singletonMap(String.class, null);
        // containsKey is checked because get would return null whether or not the key were
        // present.
        assertTrue(map.containsKey(String.class));
        LongMap longs = new LongMap();
        // The return is expected to be the fourth argument, 9, while the map stores the first, 5,
        // under key 7.
        assertEquals(Long.valueOf(9), PluginSetup.putLongEntry(5, longs, 7L, 9));
        assertEquals(Long.valueOf(5), longs.get(7L));
        HashMap<String, String> source = new HashMap<>(Map.of("k", "v"));
        Map copy = PluginSetup.unmodifiableCopy(source);
        PluginSetup.noOp();
        // Changing the source after copying must leave the copy unchanged, and the copy must
        // refuse writes.
        source.put("k2", "v2");
        assertEquals(Map.of("k", "v"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.put("k3", "v3"));
    }

    @Test
    public void joinWithSpacesEdges() {
        // Empty and single-element lists add no spaces; an element that is not a String is
        // expected to raise ClassCastException.
        assertEquals("", PluginSetup.joinWithSpaces(List.of()));
        assertEquals("a", PluginSetup.joinWithSpaces(List.of("a")));
        assertThrows(ClassCastException.class, () -> PluginSetup.joinWithSpaces(List.of("a", 1)));
    }

    /**
     * Runs the check from a method of this class, so the test can see which caller the error
     * names.
     */
    private static void callerCheck(Object id) {
        ErrorReporter.checkParameterIsNotNull(id, "id");
    }

    @Test
    public void nullParameterNamesTheCaller() {
        callerCheck("present");
        NullPointerException e = assertThrows(NullPointerException.class, () -> callerCheck(null));
        assertEquals("Parameter specified as non-null is null: method app.plugins.PluginSetupTest.callerCheck, parameter id", e.getMessage());
        // The first stack frame must be callerCheck itself, not a frame inside the checking code.
        assertEquals(PluginSetupTest.class.getName(), e.getStackTrace()[0].getClassName());
        assertEquals("callerCheck", e.getStackTrace()[0].getMethodName());
    }

    /** A messenger that keeps each channel's handler and task queue. */
    private static class Messenger implements BinaryMessenger {
        /**
         * Keyed by channel name; a later registration under the same name replaces the earlier
         * one.
         */
        final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        final Map<String, TaskQueue> queues = new HashMap<>();

        @Override
        public TaskQueue makeBackgroundTaskQueue() {
            // Each call yields a new object with identity equality, so queues from separate calls
            // count as distinct in a HashSet.
            return new TaskQueue() {};
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
            // A null handler is stored too, so unregistered channels still appear as keys mapped
            // to null.
            handlers.put(channel, handler);
            queues.put(channel, taskQueue);
        }

        Object send(String channel, Object message) {
            // Plain MessageCodec encodes as the channels' codecs do, since those codec subclasses
            // add nothing to it.
            MessageCodec codec = new MessageCodec();
            // The array lets the reply lambda store the decoded reply; send returns it only if the
            // handler replies before onMessage returns, otherwise null.
            Object[] reply = new Object[1];
            handlers.get(channel).onMessage(codec.encodeMessage(message), (ByteBuffer r) -> reply[0] = codec.decodeMessage(r));
            return reply[0];
        }
    }

    // Every api answers with the name of the method called and the arguments it got.
    @SuppressWarnings("unchecked")
    private static <T> T echoApi(Class<T> type) {
        // args[0] is each api method's single List parameter, null when the channel's message was
        // null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> Arrays.asList(method.getName(), args[0]));
    }

    /**
     * Registers all six plugin apis on one messenger, each as an echo proxy when withApis is true
     * or as null.
     */
    private static Messenger setUpAll(boolean withApis) {
        Messenger messenger = new Messenger();
        PluginSetup.setUpGoogleSignInApi(messenger, withApis ? echoApi(GoogleSignInApi.class) : null);
        PluginSetup.setUpImagePickerApi(messenger, withApis ? echoApi(ImagePickerApi.class) : null);
        PluginSetup.setUpPathProviderApi(messenger, withApis ? echoApi(PathProviderApi.class) : null);
        PluginSetup.setUpSharedPreferencesApi(messenger, withApis ? echoApi(SharedPreferencesApi.class) : null);
        PluginSetup.setUpUrlLauncherApi(messenger, withApis ? echoApi(UrlLauncherApi.class) : null);
        PluginSetup.setUpFirebaseStorageApi(messenger, withApis ? echoApi(FirebaseStorageApi.class) : null);
        return messenger;
    }

    @Test
    public void messageReachesTheApiAndTheReplyComesBack() {
        Messenger messenger = setUpAll(true);
        // A string, an integer, a boolean, a byte array and null must each survive encoding and
        // decoding on both sides.
        List<Object> args = new ArrayList<>(Arrays.asList("https://example.org", 3, true, new byte[] {1}, null));
        List<?> reply = (List<?>) messenger.send("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", args);
        assertEquals("launchUrl", reply.get(0));
        List<?> got = (List<?>) reply.get(1);
        // List.equals compares byte arrays by identity, so only the first three elements are
        // compared whole and the array by its content.
        assertEquals(args.subList(0, 3), got.subList(0, 3));
        assertEquals(1, ((byte[]) got.get(3))[0]);
        assertNull(got.get(4));
    }

    @Test
    public void everyChannelReachesItsOwnMethod() {
        Messenger messenger = setUpAll(true);
        // 53 is the sum of the api method counts: 9 + 4 + 7 + 9 + 5 + 19 for Google Sign-In, image
        // picker, path provider, shared preferences, URL launcher and Firebase Storage.
        assertEquals(53, messenger.handlers.size());
        for (String channel : messenger.handlers.keySet()) {
            // The echoed method name must equal the channel's last dot-separated segment, such as
            // launchUrl.
            List<?> reply = (List<?>) messenger.send(channel, null);
            assertEquals(channel, channel.substring(channel.lastIndexOf('.') + 1), reply.get(0));
        }
    }

    @Test
    public void nullApiUnregistersEveryChannel() {
        Messenger messenger = setUpAll(false);
        // A null api must still register all 53 names, each with a null handler.
        assertEquals(53, messenger.handlers.size());
        for (Map.Entry<String, BinaryMessenger.BinaryMessageHandler> entry : messenger.handlers.entrySet()) {
            assertNull(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Collects method names of channels under the prefix that got a task queue, adding each queue
     * to distinct so its size counts separate queue objects.
     */
    private static List<String> queued(Messenger messenger, String prefix, HashSet<TaskQueue> distinct) {
        List<String> names = new ArrayList<>();
        messenger.queues.forEach((channel, queue) -> {
            if (channel.startsWith(prefix) && queue != null) {
                names.add(channel.substring(channel.lastIndexOf('.') + 1));
                distinct.add(queue);
            }
        });
        // HashMap iteration order is unspecified, so names are sorted into natural order before
        // comparison.
        names.sort(null);
        return names;
    }

    @Test
    public void taskQueuesAsCommented() {
        Messenger messenger = setUpAll(true);
        HashSet<TaskQueue> signIn = new HashSet<>();
        // Of the Google Sign-In channels, only clearAuthCache and getAccessToken get a queue, and
        // they share one.
        assertEquals(List.of("clearAuthCache", "getAccessToken"), queued(messenger, "dev.flutter.pigeon.google_sign_in", signIn));
        assertEquals(1, signIn.size());
        HashSet<TaskQueue> picker = new HashSet<>();
        // Three image picker channels share one queue; pickMedia has none.
        assertEquals(List.of("pickImages", "pickVideos", "retrieveLostResults"), queued(messenger, "dev.flutter.pigeon.image_picker", picker));
        assertEquals(1, picker.size());
        HashSet<TaskQueue> paths = new HashSet<>();
        // Seven names with seven distinct queues means each path provider channel has a queue of
        // its own.
        assertEquals(7, queued(messenger, "dev.flutter.pigeon.path_provider", paths).size());
        assertEquals(7, paths.size());
        HashSet<TaskQueue> preferences = new HashSet<>();
        // All nine shared preferences channels share a single queue.
        assertEquals(9, queued(messenger, "dev.flutter.pigeon.shared_preferences", preferences).size());
        assertEquals(1, preferences.size());
        // URL launcher and Firebase Storage channels register with no task queue.
        assertEquals(List.of(), queued(messenger, "dev.flutter.pigeon.url_launcher", new HashSet<>()));
        assertEquals(List.of(), queued(messenger, "dev.flutter.pigeon.firebase_storage", new HashSet<>()));
    }
}
