/*
 * Holds only static helpers that other code calls directly; there are no fields, so calls share no
 * state and order between them doesn't matter. Small converters turn 1-based integer codes into
 * names, zero-based longs or single-bit flags, and a few string and map helpers build values for
 * callers. The setUp methods each build named BasicMessageChannel objects on the given
 * BinaryMessenger with a fixed codec and attach a wrapper around the api object to each channel.
 * Passing null instead detaches every handler that method would attach, so the same method both
 * registers and unregisters a plugin's channels.
 */
package app.plugins;

import android.content.Context;
import android.location.LocationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import errors.ErrorReporter;
import adapters.TypeAdapter;
import googlesignin.GoogleSignInApi;
import googlesignin.GoogleSignInCodec;
import googlesignin.GoogleSignInWrapper;
import imagepicker.ImagePickerApi;
import imagepicker.ImagePickerCodec;
import imagepicker.ImagePickerWrapper;
import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;
import pathprovider.PathProviderWrapper;
import collection.LongMap;
import sharedpreferences.SharedPreferencesApi;
import sharedpreferences.SharedPreferencesCodec;
import sharedpreferences.SharedPreferencesWrapper;
import urllauncher.UrlLauncherApi;
import urllauncher.UrlLauncherCodec;
import urllauncher.UrlLauncherWrapper;
import firebasestorage.FirebaseStorageApi;
import firebasestorage.FirebaseStorageCodec;
import firebasestorage.FirebaseStorageWrapper;
import util.Strings;
import tasks.TaskQueue;
import messaging.BinaryMessenger;

/**
 * Being abstract only blocks direct instantiation; every member is static, so callers reach them
 * through the class name.
 */
public abstract class PluginSetup {
    
    /**
     * True when at least one of the two location providers is enabled, so GPS off with network on
     * still counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are queried before the result is combined, so the network provider is
        // checked even when GPS is already enabled.
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    /**
     * Shifts the 1-based codes 1..5 down by one to 0..4; for example 3 returns 2.
     */
    public static long toLongValueFive(int value){
        switch (value){
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                // `throw null` throws a NullPointerException, so any code outside 1..5, including
                // 0, fails with no message rather than returning a default.
                throw null;
        }
    }

    // Maps the indices 1..29 to the single-bit flags 1 << (index - 1).
    public static int flagFromIndex(int index) {
        // The result is always a power of two below 2^29, so the sign bit is never set and any two
        // results combine by bitwise OR without overlapping; for example 10 gives 512, which is 1
        // << 9.
        switch (index){
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 16;
            case 6:
                return 32;
            case 7:
                return 64;
            case 8:
                return 128;
            case 9:
                return 256;
            case 10:
                return 512;
            case 11:
                return 1024;
            case 12:
                return 2048;
            case 13:
                return 4096;
            case 14:
                return 8192;
            case 15:
                return 16384;
            case 16:
                return 32768;
            case 17:
                return 65536;
            case 18:
                return 131072;
            case 19:
                return 262144;
            case 20:
                return 524288;
            case 21:
                return 1048576;
            case 22:
                return 2097152;
            case 23:
                return 4194304;
            case 24:
                return 8388608;
            case 25:
                return 16777216;
            case 26:
                return 33554432;
            case 27:
                return 67108864;
            case 28:
                return 134217728;
            case 29:
                return 268435456;
            // Index 0, negatives and anything above 29 throw a NullPointerException through `throw
            // null`.
            default:
                throw null;
        }
    }

    /**
     * Translates codes 1..3 to their names; 2 gives "MODIFIED".
     */
    public static String diffTypeName(int value){
        switch (value){
            case 1:
                return "ADDED";
            case 2:
                return "MODIFIED";
            case 3:
                return "REMOVED";
            default:
                // Unknown codes return the four-character string "null", not a null reference, so
                // callers must compare against that text rather than test for null.
                return "null";
        }
    }

