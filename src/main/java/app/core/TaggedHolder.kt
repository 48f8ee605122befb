/*
 * Wraps one of many unrelated helpers in a single class that implements several callback, provider
 * and continuation interfaces at once. Each constructor records an integer kind and stores the
 * wrapped object in target. Every method then casts target to the type it needs, so a holder works
 * only with the methods that match how it was built. The kind field is read only by then, which
 * uses it to pick one of three task continuations; the other methods rely on the cast alone. The
 * largest group, the protobuf write methods, all forward to a CodedOutputStream that is linked
 * back to this holder.
 */
package app.core

import android.app.Activity
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.MessageLite
import androidx.datastore.preferences.protobuf.Schema
import androidx.profileinstaller.ProfileInstallReceiver
import appcheck.TokenResult
import auth.AuthFlowException
import authinternal.AuthFlowState
import authinternal.RecaptchaConfigException
import authinternal.SignInResult
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.protobuf.WireFormat
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import common.Checks
import compat.ConfigBuilder
import compat.ToolbarMenuListener
import database.DatabaseHolder
import inject.InstanceProvider
import inject.ValueProvider
import inputcontent.ContentInfoApi25
import insets.Api30InsetsImpl
import insets.LegacyInsetsImpl
import layout.LayoutInfoConsumer
import measurement.ConsentParser
import measurement.ConsentState
import measurement.MeasurementService
import measurement.UploadCallback
import measurement.UploadHandler
import menu.MenuBuilder
import menu.MenuCallback
import pdf.DocumentSource
import profile.DiagnosticsCallback
import profile.ProfileDiagnostics
import provider.ContentQueryWrapper
import scheduling.SchedulerConfig
import scheduling.SchedulerFlag
import style.StyleExtractor
import style.StyleInfo
import sync.FlagOwner
import text.TextHelper
import time.Clock
import transport.Priority
import widget.ActionMenuItemListener
import window.ConsumerHandler
import window.ConsumerSubscription
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TaggedHolder : MenuCallback, ActionMenuItemListener, DocumentSource, ContentQueryWrapper, DiagnosticsCallback,
    ValueProvider, StyleExtractor, zzv, UploadCallback, Continuation<Any?, Any?> {
    /**
     * Fixed by the constructor and never changed afterwards. then() branches on it: 27 and 28 get
     * their own continuations, and every other value falls through to the recaptcha branch.
     */
    val kind: Int
    /**
     * The wrapped object, whose runtime type depends on the constructor used. A method called on a
     * holder whose target has a different type throws ClassCastException from its cast.
     */
    var target: Any? = null

    /**
     * Starts with a flag that is false.
     */
    constructor(owner: FlagOwner?) {
        kind = 12
        target = AtomicBoolean(false)
    }

    /**
     * The unstable provider client acquired here belongs to this holder until close() releases it.
     * The acquire call can return null when no provider matches the uri, and queryProvider and
     * close both check for that.
     */
    constructor(context: Context, uri: Uri) {
        kind = 6
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 10
        // Build.VERSION_CODES.N_MR1 is API 25, so devices at API 25 or later get ContentInfoApi25
        // and older ones get a ConfigBuilder built from the same three values.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ContentInfoApi25(uri, description, linkUri)
        } else {
            ConfigBuilder(uri, description, linkUri, 4, 0)
        }
    }

    constructor(view: View?, kind: Int) {
        this.kind = kind
        // Only kind 18 reads the view, and it must then be non-null or the !! throws. Any other
        // kind ignores the view and picks an insets implementation by SDK level, with API 30 (R)
        // as the cutoff.
        if (kind != 18) {
            target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Api30InsetsImpl() else LegacyInsetsImpl()
        } else {
            target = view!!.overlay
        }
    }

    constructor(view: TextView?) {
        kind = 15
        // Rejects null up front with a named message, before TextHelper is created.
        if (view == null) {
            throw NullPointerException("textView cannot be null")
        }
        target = TextHelper(view)
    }

    constructor(output: CodedOutputStream?) {
        this.kind = 13
        if (output == null) {
            throw NullPointerException("output")
        }
        target = output
        // Links the stream back to this holder so writeGroup can hand `output.wrapper` to a
        // schema; it must be set before any group is written.
        output.wrapper = this
    }

    /**
     * Used by the fall-through branch of then(), which runs this action on the client the task
     * produces.
     */
    constructor(action: RecaptchaAction) {
        kind = 29
        target = action
    }

    constructor(origin: Origin?) {
        kind = 4
        target = origin
    }

    /**
     * Leaves target null, so any method that casts target fails on this holder.
     */
    constructor(marker: KindMarker?) {
        kind = 21
    }

    /**
     * The loader is used by loadConsumerClass and as the proxy loader in addWindowLayoutListener.
     */
    constructor(loader: ClassLoader?) {
        kind = 19
        target = loader
    }

    /**
     * Starts with a counter at zero.
     */
    constructor(owner: Any?) {
        kind = 11
        target = AtomicInteger(0)
    }

    /**
     * General form used where a caller supplies both the object and its kind, as fromCode does
     * with kind 24. For openPdf, target must be a ByteArray.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    override fun openPdf(context: Context, core: PdfiumCore, password: String): PdfDocument {
        // The context argument is not used. Both the document bytes and the password go to core.i.
        return core.i(password, target as ByteArray)
    }

    override fun logEvent(
        source: String,
        status: Int,
        error: Throwable?,
        bytes: ByteArray?,
        headers: MutableMap<Any?, Any?>?
    ) {
        (target as UploadHandler).onUploadResponse(source, status, error, bytes, headers)
    }

    /**
     * Needs a holder built with a ClassLoader (kind 19). Everything is done by reflection on obj's
     * runtime class, so a missing method surfaces as NoSuchMethodException and a failing call
     * surfaces from Method.invoke.
     */
    fun addWindowLayoutListener(obj: Any, clazz: kotlin.jvm.internal.ClassReference, activity: Activity, callback: LayoutInfoConsumer): ConsumerSubscription {
        // Register listener by calling addWindowLayoutInfoListener(activity, consumer)
        val windowLayoutInfoListenerClass = obj.javaClass
        val activityClass = Activity::class.java

        val handler = ConsumerHandler(clazz, callback)
        // proxify the consumer to dispatch its calls to the handler
        val consumer: Any = Proxy.newProxyInstance(
            target as ClassLoader?,
            arrayOf<Class<*>?>(loadConsumerClass()),
            handler
        )
        val addWindowLayoutInfoListenerMethod = windowLayoutInfoListenerClass.getMethod(
            "addWindowLayoutInfoListener",
            activityClass,
            loadConsumerClass()
        )

        addWindowLayoutInfoListenerMethod.invoke(obj, activity, consumer)

        val removeWindowLayoutInfoListenerMethod =
            windowLayoutInfoListenerClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        // The subscription keeps the remove method, obj and the same proxy instance. Removal
        // therefore passes the exact consumer that was registered.
        return ConsumerSubscription(removeWindowLayoutInfoListenerMethod, obj, consumer)
    }

    override fun close() {
            // A null target means no provider was found when the holder was built, so there is
            // nothing to release.
            if (target != null) {
                (target as ContentProviderClient).release()
            }
    }

    override fun onToolbarMenuItem(
        dispatcher: MenuBuilder,
        item: MenuItem
    ): Boolean {
        // The ActionMenuView's click listener is expected to be a TaggedHolder whose target is a
        // Toolbar. If there is no listener, the method returns false without dispatching.
        val itemClickListener = (target as ActionMenuView).mOnMenuItemClickListener
        var handled = false
        if (itemClickListener != null) {
            val toolbarHolder = itemClickListener as TaggedHolder
            var selected: Boolean
            val result =
                if ((toolbarHolder.target as Toolbar).M.j0()) {
                    true
                } else {
                    val toolbarItemClickListener = (toolbarHolder.target as Toolbar).mOnMenuItemClickListener
                    selected = false
                    if (toolbarItemClickListener != null) {
                        // Otherwise the Toolbar's listener, cast to ToolbarMenuListener, forwards
                        // the item to the action bar's window callback as an options-panel
                        // selection. A null Toolbar listener leaves selected false.
                        selected =

                                (toolbarItemClickListener as ToolbarMenuListener).actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)

                    }

                    selected
                }
            handled = handled or result
        }
        return handled
    }

    override fun queryProvider(
        uri: Uri,
        projection: Array<out String?>?,
        selectionArgs: Array<out String?>?
    ): Cursor? {
        if (target == null) return null
        try {
            // The selection is fixed to "query = ?", so selectionArgs must supply exactly the one
            // value bound to that placeholder. No sort order or cancellation signal is passed.
            return (target as ContentProviderClient).query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (e: RemoteException) {
            // Only RemoteException is caught, logged and turned into a null cursor. Other
            // exceptions from the provider still propagate to the caller.
            Log.w(
                "FontsProvider",
                "Unable to query the content provider",
                e
            )
        }
        return null
    }

    override fun logCompressedDiagnostic() {
        Log.d(
            "ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    override fun setResult(
        resultCode: Int,
        resultData: Any?
    ) {
        // The diagnostics log callback sees both values first. The receiver then gets only the
        // result code, and resultData is not passed to it.
        ProfileDiagnostics.logCallback.setResult(resultCode, resultData)
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun get(): Any {
            // The clock is fetched before the per-priority configs are built, but its null check
            // runs only after all three are in the map.
            val clock = (target as InstanceProvider).get() as Clock?
            val hashMap = HashMap<Priority, Any>()
            // Each priority is built the same way: empty flags, then delta and maxAllowedDelay.
            // DEFAULT gets delta 30000, HIGHEST gets 1000, and all three share maxAllowedDelay
            // 86400000.
            val defaultBuilder = ConfigBuilder(9)
            val defaultFlags = Collections.emptySet<SchedulerFlag>()
            if (defaultFlags == null) {
                throw NullPointerException("Null flags")
            }
            defaultBuilder.flags = defaultFlags
            defaultBuilder.delta = 30000L
            defaultBuilder.maxAllowedDelay = 86400000L
            hashMap[Priority.DEFAULT] = defaultBuilder.build()
            val highestBuilder = ConfigBuilder(9)
            val highestFlags = Collections.emptySet<SchedulerFlag>()
            if (highestFlags == null) {
                throw NullPointerException("Null flags")
            }
            highestBuilder.flags = highestFlags
            highestBuilder.delta = 1000L
            highestBuilder.maxAllowedDelay = 86400000L
            hashMap[Priority.HIGHEST] = highestBuilder.build()
            val veryLowBuilder = ConfigBuilder(9)
            val veryLowFlags = Collections.emptySet<SchedulerFlag>()
            if (veryLowFlags == null) {
                throw NullPointerException("Null flags")
            }
            veryLowBuilder.flags = veryLowFlags
            // VERY_LOW uses the same value for delta as for its maximum delay.
            veryLowBuilder.delta = 86400000L
            veryLowBuilder.maxAllowedDelay = 86400000L
            val idleFlags = Collections.unmodifiableSet(HashSet(listOf(*arrayOf(SchedulerFlag.DEVICE_IDLE))))
            if (idleFlags == null) {
                throw NullPointerException("Null flags")
            }
            // This replaces the empty set assigned above, so VERY_LOW ends up requiring only
            // DEVICE_IDLE.
            veryLowBuilder.flags = idleFlags
            hashMap[Priority.VERY_LOW] = veryLowBuilder.build()
            if (clock == null) {
                throw NullPointerException("missing required property: clock")
            }
            // Only three priorities are put in the map. If another Priority value is added without
            // a matching entry here, every call throws.
            if (hashMap.keys.size < Priority.values().size) {
                throw IllegalStateException("Not all priorities have been configured")
            }
            return SchedulerConfig(clock, hashMap)
        }

    override fun dispatchMenuUpdate(dispatcher: MenuBuilder) {
        val menuBuilder = (target as ActionMenuView).mMenuBuilderCallback
        // Forwards only when the ActionMenuView has a menu builder callback; otherwise the update
        // is dropped.
        menuBuilder?.dispatchMenuUpdate(dispatcher)
    }


    fun setTransactionSuccessful() {
        (target as DatabaseHolder).database.setTransactionSuccessful()
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // Loaded by name through the held loader on each call, so the Consumer type matches the
        // one the reflected listener methods expect.
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as CodedOutputStream).writeBool(fieldNumber, value)
    }

    /**
     * Despite its name, this writes the value as a length-delimited bytes field.
     */
    fun writeMessage(fieldNumber: Int, value: ByteString) {

        (target as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    fun writeDouble(fieldNumber: Int, value: Double) {
        val output = target as CodedOutputStream
        // Writes the raw IEEE-754 bits as a fixed 64-bit field, so NaN payloads are kept. For
        // example, 1.0 is written as 0x3FF0000000000000.
        output.writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeUInt32(fieldNumber, value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    fun writeRawFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    /**
     * Unlike the other write methods, this one takes the value before the field number.
     */
    fun writeFloat(value: Float, fieldNumber: Int) {
        val output = target as CodedOutputStream
        output.writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    /**
     * Writes a group as a start tag, then the message body, then an end tag with the same field
     * number. For field 3 the tags are (3 shl 3) or 3 = 27 and (3 shl 3) or 4 = 28.
     */
    fun writeGroup(
        fieldNumber: Int,
        schema: Schema<Any?>,
        value: Any?
    ) {
        val output = target as CodedOutputStream
        val message = value as MessageLite
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP)
        // output.wrapper is the holder set in the CodedOutputStream constructor. The schema writes
        // nested fields back through this class's methods.
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP)
    }

    /**
     * Negative values go through writeInt32, which encodes them as a ten-byte varint.
     */
    fun writeVarint32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    fun writeVarint64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value)
    }


    fun writeMessageField(fieldNumber: Int, schema: Schema<Any?>, value: Any?) {
        (target as CodedOutputStream).writeMessage(fieldNumber, value as MessageLite, schema)
    }

    fun writeRawFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value)
    }



    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    /**
     * Zigzag-encodes before the unsigned varint write, so small negative numbers stay short. For
     * example, -1 gives (-1 shr 31) xor (-1 shl 1) = -1 xor -2 = 1, 1 gives 2, and -2 gives 3.
     */
    fun writeSint32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeUInt32(fieldNumber, value shr 31 xor (value shl 1))
    }
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    /**
     * int64 and uint64 share the same varint encoding on the wire, so the unsigned writer produces
     * the same bytes.
     */
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    /**
     * The 64-bit zigzag form uses shr 63. For example, -3 becomes 5 and 3 becomes 6.
     */
    fun writeSint64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value shr 63 xor (value shl 1))
    }

    companion object {
        @JvmStatic
        fun fromCode(code: String?): TaggedHolder {
            // Only a string of exactly one character is parsed, using that character. Null, empty
            // or longer strings, such as "ab", all give UNINITIALIZED.
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentParser.parseCode(code[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return TaggedHolder(state, 24)
        }

    }

    override fun then(task: Task<Any?>): Any? {
        return when(kind) {

            // If the flow state has no credential, the incoming task is returned unchanged.
            // Otherwise the credential is attached to either the result or the failure.
            27 -> {
                if ((target as AuthFlowState).credential != null) {
                    if (task.isSuccessful) {
                        val firebaseAuthResult = task.result as SignInResult
                        val user = firebaseAuthResult.user
                        val authCredential = (target as AuthFlowState).credential
                        val additionalUserInfo = firebaseAuthResult.additionalUserInfo
                        // Builds a new SignInResult that keeps the user and additional info but
                        // carries the flow state's credential.
                        Tasks.forResult(SignInResult(user, additionalUserInfo, authCredential))
                    }
                    else {
                        val exception = task.exception
                        if (exception is AuthFlowException) {
                          // Only AuthFlowException can carry the credential. Other exception types
                          // fail the task as they are.
                          exception.credential =  (target as AuthFlowState).credential
                        }
                        Tasks.forException<Any>(exception!!)
                    }
                }
                else {
                     task
                }
            }

            28 -> {
                // Requires a Uri target. buildUpon starts from a copy, so the held Uri is never
                // modified.
                val uri: Uri = target as Uri
                val resultUri = uri.buildUpon()
                if (task.isSuccessful) {
                    val tokenResult = task.result as TokenResult
                    val error = tokenResult.error
                    if (error != null) {
                        Log.w(
                            "RecaptchaActivity",
                            "Error getting App Check token; using placeholder token instead. Error: $error"
                        )
                    }
                    // The token is attached even when the token result reports an error. In that
                    // case the warning above is the only sign of the problem.
                    resultUri.fragment("fac=" + tokenResult.token)
                } else {
                    Log.e(
                        "RecaptchaActivity",
                        "Unexpected error getting App Check token: " + task.exception!!.message
                    )
                }
                // On failure the Uri is rebuilt without a token fragment after the error is
                // logged.
                resultUri.build()
            }
            else -> {
                if (task.isSuccessful) {
                    val recaptchaTasksClient = task.result as RecaptchaTasksClient
                    recaptchaTasksClient.executeTask(target as RecaptchaAction)
                } else {
                    val exception = task.exception
                    // A failed task is expected to carry an exception, and this checks that before
                    // it is inspected.
                    Checks.checkNotNull(exception)
                    if (exception is RecaptchaConfigException) {
                        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - ${exception.message}"
                            )
                        }
                        // A recaptcha config error is treated as non-fatal: the continuation
                        // returns a completed task instead of failing. Any other exception fails
                        // the returned task.
                        Tasks.forResult("")
                    } else Tasks.forException<Any>(exception!!)
                }
            }
        }
    }

    /**
     * Expects a StyleInfo and returns its weight.
     */
    override fun firstValue(o: Any): Int = (o as StyleInfo).weight

    /**
     * Expects a StyleInfo and returns its italic flag.
     */
    override fun secondFlag(o: Any): Boolean = (o as StyleInfo).italic

    override fun zza(level: zzs, message: String, args: List<Any?>, primary: Boolean, secondary: Boolean) {
        // ERROR and WARN each choose among three writers. primary takes precedence, then secondary
        // being false; only the case of primary false and secondary true uses the plain writer.
        // For example, ERROR with primary false and secondary false uses errorWhenNotSecondary.
        val writer = when (level) {
            zzs.DEBUG -> (target as MeasurementService).zzj().debug
            zzs.ERROR -> {
                val log = (target as MeasurementService).zzj()
                if (primary) {
                    log.errorWhenPrimary
                } else if (!secondary) {
                    log.errorWhenNotSecondary
                } else {
                    log.error
                }
            }
            zzs.WARN -> {
                val log = (target as MeasurementService).zzj()
                if (primary) {
                    log.warnWhenPrimary
                } else if (!secondary) {
                    log.warnWhenNotSecondary
                } else {
                    log.warn
                }
            }
            zzs.VERBOSE -> (target as MeasurementService).zzj().verbose
            else -> (target as MeasurementService).zzj().info
        }
        // Up to three arguments are passed through. An empty list, or one with four or more
        // entries, logs only the message, and the arguments are not passed.
        when (args.size) {
            1 -> writer.logMessageWithArg(message, args[0])
            2 -> writer.logMessageWithTwoArgs(message, args[0], args[1])
            3 -> writer.logMessageWithThreeArgs(message, args[0], args[1], args[2])
            else -> writer.logMessage(message)
        }
    }


}
