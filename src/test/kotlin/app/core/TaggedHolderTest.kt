/*
 * Checks TaggedHolder, which each test builds around one collaborator (mostly with an integer
 * argument), calls one method on, and then checks that the call reached that collaborator with the
 * expected values. The collaborators are small local fakes or real Android and protobuf objects,
 * and they record what they receive so it can be compared. The cases cover PDF opening, upload
 * callbacks, window layout listeners, a fonts content provider, toolbar menu dispatch, profile
 * installer results, scheduler config, SQLite transactions, protobuf writing, consent codes, task
 * continuations, font style values and measurement logging. Robolectric supplies the Android
 * framework classes, such as Uri, the content resolver, SQLite and the log shadow.
 */
package app.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Schema
import androidx.profileinstaller.ProfileInstallReceiver
import appcheck.TokenResult
import auth.AuthFlowException
import authinternal.AuthFlowState
import authinternal.RecaptchaConfigException
import authinternal.SignInResult
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.Timestamp
import com.shockwave.pdfium.PdfiumCore
import compat.ToolbarMenuListener
import database.DatabaseHolder
import inject.InstanceProvider
import layout.LayoutInfoConsumer
import measurement.ConsentState
import measurement.MeasurementService
import measurement.UploadHandler
import menu.MenuBuilder
import menu.MenuCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import scheduling.PriorityConfig
import scheduling.SchedulerConfig
import scheduling.SchedulerFlag
import style.StyleInfo
import time.Clock
import transport.Priority
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.util.function.Consumer