    /**
     * Translates codes 1..4 to status names; for example 4 gives "INVALID_PAYLOAD", and anything
     * else gives the text "null".
     */
    public static String statusCodeName(int value){
        switch (value){
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }

    /**
     * Translates codes 1..3 to task state names, with 1 for "ERROR" rather than for the running
     * state; out-of-range codes give the text "null".
     */
    public static String taskStateName(int value){
        switch (value){
            case 1:
                return "ERROR";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCESS";
            default:
                return "null";
        }
    }

    /**
     * Covers twelve codes; 1 is "NULL_VALUE", a real name, while an unknown code such as 13
     * returns the separate text "null", so the two results must not be confused.
     */
    public static String valueTypeName(int value){
        switch (value){
            case 1:
                return "NULL_VALUE";
            case 2:
                return "BOOLEAN_VALUE";
            case 3:
                return "INTEGER_VALUE";
            case 4:
                return "DOUBLE_VALUE";
            case 5:
                return "TIMESTAMP_VALUE";
            case 6:
                return "STRING_VALUE";
            case 7:
                return "BYTES_VALUE";
            case 8:
                return "REFERENCE_VALUE";
            case 9:
                return "GEO_POINT_VALUE";
            case 10:
                return "ARRAY_VALUE";
            case 11:
                return "MAP_VALUE";
            case 12:
                // Code 12 is the last mapped value and marks the case where no value kind was set.
                return "VALUETYPE_NOT_SET";
            default:
                return "null";
        }
    }

    /**
     * Translates codes 1..3; 3 gives "RESULT_NOT_SET", and anything else gives the text "null".
     */
    public static String searchResultName(int value){
        switch (value){
            case 1:
                return "FOUND";
            case 2:
                return "MISSING";
            case 3:
                return "RESULT_NOT_SET";
            default:
                return "null";
        }
    }

    // Stores value under the key and returns result.
    public static Long putLongEntry(long value, LongMap map, Long key, long result) {
        // The primitive value is passed with the boxed key; a null key is handed straight to the
        // map.
        map.put(key, value);
        // The return value is the caller's result argument, unrelated to the stored value; for
        // example putLongEntry(7, map, 3L, 0) stores 7 under 3 and returns 0, boxed as a Long.
        return result;
    }

    /**
     * Same mapping as toLongValueFive: codes 1..5 become 0..4, so 5 returns 4.
     */
    public static long toLongValueFour(int value){
        switch (value){
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            // Any code outside 1..5 throws a NullPointerException through `throw null`.
            default:
                throw null;
        }
    }

    /**
     * Codes 1..3 become 0..2; 4 is rejected even though the five-code variants accept it.
     */
    public static long toLongValueThree(int value){
        switch (value){
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            // Out-of-range codes throw a NullPointerException through `throw null`.
            default:
                throw null;
        }
    }

    /**
     * Maps 1 to "and" and 2 to "or", in lower case.
     */
    public static String operatorName(int value){
        switch (value){
            case 1:
                return "and";
            case 2:
                return "or";
            default:
                // Unlike the name lookups above that return the text "null", an unknown operator
                // code throws a NullPointerException through `throw null`.
                throw null;
        }
    }

    /**
     * Java string concatenation turns a null argument into the text "null", so concatThree("a",
     * null, "c") returns "anullc" rather than throwing.
     */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Puts one space between elements and none before the first or after the last; ["a", "b", "c"]
     * gives "a b c", a single element gives just that element, and an empty list gives "".
     */
    public static String joinWithSpaces(List list) {
        StringBuilder builder = new StringBuilder();
        Iterator it = list.iterator();
        // Checking hasNext once before the loop lets an empty list skip the loop and return an
        // empty string.
        if (it.hasNext()) {
            while (true) {
                // Each element must be a CharSequence, or the cast throws ClassCastException; a
                // null element is appended by StringBuilder as the text "null".
                builder.append((CharSequence) it.next());
                // Testing for a next element before adding the separator is what keeps a trailing
                // space off the result.
                if (!it.hasNext()) {
                    break;
                }
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * ("row", 4, "px") returns a builder holding "row4px" that the caller can keep extending. A
     * null prefix throws NullPointerException from the StringBuilder constructor.
     */
    public static StringBuilder buildString(String prefix, int number, String suffix){
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Returns a mutable HashMap with the one class-to-adapter entry, so the caller can add more
     * entries to the map it gets back.
     */
    public static HashMap singletonMap(Class key, TypeAdapter value){
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Copies the map first, so later writes to the argument do not show through the returned view;
     * writes through the view throw UnsupportedOperationException, and a null argument throws
     * NullPointerException from the HashMap copy constructor.
     */
    public static Map unmodifiableCopy(HashMap map){
        // The copy is shallow: keys and values are shared with the argument, only the entry table
        // is new.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void noOp(){}

    // When notNull is 0, throws a NullPointerException naming the method that called into ErrorReporter.
    public static void throwIfParameterNull(int notNull, String parameterName){
        // Any nonzero notNull returns at once without reading the stack, so the stack walk
        // happens only when an exception is thrown.
        if(notNull == 0) {
            // The returned array starts at the current frame, so at least this method and the
            // getStackTrace call come before any ErrorReporter frame.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String reporterClassName = ErrorReporter.class.getName();

            // Skip to the first ErrorReporter frame, then past all of them to the caller.
            int index;
            // Needs at least one ErrorReporter frame on the stack; without one the index runs past
            // the end of the array and an ArrayIndexOutOfBoundsException is thrown instead.
            for (index = 0; !stackTrace[index].getClassName().equals(reporterClassName); ++index) {
            }

            // Stepping past consecutive ErrorReporter frames leaves index on the first frame
            // outside it, which is the method that called into the reporter.
            while (stackTrace[index].getClassName().equals(reporterClassName)) {
                ++index;
            }

            // The message names that frame's class and method, then the parameter; a call from
            // Foo.bar for parameter "id" names method Foo.bar and parameter id.
            NullPointerException exception = new NullPointerException(Strings.builderOf("Parameter specified as non-null is null: method ", stackTrace[index].getClassName(), ".", stackTrace[index].getMethodName(), ", parameter ").append(parameterName).toString());
            // Runs before the throw, so whatever it changes on the exception is in place by the
            // time the exception propagates.
            ErrorReporter.sanitizeStackTrace(reporterClassName, exception);
            throw exception;
        }
    }

    /**
     * Matching is exact and case-sensitive: "opaque" gives 1, "transparent" gives 2, and "Opaque"
     * or " opaque" throws IllegalArgumentException.
     */
    public static int parseBackgroundMode(String name){
        if (name == null) {
            // A null name is checked first, so it fails with its own message instead of a
            // NullPointerException from equals.
            throw new NullPointerException("Name is null");
        } else if (name.equals("opaque")) {
            return 1;
        } else if (name.equals("transparent")) {
            return 2;
        } else {
            // The message ends with the rejected name, so the log shows the exact text that failed
            // to match.
            throw new IllegalArgumentException("No enum constant io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode." + name);
        }
    }

    // Registers the Google Sign-In handlers on their channels; a null api clears them.
    public static void setUpGoogleSignInApi(BinaryMessenger binaryMessenger, final GoogleSignInApi api) {
        // The queue is made even when api is null; only getAccessToken and clearAuthCache are
        // built with it, while the other seven channels use the three-argument constructor with no
        // queue.
        final TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        {
            // Each channel gets a new wrapper built from the same api and a distinct index;
            // indices run 0 through 8 in registration order.
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.init", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel.setMessageHandler(new GoogleSignInWrapper(api, 0));
            } else {
                basicMessageChannel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signInSilently", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel2.setMessageHandler(new GoogleSignInWrapper(api, 1));
            } else {
                basicMessageChannel2.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signIn", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel3.setMessageHandler(new GoogleSignInWrapper(api, 2));
            } else {
                basicMessageChannel3.setMessageHandler(null);
            }
        }
        {
            // This five-argument form takes the numeric argument first, then name, messenger,
            // codec and the shared taskQueue, which is the only difference from the channels
            // around it.
            BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(22, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.getAccessToken", binaryMessenger, GoogleSignInCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel4.setMessageHandler(new GoogleSignInWrapper(api, 3));
            } else {
                basicMessageChannel4.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signOut", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel5.setMessageHandler(new GoogleSignInWrapper(api, 4));
            } else {
                basicMessageChannel5.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.disconnect", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel6.setMessageHandler(new GoogleSignInWrapper(api, 5));
            } else {
                basicMessageChannel6.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.isSignedIn", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel7.setMessageHandler(new GoogleSignInWrapper(api, 6));
            } else {
                basicMessageChannel7.setMessageHandler(null);
            }
        }
        {
            // clearAuthCache is the second and last channel here bound to the shared taskQueue.
            BasicMessageChannel basicMessageChannel8 = new BasicMessageChannel(22, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.clearAuthCache", binaryMessenger, GoogleSignInCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel8.setMessageHandler(new GoogleSignInWrapper(api, 7));
            } else {
                basicMessageChannel8.setMessageHandler(null);
            }
        }
        {
            // requestScopes takes the last index, 8, and uses no queue.
            BasicMessageChannel basicMessageChannel9 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.requestScopes", GoogleSignInCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel9.setMessageHandler(new GoogleSignInWrapper(api, 8));
            } else {
                basicMessageChannel9.setMessageHandler(null);
            }
        }
    }

    // Registers the image picker handlers on their channels; a null api clears them.
    public static void setUpImagePickerApi(BinaryMessenger binaryMessenger, final ImagePickerApi api) {
        // One queue is shared by pickImages, pickVideos and retrieveLostResults; pickMedia is
        // built without it.
        final TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        // Wrapper indices run 0 to 3 in the order the four channels are built.
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages", ""), binaryMessenger, ImagePickerCodec.INSTANCE, taskQueue);
        if (api != null) {
            basicMessageChannel.setMessageHandler(new ImagePickerWrapper(api, 0));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos", ""), binaryMessenger, ImagePickerCodec.INSTANCE, taskQueue);
        if (api != null) {
            basicMessageChannel2.setMessageHandler(new ImagePickerWrapper(api, 1));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }
        // pickMedia uses the three-argument constructor, so it is the only image picker channel
        // not given taskQueue.
        BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, Strings.concat("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia", ""), ImagePickerCodec.INSTANCE);
        if (api != null) {
            basicMessageChannel3.setMessageHandler(new ImagePickerWrapper(api, 2));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.image_picker_android.ImagePickerApi.retrieveLostResults", ""), binaryMessenger, ImagePickerCodec.INSTANCE, taskQueue);
        if (api != null) {
            basicMessageChannel4.setMessageHandler(new ImagePickerWrapper(api, 3));
        } else {
            basicMessageChannel4.setMessageHandler(null);
        }
    }

    // Registers the path provider handlers on their channels, each with its own task queue; a null api clears them.
    public static void setUpPathProviderApi(BinaryMessenger binaryMessenger, final PathProviderApi api) {
        // This first queue serves only getTemporaryPath; every later block makes a new queue for
        // its own channel.
        TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        {
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel.setMessageHandler(new PathProviderWrapper(api, 0));
            } else {
                basicMessageChannel.setMessageHandler(null);
            }
        }
        {
            // Because each block calls makeBackgroundTaskQueue again, registering all seven
            // channels creates seven separate queues, even when api is null.
            TaskQueue taskQueue2 = binaryMessenger.makeBackgroundTaskQueue();
            BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue2);
            if (api != null) {
                basicMessageChannel2.setMessageHandler(new PathProviderWrapper(api, 1));
            } else {
                basicMessageChannel2.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue3 = binaryMessenger.makeBackgroundTaskQueue();
            BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue3);
            if (api != null) {
                basicMessageChannel3.setMessageHandler(new PathProviderWrapper(api, 2));
            } else {
                basicMessageChannel3.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue4 = binaryMessenger.makeBackgroundTaskQueue();
            BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue4);
            if (api != null) {
                basicMessageChannel4.setMessageHandler(new PathProviderWrapper(api, 3));
            } else {
                basicMessageChannel4.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue5 = binaryMessenger.makeBackgroundTaskQueue();
            BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue5);
            if (api != null) {
                basicMessageChannel5.setMessageHandler(new PathProviderWrapper(api, 4));
            } else {
                basicMessageChannel5.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue6 = binaryMessenger.makeBackgroundTaskQueue();
            BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue6);
            if (api != null) {
                basicMessageChannel6.setMessageHandler(new PathProviderWrapper(api, 5));
            } else {
                basicMessageChannel6.setMessageHandler(null);
            }
        }
        {
            // getExternalStoragePaths takes the last index, 6; the indices run 0 to 6 in
            // registration order.
            TaskQueue taskQueue7 = binaryMessenger.makeBackgroundTaskQueue();
            BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", ""), binaryMessenger, PathProviderCodec.INSTANCE, taskQueue7);
            if (api != null) {
                basicMessageChannel7.setMessageHandler(new PathProviderWrapper(api, 6));
            } else {
                basicMessageChannel7.setMessageHandler(null);
            }
        }
    }

    // Registers the shared preferences handlers on their channels; a null api clears them.
    public static void setUpSharedPreferencesApi(BinaryMessenger binaryMessenger, final SharedPreferencesApi api) {
        // Unlike the path provider setup, a single queue is made here and passed to all nine
        // channels.
        TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        {
            // Wrapper indices run 0 to 8 in the order the blocks appear, starting with remove.
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel.setMessageHandler(new SharedPreferencesWrapper(api, 0));
            } else {
                basicMessageChannel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel2.setMessageHandler(new SharedPreferencesWrapper(api, 1));
            } else {
                basicMessageChannel2.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel3.setMessageHandler(new SharedPreferencesWrapper(api, 2));
            } else {
                basicMessageChannel3.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel4.setMessageHandler(new SharedPreferencesWrapper(api, 3));
            } else {
                basicMessageChannel4.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel5.setMessageHandler(new SharedPreferencesWrapper(api, 4));
            } else {
                basicMessageChannel5.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel6.setMessageHandler(new SharedPreferencesWrapper(api, 5));
            } else {
                basicMessageChannel6.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel7.setMessageHandler(new SharedPreferencesWrapper(api, 6));
            } else {
                basicMessageChannel7.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel8 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel8.setMessageHandler(new SharedPreferencesWrapper(api, 7));
            } else {
                basicMessageChannel8.setMessageHandler(null);
            }
        }
        {
            // getAll is the last channel, with index 8, and shares the same queue as every write
            // channel above.
            BasicMessageChannel basicMessageChannel9 = new BasicMessageChannel(22, Strings.concat("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll", ""), binaryMessenger, SharedPreferencesCodec.INSTANCE, taskQueue);
            if (api != null) {
                basicMessageChannel9.setMessageHandler(new SharedPreferencesWrapper(api, 8));
            } else {
                basicMessageChannel9.setMessageHandler(null);
            }
        }
    }

    // Registers the URL launcher handlers on their channels; a null api clears them.
    public static void setUpUrlLauncherApi(BinaryMessenger binaryMessenger, final UrlLauncherApi api) {
        {
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", UrlLauncherCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel.setMessageHandler(new UrlLauncherWrapper(api, 0));
            } else {
                basicMessageChannel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", UrlLauncherCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel2.setMessageHandler(new UrlLauncherWrapper(api, 1));
            } else {
                basicMessageChannel2.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", UrlLauncherCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel3.setMessageHandler(new UrlLauncherWrapper(api, 2));
            } else {
                basicMessageChannel3.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", UrlLauncherCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel4.setMessageHandler(new UrlLauncherWrapper(api, 3));
            } else {
                basicMessageChannel4.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", UrlLauncherCodec.INSTANCE);
            if (api != null) {
                basicMessageChannel5.setMessageHandler(new UrlLauncherWrapper(api, 4));
            } else {
                basicMessageChannel5.setMessageHandler(null);
            }
        }
    }

    // Registers the Firebase Storage handlers on their channels; a null api clears them.
    public static void setUpFirebaseStorageApi(BinaryMessenger binaryMessenger, final FirebaseStorageApi firebaseStorageHostApi) {
        // None of the nineteen channels here gets a task queue, and the indices are not in
        // registration order: getReferencebyPath takes 0, the next eight take 10 to 18, and the
        // rest take 1 to 9, so each of 0 to 18 is used exactly once.
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.getReferencebyPath", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 0));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        
        // The three retry-time setters take indices 10, 11 and 12, then useStorageEmulator takes
        // 13.
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxOperationRetryTime", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel2.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 10));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel3= new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxUploadRetryTime", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel3.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 11));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
        
        BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxDownloadRetryTime", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel4.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 12));
        } else {
            basicMessageChannel4.setMessageHandler(null);
        }
        
        BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.useStorageEmulator", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel5.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 13));
        } else {
            basicMessageChannel5.setMessageHandler(null);
        }

