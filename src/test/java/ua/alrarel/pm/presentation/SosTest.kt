package ua.alrarel.pm.presentation

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.telephony.SmsManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backendstub.BackendStub
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.R
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.ContactRepositoryImpl
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.sos.fragment.SosActivity
import ua.alrarel.pm.presentation.sos.fragment.sossend.FragmentSosSend
import ua.alrarel.pm.presentation.sos.fragment.step1.FragmentSosStep1
import ua.alrarel.pm.presentation.sos.fragment.step2.FragmentSosStep2

/**
 * SOS from SosActivity, the map tab's SOS button's screen: contacts picked from a phone
 * book that the test fills, the SOS message, and the timed send through SosWorker.
 */
@RunWith(PmTestRunner::class)
class SosTest {

    /** The phone book: ContactsContract's data rows in SQLite, read and written through the resolver. */
    class PhoneBookProvider : ContentProvider() {
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE data (contact_id INTEGER, mimetype TEXT, photo_thumb_uri TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)")
            return true
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            db.query("data", projection, selection, args, null, null, order)

        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("data", null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var controller: ActivityController<SosActivity>

    @Before
    fun setUp() {
        // The database instance outlives one test's app in the sandbox: each test starts empty.
        thread { MainDataBase.getDataBase(app).clearAllTables() }.join()
        Robolectric.setupContentProvider(PhoneBookProvider::class.java, ContactsContract.AUTHORITY)
        // Android's package parser names the app's process after the package; Robolectric leaves it
        // null, so WorkManager took this for a secondary process and ran no work.
        app.applicationInfo.processName = app.packageName
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    private fun addToPhoneBook(id: Long, given: String, family: String, number: String) {
        app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.CONTACT_ID, id); put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            put(StructuredName.DISPLAY_NAME, "$given $family"); put(StructuredName.GIVEN_NAME, given); put(StructuredName.FAMILY_NAME, family)
        })
        app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.CONTACT_ID, id); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, number); put(Phone.NORMALIZED_NUMBER, number)
        })
    }

    private fun waitFor(seconds: Int = 5, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun signIn(msisdn: String) = runBlocking {
        val account = AccountRepositoryImpl(app)
        account.postSmsVerification(msisdn)
        (account.putSmsVerification(msisdn, stub.lastCode(msisdn)) as BaseResponse.Success).value
            .also { account.loadUserAccount(it) }
    }

    private fun saveContacts(vararg numbers: String) = runBlocking {
        ContactRepositoryImpl(app).saveContactList(numbers.map { Contact(displayName = "Friend $it", msisdn = it) })
    }

    private fun open() {
        controller = Robolectric.buildActivity(SosActivity::class.java, SosActivity.newIntent(app)).setup()
    }

    private inline fun <reified F : Fragment> shown(): F? = (controller.get().supportFragmentManager
        .findFragmentById(R.id.main_container) as NavHostFragment).childFragmentManager.fragments.firstOrNull() as? F

    private fun <T : View> view(id: Int): T = controller.get().requireViewById(id)

    /** The row of the list at position, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it).requireViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun contactsPickedFromThePhoneBookAreSavedListedAndDeletedAndMoreThanTenRefused() {
        addToPhoneBook(1, "Olena", "Koval", "+380501111111")
        addToPhoneBook(2, "Bohdan", "Shevchuk", "+380502222222")
        addToPhoneBook(3, "Anna", "Melnyk", "+380503333333")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        open()
        waitFor { shown<FragmentSosStep1>() != null }
        assertFalse(view<View>(R.id.btn_sos).isEnabled)
        view<View>(R.id.btn_add_contacts).performClick()
        waitFor { shown<FragmentSosStep2>() != null && view<RecyclerView>(R.id.rv_contacts_list).adapter!!.itemCount == 3 }
        val phoneBook = view<RecyclerView>(R.id.rv_contacts_list)
        assertEquals(listOf("Anna Melnyk", "Bohdan Shevchuk", "Olena Koval"), names(phoneBook))
        assertEquals("AM", row(phoneBook, 0).requireViewById<TextView>(R.id.tv_abbreviation).text.toString())

        row(phoneBook, 0).performClick()
        row(phoneBook, 2).requireViewById<CheckBox>(R.id.check_box).performClick()
        waitFor { view<RecyclerView>(R.id.rv_contacts_horizontal).adapter!!.itemCount == 2 }
        assertEquals(app.getString(R.string.sos_add_contacts_count, "2", "10"), view<TextView>(R.id.tv_contacts_count).text.toString())
        view<View>(R.id.btn_save).performClick()

        waitFor { shown<FragmentSosStep1>() != null && view<RecyclerView>(R.id.rv_contacts_list).adapter!!.itemCount == 2 }
        val saved = view<RecyclerView>(R.id.rv_contacts_list)
        assertEquals(setOf("Anna Melnyk", "Olena Koval"), names(saved).toSet())
        assertTrue(view<View>(R.id.btn_sos).isEnabled)
        val anna = (0 until 2).first { names(saved)[it] == "Anna Melnyk" }
        row(saved, anna).requireViewById<View>(R.id.btn_delete).performClick()
        waitFor { saved.adapter!!.itemCount == 1 }
        assertEquals(listOf("Olena Koval"), names(saved))

        // Eleven in the phone book, the saved one ticked: the tenth new pick is refused.
        (4L..11L).forEach { addToPhoneBook(it, "Name$it", "Last", "+3805000000${it + 10}") }
        view<View>(R.id.btn_add_contacts).performClick()
        waitFor { shown<FragmentSosStep2>() != null && view<RecyclerView>(R.id.rv_contacts_list).adapter!!.itemCount == 11 }
        val book = view<RecyclerView>(R.id.rv_contacts_list)
        val horizontal = view<RecyclerView>(R.id.rv_contacts_horizontal)
        waitFor { horizontal.adapter!!.itemCount == 1 }
        val unticked = (0 until 11).filter { !row(book, it).requireViewById<CheckBox>(R.id.check_box).isChecked }
        unticked.forEachIndexed { picked, position ->
            row(book, position).requireViewById<CheckBox>(R.id.check_box).performClick()
            waitFor { horizontal.adapter!!.itemCount == minOf(picked + 2, 10) }
        }
        assertFalse(row(book, unticked.last()).requireViewById<CheckBox>(R.id.check_box).isChecked)
        assertEquals(app.getString(R.string.sos_add_contacts_count, "10", "10"), view<TextView>(R.id.tv_contacts_count).text.toString())
        view<View>(R.id.btn_save).performClick()
        waitFor { shown<FragmentSosStep1>() != null && view<RecyclerView>(R.id.rv_contacts_list).adapter!!.itemCount == 10 }
    }

    @Test
    fun sosMessageOpensWithTheLastLocationWhenNoLinkCameAndWithTheLinkFromTheBackend() {
        saveContacts("+380501111111", "+380502222222")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.45; longitude = 30.52 })

        // Not signed in: no link, so the message carries the last location.
        open()
        waitFor { view<View>(R.id.btn_sos).isEnabled }
        view<View>(R.id.btn_sos).performClick()
        var sms = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:+380501111111;+380502222222;", sms.data.toString())
        assertEquals(app.getString(R.string.sos_sms_2, "50.45", "30.52"), sms.getStringExtra("sms_body"))
        controller.pause().stop().destroy()

        signIn("380671234567")
        open()
        waitFor { shown<FragmentSosStep1>()?.viewModel?.isSendSosRequest?.value != null && view<View>(R.id.btn_sos).isEnabled }
        view<View>(R.id.btn_sos).performClick()
        sms = shadowOf(controller.get()).nextStartedActivity
        val body = sms.getStringExtra("sms_body")!!
        val link = body.substringAfter("My location: ")
        assertEquals(app.getString(R.string.sos_sms, link), body)
        assertTrue(link, link.startsWith(stub.baseUrl().substringBefore("/api")) && "/sos/" in link)
    }

    @Test
    fun timedSendSendsAnSmsToEachContactEachTimeAndCanBeCancelled() {
        saveContacts("+380501111111", "+380502222222")
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        signIn("380677654321")
        val smsManager = shadowOf(app.getSystemService(SmsManager::class.java))
        val workManager = WorkManager.getInstance(app)
        open()
        waitFor { view<View>(R.id.btn_sos).isEnabled }

        // Cancelled during the countdown: nothing is sent.
        view<View>(R.id.btn_sos).performLongClick()
        waitFor { shown<FragmentSosSend>() != null && view<View>(R.id.cl_progress).visibility == View.VISIBLE }
        assertTrue(view<TextView>(R.id.tv_progress).text.toString().toInt() in 1..10)
        view<View>(R.id.btn_cancel).performClick()
        waitFor { shown<FragmentSosStep1>() != null }
        waitFor { workManager.getWorkInfosByTag("SOS WORKER").get().all { it.state == WorkInfo.State.CANCELLED } }
        Thread.sleep(1500)
        assertNull(smsManager.lastSentTextMessageParams)

        // Left to run: after ten seconds each contact gets the SMS with the link.
        view<View>(R.id.btn_sos).performLongClick()
        waitFor(20) { workManager.getWorkInfosByTag("SOS WORKER").get().any { it.state == WorkInfo.State.SUCCEEDED } }
        waitFor { shown<FragmentSosStep1>() != null }
        val sent = ShadowLog.getLogsForTag("SOS WORKER").map { it.msg }.filter { it.startsWith("Send sms to: ") }
        assertEquals(listOf("Send sms to: +380501111111", "Send sms to: +380502222222"), sent)
        val last = smsManager.lastSentTextMessageParams
        assertEquals("+380502222222", last.destinationAddress)
        assertTrue(last.text, last.text.startsWith(app.getString(R.string.sos_sms, "")) && "/sos/" in last.text)

        // A second timed SOS the same day goes out too, though the first one's finished work is still kept.
        view<View>(R.id.btn_sos).performLongClick()
        waitFor { shown<FragmentSosSend>() != null && view<View>(R.id.cl_progress).visibility == View.VISIBLE }
        waitFor(20) { shown<FragmentSosStep1>() != null }
        assertEquals(sent + sent, ShadowLog.getLogsForTag("SOS WORKER").map { it.msg }.filter { it.startsWith("Send sms to: ") })
    }
}