/**
 * The Robolectric runner is needed because Activity, ContentProvider, Uri, SQLiteDatabase and
 * ShadowLog only work inside its simulated Android runtime.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {

    @Test
    fun openPdfKeepsBytesAndPassword() {
        val bytes = byteArrayOf(37, 80, 68, 70)
        val document = TaggedHolder(bytes, 1).openPdf(RuntimeEnvironment.getApplication(), PdfiumCore(), "secret")
        // assertSame demands the very array instance that was passed in, so openPdf must hand the
        // bytes on without copying them. PdfiumCore.i here builds the document from its arguments,
        // so swapped password and data would also fail.
        assertSame(bytes, document.data)
        assertEquals("secret", document.password)
    }

    @Test
    fun uploadResponseReachesHandler() {
        // Collecting all five arguments into one list lets a single equals check both their values
        // and their order.
        var got: List<Any?>? = null
        val handler = object : UploadHandler {
            override fun onUploadResponse(source: String, status: Int, error: Throwable?, bytes: ByteArray?, headers: MutableMap<Any?, Any?>?) {
                got = listOf(source, status, error, bytes, headers)
            }
        }
        val error = Exception("e")
        val bytes = byteArrayOf(1)
        val headers = mutableMapOf<Any?, Any?>("h" to "v")
        TaggedHolder(handler, 7).logEvent("src", 200, error, bytes, headers)
        assertEquals(listOf("src", 200, error, bytes, headers), got)
    }

    /**
     * Keeps every registered consumer in a list, so the test can push an event by hand and then
     * check that disposing the subscription removed the consumer.
     */
    class LayoutComponent {
        val consumers = mutableListOf<Consumer<Any>>()

        fun addWindowLayoutInfoListener(activity: Activity, consumer: Consumer<Any>) {
            consumers.add(consumer)
        }

        fun removeWindowLayoutInfoListener(consumer: Consumer<Any>) {
            consumers.remove(consumer)
        }
    }

    @Test
    fun windowLayoutInfoReachesConsumerUntilDisposed() {
        val component = LayoutComponent()
        val received = mutableListOf<Any>()
        // The test expects exactly one consumer to be registered on component and a subscription
        // whose dispose unregisters it.
        val subscription = TaggedHolder(javaClass.classLoader).addWindowLayoutListener(
            component, kotlin.jvm.internal.ClassReference(String::class.java), Robolectric.buildActivity(Activity::class.java).get(),
            object : LayoutInfoConsumer {
                override fun accept(info: Any) {
                    received.add(info)
                }
            })
        // single() fails if zero consumers or more than one consumer were registered.
        component.consumers.single().accept("folded")
        assertEquals(listOf("folded"), received)
        subscription.dispose()
        assertTrue(component.consumers.isEmpty())
    }

    /**
     * Returns one row that echoes the selection and the first selection argument, so the test can
     * see the query the holder built. selectionArgs!! throws if no arguments are passed.
     */
    class FontsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("selection", "arg")).apply { addRow(arrayOf(selection, selectionArgs!![0])) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun fontsProviderQuery() {
        // Registers the provider under the authority fonts.test, so the resolver can reach the uri
        // below.
        Robolectric.setupContentProvider(FontsProvider::class.java, "fonts.test")
        val uri = Uri.parse("content://fonts.test/fonts")
        val holder = TaggedHolder(RuntimeEnvironment.getApplication(), uri)
        val cursor = holder.queryProvider(uri, null, arrayOf("Roboto"))!!
        assertTrue(cursor.moveToFirst())
        // The holder is expected to build the selection "query = ?" and pass the font name through
        // as its only argument.
        assertEquals("query = ?", cursor.getString(0))
        assertEquals("Roboto", cursor.getString(1))
        holder.close()
    }

    @Test
    fun fontsProviderMissing() {
        // No provider is registered for this authority, and queryProvider must then return null
        // rather than throw.
        val uri = Uri.parse("content://nobody.here/fonts")
        val holder = TaggedHolder(RuntimeEnvironment.getApplication(), uri)
        assertNull(holder.queryProvider(uri, null, arrayOf("Roboto")))
        holder.close()
    }

    /**
     * Wires a chain: the ActionMenuView listener is a TaggedHolder over the toolbar, whose
     * listener passes through ToolbarMenuListener to a Window.Callback proxy. The proxy answers
     * true to any method and keeps the arguments of the last call.
     */
    private class Dispatch {
        var selected: List<Any?>? = null
        val toolbar = Toolbar()
        val view = ActionMenuView()

        init {
            val callback = Proxy.newProxyInstance(Window.Callback::class.java.classLoader, arrayOf(Window.Callback::class.java)) { _, _, args ->
                selected = args.toList()
                true
            } as Window.Callback
            toolbar.mOnMenuItemClickListener = ToolbarMenuListener(ToolbarMenuListener.ActionBar(callback))
            view.mOnMenuItemClickListener = TaggedHolder(toolbar, 3)
        }
    }

    @Test
    fun toolbarMenuItemReachesWindowCallback() {
        val dispatch = Dispatch()
        val item: MenuItem = RoboMenuItem(5)
        assertTrue(TaggedHolder(dispatch.view, 3).onToolbarMenuItem(MenuBuilder(), item))
        // The proxy should end with a feature id of 0 and the same item, which shows the click
        // travelled the whole chain.
        assertEquals(listOf(0, item), dispatch.selected)
    }

    @Test
    fun toolbarMenuDispatchRules() {
        val consumed = Dispatch()
        // With consumed set, MenuHost.j0 returns true, and the holder must report the item handled
        // without reaching the window callback, so selected stays null.
        consumed.toolbar.M.consumed = true
        assertTrue(TaggedHolder(consumed.view, 3).onToolbarMenuItem(MenuBuilder(), RoboMenuItem(5)))
        assertNull(consumed.selected)

        // A view with no click listener makes onToolbarMenuItem return false.
        assertFalse(TaggedHolder(ActionMenuView(), 3).onToolbarMenuItem(MenuBuilder(), RoboMenuItem(5)))

        val view = ActionMenuView()
        var updated: MenuBuilder? = null
        view.mMenuBuilderCallback = object : MenuCallback {
            override fun dispatchMenuUpdate(dispatcher: MenuBuilder) {
                updated = dispatcher
            }
        }
        val menu = MenuBuilder()
        // dispatchMenuUpdate must pass the same MenuBuilder instance on to the view's menu
        // callback.
        TaggedHolder(view, 3).dispatchMenuUpdate(menu)
        assertSame(menu, updated)
    }

    @Test
    fun profileResultIsSetAndLogged() {
        val receiver = ProfileInstallReceiver()
        // BroadcastReceiver.setResultCode works only while a pending result is set, so one is
        // built here by hand.
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        val holder = TaggedHolder(receiver, 11)
        holder.logCompressedDiagnostic()
        holder.setResult(3, "data")
        assertEquals(3, receiver.resultCode)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").map { it.msg }
        // Expects one log line from logCompressedDiagnostic, then one from setResult. The second
        // must name both the result code and the data.
        assertEquals(2, logs.size)
        assertTrue(logs[1], logs[1].contains("3") && logs[1].contains("data"))
    }

    /**
     * Builds a holder over an InstanceProvider that yields the given clock, then calls get() to
     * produce the scheduler config.
     */
    private fun schedulerConfig(clock: Clock?) = TaggedHolder(object : InstanceProvider {
        override fun get(): Any? = clock
    }, 5).get()

    @Test
    fun schedulerConfigPerPriority() {
        val clock = object : Clock {}
        val config = schedulerConfig(clock) as SchedulerConfig
        assertSame(clock, config.clock)
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
        val day = 86400000L
        assertEquals(
            mapOf(
                Priority.DEFAULT to PriorityConfig(30000L, day, emptySet()),
                Priority.HIGHEST to PriorityConfig(1000L, day, emptySet()),
                Priority.VERY_LOW to PriorityConfig(day, day, setOf(SchedulerFlag.DEVICE_IDLE))
            ), config.values
        )
        // A null clock must fail with a NullPointerException that names the missing property.
        assertEquals("missing required property: clock", assertThrows(NullPointerException::class.java) { schedulerConfig(null) }.message)
    }

    @Test
    fun transactionCommitsOnlyWhenMarkedSuccessful() {
        // create(null) opens an in-memory database, so every run starts empty.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE rows (v INTEGER)")
        // The first pass never marks the transaction successful, so endTransaction rolls the
        // insert back and the count is 0. The second pass marks it through the holder, so its
        // single row commits and the count becomes 1.
        for (successful in listOf(false, true)) {
            db.beginTransaction()
            db.execSQL("INSERT INTO rows VALUES (?)", arrayOf(1))
            if (successful) TaggedHolder(DatabaseHolder(db), 13).setTransactionSuccessful()
            db.endTransaction()
            db.rawQuery("SELECT COUNT(*) FROM rows", null).use {
                it.moveToFirst()
                assertEquals(if (successful) 1 else 0, it.getInt(0))
            }
        }
        db.close()
    }

    /**
     * Wraps protobuf's CodedOutputStream in the datastore-package writer and then in a
     * TaggedHolder. The flush is needed because CodedOutputStream buffers, and without it the byte
     * array could still be empty when it is read back.
     */
    private fun encode(write: (TaggedHolder) -> Unit): CodedInputStream {
        val bytes = ByteArrayOutputStream()
        val output = com.google.protobuf.CodedOutputStream.newInstance(bytes)
        write(TaggedHolder(CodedOutputStream(output)))
        output.flush()
        return CodedInputStream.newInstance(bytes.toByteArray())
    }

    /**
     * A tag is the field number shifted left three bits, ORed with the wire type. For example,
     * field 4 with wire type 5 is 32 | 5 = 37.
     */
    private fun CodedInputStream.field(number: Int, wireType: Int) = assertEquals(number shl 3 or wireType, readTag())

    @Test
    fun protobufWritesParseBack() {
        val input = encode {
            it.writeBool(1, true)
            it.writeInt32(2, 150)
            it.writeInt64(3, 1L shl 40)
            it.writeFixed32(4, 7)
            it.writeFixed64(5, 9L)
            it.writeMessage(6, ByteString.copyFromUtf8("hi"))
            it.writeInt32(7, -1)
            it.writeUInt32(8, Int.MIN_VALUE)
        }
        // Wire type 0 is a varint, 1 is 64-bit fixed, 2 is length-delimited and 5 is 32-bit fixed.
        input.field(1, 0); assertTrue(input.readBool())
        input.field(2, 0); assertEquals(150, input.readInt32())
        input.field(3, 0); assertEquals(1L shl 40, input.readInt64())
        input.field(4, 5); assertEquals(7, input.readFixed32())
        input.field(5, 1); assertEquals(9L, input.readFixed64())
        input.field(6, 2); assertEquals("hi", input.readStringRequireUtf8())
        // A negative int32 takes a 10-byte varint, as its computed size says; a uint32 takes 5.
        val start = input.totalBytesRead
        input.field(7, 0); assertEquals(-1, input.readInt32())
        // 11 bytes is a one-byte tag plus the 10-byte varint for -1.
        assertEquals(11, input.totalBytesRead - start)
        input.field(8, 0); assertEquals(Int.MIN_VALUE, input.readUInt32())
        // The uint32 adds a one-byte tag and five varint bytes for Int.MIN_VALUE read as 2^31, so
        // the total is 11 + 6 = 17.
        assertEquals(17, input.totalBytesRead - start)
        assertTrue(input.isAtEnd)
    }

    @Test
    fun protobufEncodingRules() {
        val stamp = Timestamp.newBuilder().setSeconds(1234567L).setNanos(89).build()
        val schema = object : Schema<Any?> {
            // The cast fails unless the writer handed to the schema is the TaggedHolder itself.
            override fun writeTo(message: Any?, writer: Any?) {
                (writer as TaggedHolder).writeInt64(1, (message as Timestamp).seconds)
                writer.writeInt32(2, message.nanos)
            }
        }
        val input = encode {
            it.writeSint32(1, -3)
            it.writeSint64(2, -5L)
            // writeFloat takes the value before the field number, and the read-back at field 3
            // confirms that order.
            it.writeFloat(1.5f, 3)
            it.writeDouble(4, -2.25)
            // readMessage parses the nested bytes as a Timestamp, so the length prefix must match
            // what the schema writes. The schema writes seconds as int64 field 1 and nanos as
            // int32 field 2, which matches Timestamp's own layout.
            it.writeMessageField(5, schema, stamp)
            // A group has no length prefix: a start tag with wire type 3, the fields, then an end
            // tag with wire type 4, as read back below.
            it.writeGroup(6, schema, stamp)
        }
        // sint values use zigzag encoding, so -3 travels as 5 and -5 as 9.
        input.field(1, 0); assertEquals(-3, input.readSInt32())
        input.field(2, 0); assertEquals(-5L, input.readSInt64())
        input.field(3, 5); assertEquals(1.5f, input.readFloat())
        input.field(4, 1); assertEquals(-2.25, input.readDouble(), 0.0)
        input.field(5, 2); assertEquals(stamp, input.readMessage(Timestamp.parser(), ExtensionRegistryLite.getEmptyRegistry()))
        input.field(6, 3)
        input.field(1, 0); assertEquals(stamp.seconds, input.readInt64())
        input.field(2, 0); assertEquals(stamp.nanos, input.readInt32())
        input.field(6, 4)
        assertTrue(input.isAtEnd)
    }

    @Test
    fun consentCode() {
        assertEquals(ConsentState.GRANTED, TaggedHolder.fromCode("1").target)
        assertEquals(ConsentState.POLICY, TaggedHolder.fromCode("+").target)
        // A null code, an empty code, a multi-character code and an unknown character all map to
        // UNINITIALIZED. The code is passed as the assertion message so a failure shows which one
        // broke.
        for (code in listOf(null, "", "10", "x")) {
            assertEquals(code, ConsentState.UNINITIALIZED, TaggedHolder.fromCode(code).target)
        }
    }

    /**
     * The unchecked cast lets one helper feed tasks of any result type into then.
     */
    @Suppress("UNCHECKED_CAST")
    private fun then(holder: TaggedHolder, task: Task<*>) = holder.then(task as Task<Any?>)

    @Test
    fun signInResultGetsStoredCredential() {
        // The continuation must return a task whose SignInResult keeps the user and the additional
        // info and adds the credential stored in AuthFlowState.
        val result = then(TaggedHolder(AuthFlowState("cred"), 27), Tasks.forResult(SignInResult("user", "info", null))) as Task<*>
        val signIn = result.result as SignInResult
        assertEquals(listOf("user", "info", "cred"), listOf(signIn.user, signIn.additionalUserInfo, signIn.credential))
    }

    @Test
    fun signInContinuationRules() {
        val task = Tasks.forResult(SignInResult("user", null, null))
        // With no stored credential, the incoming task is returned unchanged.
        assertSame(task, then(TaggedHolder(AuthFlowState(null), 27), task))
        val failure = AuthFlowException("failed")
        // On failure, the same exception is passed through, with the stored credential attached to
        // it.
        val failed = then(TaggedHolder(AuthFlowState("cred"), 27), Tasks.forException<Any>(failure)) as Task<*>
        assertSame(failure, failed.exception)
        assertEquals("cred", failure.credential)
    }

    @Test
    fun appCheckTokenGoesInFragment() {
        val uri = Uri.parse("https://example.org/verify")
        // The token lands in the uri fragment as fac=token.
        assertEquals("fac=token", (then(TaggedHolder(uri, 28), Tasks.forResult(TokenResult("token", null))) as Uri).fragment)
    }

    @Test
    fun appCheckTokenRules() {
        val uri = Uri.parse("https://example.org/verify")
        // A token result that carries an error still puts its token into the fragment.
        val withError = then(TaggedHolder(uri, 28), Tasks.forResult(TokenResult("placeholder", Exception("no token")))) as Uri
        assertEquals("fac=placeholder", withError.fragment)
        // A failed task leaves the uri unchanged.
        assertEquals(uri, then(TaggedHolder(uri, 28), Tasks.forException<Any>(Exception("down"))))
    }

    @Test
    fun recaptchaActionRunsOnClient() {
        val action = RecaptchaAction("signIn")
        val client = object : RecaptchaTasksClient {
            override fun executeTask(action: RecaptchaAction): Task<String> = Tasks.forResult("token-" + action.action)
        }
        // A client task is continued by running executeTask with the held action, and the result
        // is the client's token.
        val task = then(TaggedHolder(action), Tasks.forResult(client)) as Task<*>
        assertEquals("token-signIn", task.result)
    }

    @Test
    fun recaptchaErrorRules() {
        val action = RecaptchaAction("signIn")
        // A RecaptchaConfigException becomes a successful task with an empty string, while any
        // other exception passes through as the same instance.
        val config = then(TaggedHolder(action), Tasks.forException<Any>(RecaptchaConfigException("no config"))) as Task<*>
        assertEquals("", config.result)
        val other = IllegalStateException("other")
        assertSame(other, (then(TaggedHolder(action), Tasks.forException<Any>(other)) as Task<*>).exception)
    }

    @Test
    fun fontStyleValues() {
        // The same holder that fromCode returns also reads StyleInfo: the first value is the
        // weight 700 and the second is its flag.
        val holder = TaggedHolder.fromCode("1")
        assertEquals(700, holder.firstValue(StyleInfo(700, true)))
        assertTrue(holder.secondFlag(StyleInfo(700, true)))
    }

    /**
     * Clearing ShadowLog first lets single() see only the entry from this call. It fails if the
     * call logged nothing or logged more than once.
     */
    private fun logged(level: zzs, args: List<Any?>, primary: Boolean = false, secondary: Boolean = true): ShadowLog.LogItem {
        ShadowLog.clear()
        TaggedHolder(MeasurementService(), 18).zza(level, "msg", args, primary, secondary)
        return ShadowLog.getLogs().single()
    }

    @Test
    fun measurementMessageWithTwoArgs() {
        val item = logged(zzs.INFO, listOf("a", 2))
        assertEquals(Log.INFO, item.type)
        assertEquals("msg: a, 2", item.msg)
    }

    @Test
    fun measurementWriterRules() {
        for (level in listOf(zzs.ERROR, zzs.WARN)) {
            // For ERROR and WARN, the tag depends on the flags: primary gives "-primary", neither
            // flag gives "-not-secondary", and secondary alone gives the bare tag.
            assertEquals("Measurement-primary", logged(level, listOf(1), primary = true, secondary = false).tag)
            assertEquals("Measurement-not-secondary", logged(level, listOf(1), primary = false, secondary = false).tag)
            assertEquals("Measurement", logged(level, listOf(1), primary = false, secondary = true).tag)
        }
        assertEquals(Log.DEBUG, logged(zzs.DEBUG, listOf(1)).type)
        assertEquals(Log.VERBOSE, logged(zzs.VERBOSE, listOf(1)).type)
        // Zero arguments and four arguments both log the bare message. Two or three arguments are
        // joined after ": " with ", " between them.
        assertEquals("msg", logged(zzs.INFO, emptyList()).msg)
        assertEquals("msg", logged(zzs.INFO, listOf(1, 2, 3, 4)).msg)
        assertEquals("msg: 1, 2, 3", logged(zzs.INFO, listOf(1, 2, 3)).msg)
    }
}