        // referenceDelete through referenceListAll take indices 14 to 18 in the order they appear.
        BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceDelete", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel6.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 14));
        } else {
            basicMessageChannel6.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetDownloadURL", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel7.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 15));
        } else {
            basicMessageChannel7.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel8 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetMetaData", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel8.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 16));
        } else {
            basicMessageChannel8.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel9 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceList", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel9.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 17));
        } else {
            basicMessageChannel9.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel10 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceListAll", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel10.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 18));
        } else {
            basicMessageChannel10.setMessageHandler(null);
        }

        // Numbering drops back to 1 here; the data, string, file, download and metadata channels
        // take 1 to 6 in order.
        BasicMessageChannel basicMessageChannel11 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetData", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel11.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 1));
        } else {
            basicMessageChannel11.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel12 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutData", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel12.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 2));
        } else {
            basicMessageChannel12.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel13= new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutString", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel13.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 3));
        } else {
            basicMessageChannel13.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel14= new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutFile", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel14.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 4));
        } else {
            basicMessageChannel14.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel15= new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceDownloadFile", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel15.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 5));
        } else {
            basicMessageChannel15.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel16= new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceUpdateMetadata", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel16.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 6));
        } else {
            basicMessageChannel16.setMessageHandler(null);
        }
        // The three task controls that end the method take 7, 8 and 9, which fills the gap left
        // between 6 and 10.
        BasicMessageChannel basicMessageChannel17 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskPause", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel17.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 7));
        } else {
            basicMessageChannel17.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel18 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskResume", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel18.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 8));
        } else {
            basicMessageChannel18.setMessageHandler(null);
        }

        BasicMessageChannel basicMessageChannel19 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskCancel", FirebaseStorageCodec.INSTANCE);
        if (firebaseStorageHostApi != null) {
            basicMessageChannel19.setMessageHandler(new FirebaseStorageWrapper(firebaseStorageHostApi, 9));
        } else {
            basicMessageChannel19.setMessageHandler(null);
        }
    }
}
