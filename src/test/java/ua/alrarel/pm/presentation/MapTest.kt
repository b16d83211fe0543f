package ua.alrarel.pm.presentation

import java.time.Duration
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapLayersDialog
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.presentation.home.map.MapFragment
import ua.alrarel.pm.presentation.home.map.UserListAdapter
import ua.alrarel.pm.presentation.home.map.groupdetail.GroupDetailActivity
import ua.alrarel.pm.presentation.home.map.groupdetail.GroupDetailListAdapter
import ua.alrarel.pm.presentation.home.map.notification.NotificationActivity
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.presentation.home.map.profile.GroupUserProfileActivity
import ua.alrarel.pm.presentation.services.LocationService
import ua.alrarel.pm.utils.AccountEStrickerStore
import ua.alrarel.pm.utils.ConfigPreferencesManager
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.StoreMapType

/**
 * The map tab, groups and members, and notifications: one user signed in
 * through the app against the backend stand-in; a second user acts on the backend directly.
 */
@RunWith(PmTestRunner::class)
class MapTest {

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val accounts = AccountRepositoryImpl(app)

    private fun <T> value(response: BaseResponse<T, *>): T = (response as BaseResponse.Success).value

    /** Runs the main looper until the condition holds: the network answers on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A uuid for the number; with [inApp] it is also the app's signed-in user. */
    private fun signIn(msisdn: String, inApp: Boolean): String = runBlocking {
        accounts.postSmsVerification(msisdn)
        val uuid = value(accounts.putSmsVerification(msisdn, stub.lastCode(msisdn)))
        if (inApp) accounts.loadConfig(uuid).also { accounts.loadUserAccount(uuid) }
        uuid
    }

    /** A call to the backend as another user. */
    private fun call(method: String, uuid: String, path: String, vararg form: Pair<String, String>): JsonObject {
        val connection = URL(stub.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", uuid)
        if (form.isNotEmpty()) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { out ->
                out.write(form.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray())
            }
        }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    private fun groupOf(uuid: String, name: String) = call("POST", uuid, "tracker/group", "name" to name)
        .getAsJsonArray("groups")[0].asJsonObject["id"].asInt

    private fun invite(uuid: String, groupId: Int) =
        call("POST", uuid, "tracker/group/$groupId/invite", "role" to "guest")["inviteCode"].asString

    private fun groupNames(uuid: String) =
        call("GET", uuid, "tracker/groups").getAsJsonArray("groups").map { it.asJsonObject["name"].asString }

    /** Each test's screens are closed after it, as the next test's app shares the JVM's Room and DataStore */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        // A store's DataStore runs a screen's edit on the screen's dispatcher, the main looper, which
        // Robolectric empties between tests; one edit lost there would stall that store for the next
        // test. The looper runs until an edit queued behind the screens' ones is written.
        val store = AccountEStrickerStore(app)
        val written = CoroutineScope(Dispatchers.IO).async { store.updateAccountEStricker(store.fetchInitialPreferences()) }
        waitFor { written.isCompleted }
    }

    /** Home, opened with a push's [action] (none by default) */
    private fun open(action: String = ""): HomeActivity {
        // location on, so that Home does not ask for it over the map's own dialogs
        shadowOf(app.getSystemService(LocationManager::class.java)).run {
            setLocationEnabled(true)
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { setProviderEnabled(it, true) }
        }
        return Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, action)).also { opened += it }.setup().get()
    }

    private fun home(): Pair<HomeActivity, MapFragment> {
        val home = open()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        return home to host.childFragmentManager.fragments.first() as MapFragment
    }

    private data class Joined(val other: String, val me: String, val home: HomeActivity, val map: MapFragment)

    /** The app's user ([mine]) joins [owner]'s group [name] by an invite link; Home opens with it chosen and both members shown */
    private fun joinedByLink(owner: String, mine: String, name: String): Joined {
        val other = signIn(owner, false)
        val code = invite(other, groupOf(other, name))
        val me = signIn(mine, true)
        runBlocking { accounts.saveMyInvite(code) }
        val (home, map) = home()
        dialogButton(R.id.btn_done)
        waitFor { text(home, R.id.tv_group) == name }
        waitFor { count(home, R.id.rv_group_users_list) == 2 }
        return Joined(other, me, home, map)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text.toString()

    private fun count(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)!!.adapter?.itemCount ?: 0

    private fun dialogButton(id: Int) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(id) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    }

    private fun started(activity: FragmentActivity): Intent {
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun mapTab_linkInviteJoined_membersShown_groupCreatedAndInvited_layerSwitchedOn() {
        val (_, me, home, map) = joinedByLink("380501110021", "380501110022", "Family")
        assertEquals(listOf("Family"), groupNames(me))

        // A new group from the group list; it becomes the chosen one.
        home.findViewById<View>(R.id.btn_group)!!.performClick()
        map.requireView().findViewById<View>(R.id.btn_create)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.et_input) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.et_input)!!.text = "Home"
        dialogButton(R.id.btn_done)
        waitFor { text(home, R.id.tv_group) == "Home" }
        assertEquals(setOf("Family", "Home"), groupNames(me).toSet())

        // Invite: the code goes out through the share sheet.
        home.findViewById<View>(R.id.btn_add_to_group)!!.performClick()
        val share = started(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.invite_link)))

        // Air-raid alerts on: saved in the config on the backend.
        home.findViewById<View>(R.id.btn_map_layers)!!.performClick()
        waitFor { map.childFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.btn_air_alert_map) != null } }
        map.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.btn_air_alert_map) != null }
            .requireView().findViewById<View>(R.id.btn_air_alert_map)!!.performClick()
        // read past the repository, whose loadConfig would also overwrite the app's stored config
        waitFor { ConfigPreferencesManager.getPreferencesFromInt(runBlocking { ApiFactory.apiService.getConfig(me).body()!!.preferences }).isAirAlert }
    }

    @Test
    fun mapLayers_sheetRestoredWithTheScreen_mapTypeStillSaved() {
        groupOf(signIn("380501110093", true), "Home")
        val map = home().second
        map.requireView().findViewById<View>(R.id.btn_map_layers)!!.performClick()
        waitFor { map.childFragmentManager.fragments.any { it is BottomSheetMapLayersDialog && it.view != null } }

        // Rotation: the screen, the map and the sheet are rebuilt by the system.
        val restored = (opened.last().recreate().get() as HomeActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_home)!!.childFragmentManager.fragments.first().childFragmentManager
        waitFor { restored.fragments.any { it is BottomSheetMapLayersDialog && it.view != null } }
        restored.fragments.first { it is BottomSheetMapLayersDialog }.requireView().findViewById<View>(R.id.btn_map_hybrid)!!.performClick()
        waitFor { runBlocking { StoreMapType(app).fetchInitialPreferences() } == EMapType.HYBRID }
    }

    @Test
    fun pushActions_protectionTabWhileGroupsLoad_createPlaceOnceGroupChosen() {
        groupOf(signIn("380501110052", true), "Home")
        // the map tab's view is gone at once; the groups its first view asked for come later
        val protection = open("goto.security_settings")
        protection.findViewById<View>(R.id.navigation_map)!!.performClick()
        waitFor { text(protection, R.id.tv_group) == "Home" }

        val home = open("goto.create_place")
        assertEquals(CreatePlaceActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun locations_ownFixSentOnce_membersAskedForTheirs_memberShownAtHisLatest() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val (other, _, _, _) = joinedByLink("380501110061", "380501110062", "Near")
        waitFor { stub.pushes("380501110061").any { it.contains("location_request") } }
        val service = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == LocationService::class.java.name && it.action == Common.ACTION_START_OR_RESUME_SERVICE }
        // Robolectric only records a started service; it runs as Android would run it
        Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)

        // One own fix: stored once, sent once.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.4501; longitude = 30.5234; accuracy = 5f })
        val dao = MainDataBase.getDataBase(app).getDao()
        waitFor { locations(other, "380501110062").size() > 0 && runBlocking { dao.getMyLocationListValues() }.isEmpty() }
        assertEquals(1, locations(other, "380501110062").size())

        // The member's two fixes: a Home opened after them shows him at the second.
        for ((lat, lng) in listOf("50.4470" to "30.5220", "50.4399" to "30.5405")) {
            call("POST", other, "tracker/location", "lat" to lat, "lng" to lng, "accuracy" to "5")
        }
        val users = home().first.findViewById<RecyclerView>(R.id.rv_group_users_list)!!.adapter as UserListAdapter
        waitFor { users.currentList.any { !it.user.role.isOwn && it.lastLocation != null } }
        assertEquals(50.4399, users.currentList.first { !it.user.role.isOwn }.lastLocation!!.lat, 0.0)
    }

    /** The locations the backend gives for the member with this number, as [uuid] sees them */
    private fun locations(uuid: String, msisdn: String) = call("GET", uuid, "tracker/groups").getAsJsonArray("profiles")
        .first { it.asJsonObject["msisdn"].asString == msisdn }.asJsonObject.getAsJsonArray("locations")

    @Test
    fun groupDetail_roleRequestedAndLeft_memberRoleChanged_renamedAndDeleted() {
        val (other, me, home, map) = joinedByLink("380501110031", "380501110032", "Team")

        // A guest asks the admin for rights, then leaves.
        val detail = launch<GroupDetailActivity>(groupDetail(home, map))
        waitFor { count(detail, R.id.rv_group_users_list) == 2 }
        member(detail, R.id.btn_delete)
        dialogButton(R.id.btn_done)
        waitFor { stub.pushes("380501110031").any { it.contains("role_request") } }
        detail.findViewById<View>(R.id.cl_delete_group)!!.performClick()
        dialogButton(R.id.btn_done)
        waitFor { detail.isFinishing }
        assertFalse(groupNames(me).contains("Team"))

        // My own group: the other joins; I make them a child, rename the group and delete it.
        val mine = groupOf(me, "Mine")
        call("POST", other, "tracker/group/join", "inviteCode" to invite(me, mine))
        val (home2, map2) = home()
        waitFor { text(home2, R.id.tv_group) == "Mine" && count(home2, R.id.rv_group_users_list) == 2 }
        val admin = launch<GroupDetailActivity>(groupDetail(home2, map2))
        waitFor { count(admin, R.id.rv_group_users_list) == 2 }
        member(admin, 0)
        val profile = launch<GroupUserProfileActivity>(started(admin))
        waitFor { profile.findViewById<View>(R.id.btnChild)!!.hasOnClickListeners() }
        profile.findViewById<View>(R.id.btnChild)!!.performClick()
        waitFor { call("GET", me, "tracker/group/$mine").toString().contains("\"role\":\"child\"") }

        shadowOf(admin).clickMenuItem(R.id.edit)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.et_input) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.et_input)!!.text = "Ours"
        dialogButton(R.id.btn_done)
        waitFor { groupNames(me) == listOf("Ours") }
        admin.findViewById<View>(R.id.cl_delete_group)!!.performClick()
        dialogButton(R.id.btn_done)
        waitFor { admin.isFinishing }
        assertEquals(emptyList<String>(), groupNames(me))
    }

    @Test
    fun notifications_listed_seen_allRead_allDeleted() {
        val me = signIn("380501110042", true)
        val other = signIn("380501110041", false)
        val mine = groupOf(me, "Home")
        call("POST", other, "tracker/group/join", "inviteCode" to invite(me, mine))
        call("PUT", other, "tracker/group/$mine/leave")
        val (home, _) = home()
        waitFor { text(home, R.id.tv_group) == "Home" }
        waitFor { home.findViewById<View>(R.id.notification_badge)!!.isShown }
        assertEquals("2", text(home, R.id.notification_badge))

        home.findViewById<View>(R.id.btn_notification)!!.performClick()
        val list = launch<NotificationActivity>(started(home))
        waitFor { count(list, R.id.rv_notification) == 2 }
        val adapter = list.notificationAdapter
        fun unseen() = adapter.currentList.count { !it.isSeen }
        assertEquals(2, unseen())
        row(list.findViewById(R.id.rv_notification)!!, 0).performClick()
        waitFor { unseen() == 1 }
        list.findViewById<View>(R.id.btn_read_all)!!.performClick()
        waitFor { unseen() == 0 }
        shadowOf(list).clickMenuItem(R.id.remove_all)
        dialogButton(R.id.btn_done)
        waitFor { adapter.currentList.isEmpty() && list.findViewById<View>(R.id.tv_no_notification_left)!!.isShown }
    }

    @Test
    fun notifications_aRenamedGroupIsNamedByItsOldAndNewName() {
        val other = signIn("380501110071", false)
        val work = groupOf(other, "Work")
        val me = signIn("380501110072", true)
        call("POST", me, "tracker/group/join", "inviteCode" to invite(other, work))
        call("PUT", other, "tracker/group/$work", "name" to "Office")
        val (home, _) = home()
        waitFor { text(home, R.id.tv_group) == "Office" }
        home.findViewById<View>(R.id.btn_notification)!!.performClick()
        val list = launch<NotificationActivity>(started(home))
        val rows = list.findViewById<RecyclerView>(R.id.rv_notification)!!
        waitFor { count(list, R.id.rv_notification) == 2 }
        val texts = (0..1).map { row(rows, it).findViewById<TextView>(R.id.tv_description)!!.text.toString() }
        assertTrue(texts.toString(), "renamed the group Work to Office" in texts)
    }

    /** The group's settings, from the edit button of the chosen group in the map's group list. */
    private fun groupDetail(home: HomeActivity, map: MapFragment): Intent {
        home.findViewById<View>(R.id.btn_group)!!.performClick()
        val groups = map.requireView().findViewById<RecyclerView>(R.id.rv_group_list)!!
        row(groups, 0).findViewById<View>(R.id.btn_edit)!!.performClick()
        return started(home)
    }

    /** Taps the other member's row in the group settings, or a view in it. */
    private fun member(detail: GroupDetailActivity, id: Int) {
        val list = detail.findViewById<RecyclerView>(R.id.rv_group_users_list)!!
        val position = (list.adapter as GroupDetailListAdapter).currentList.indexOfFirst { !it.role.isOwn }
        val row = row(list, position)
        (if (id == 0) row else row.findViewById<View>(id)!!).performClick()
    }

    /** A list's row, once the list is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }
}
