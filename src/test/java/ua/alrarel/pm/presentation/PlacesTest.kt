package ua.alrarel.pm.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.R
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.enums.EPlaceType
import ua.alrarel.pm.presentation.home.map.places.PlacesActivity
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.presentation.home.map.places.placeview.PlaceViewActivity
import ua.alrarel.pm.presentation.home.map.places.placeview.placeedit.PlaceEditActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity

/**
 * Places, started with the intents the app builds, against the backend stand-in.
 */
@RunWith(PmTestRunner::class)
class PlacesTest {

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val tracker = TrackerRepositoryImpl(app)

    /** The app's own sign-in; the last number signed in is the phone's user. */
    private fun signIn(msisdn: String): String = runBlocking {
        val account = AccountRepositoryImpl(app)
        account.postSmsVerification(msisdn)
        (account.putSmsVerification(msisdn, stub.lastCode(msisdn)) as BaseResponse.Success).value
            .also { account.loadUserAccount(it) }
    }

    private fun group(uuid: String): Group = runBlocking { (tracker.addGroup(uuid, "Family") as BaseResponse.Success).value }

    private fun place(uuid: String, group: Group, name: String): Place = runBlocking {
        (tracker.postPlace(uuid, group.id, Place(0, group.id, name, 50.45, 30.52, 300, "", false, EPlaceType.WORK, "", true, false))
                as BaseResponse.Success).value
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        fail("Timed out waiting until $what")
    }

    private fun rows(activity: Activity, list: Int): List<View> {
        val rv = activity.requireViewById<RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun names(activity: Activity, list: Int) = rows(activity, list).map { it.requireViewById<TextView>(R.id.tv_name).text.toString() }

    /** The map a screen's SupportMapFragment hands out. */
    private fun map(fragments: androidx.fragment.app.FragmentManager): GoogleMap {
        var map: GoogleMap? = null
        (fragments.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("the map is handed out") { map != null }
        return map!!
    }

    /** The map moved as a drag would move it. */
    private fun drag(fragments: androidx.fragment.app.FragmentManager, to: LatLng) =
        map(fragments).moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(to).zoom(15f).build()))

    private fun step(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).childFragmentManager.fragments.first()

    private fun dialogButton(id: Int): View = ShadowDialog.getLatestDialog()!!.requireViewById<View>(id)

    @Test
    fun placeCreatedThroughTheThreeStepsIsListed() {
        val uuid = signIn("380671120001")
        stub.setSubscription("380671120001", "active", false)
        val group = group(uuid)
        val create = Robolectric.buildActivity(CreatePlaceActivity::class.java,
            CreatePlaceActivity.newIntentEditItem(app, group, false)).setup().get()

        rows(create, R.id.rv_create_place_list)[1].performClick()
        waitUntil("step 2 shows") { create.findViewById<View>(R.id.btn_next) != null }
        // found through the search box: the camera and the address follow the place
        val map = map(step(create).childFragmentManager)
        val search = step(create).childFragmentManager.findFragmentById(R.id.autocomplete_fragment)!!.requireView() as EditText
        search.setText("Тернопіль, вулиця Руська")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the camera follows") { map.cameraPosition.target.let { abs(it.latitude - 49.55) < 0.01 && abs(it.longitude - 25.59) < 0.01 } }
        assertTrue(create.requireViewById<TextView>(R.id.autocomplete_response_content).text.contains("Руська"))
        create.requireViewById<SeekBar>(R.id.seekBar).progress = 700
        create.requireViewById<View>(R.id.btn_next).performClick()
        waitUntil("step 3 shows") { create.findViewById<View>(R.id.btn_save) != null }
        waitUntil("the account loads") { create.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        create.requireViewById<View>(R.id.btn_save).performClick()
        waitUntil("the place is saved") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogButton(R.id.btn_done).performClick()
        assertTrue(create.isFinishing)

        val places = Robolectric.buildActivity(PlacesActivity::class.java, PlacesActivity.newIntentEditItem(app, group)).setup().get()
        // and the account is in, so no load of this user's is left to land in the next test
        waitUntil("the place is listed") { names(places, R.id.rv_places_list) == listOf(app.getString(R.string.hint_place_work)) &&
            places.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun anEmptyCustomNameIsRefused() {
        val group = group(signIn("380671120002"))
        val create = Robolectric.buildActivity(CreatePlaceActivity::class.java,
            CreatePlaceActivity.newIntentEditItem(app, group, true)).setup().get()

        rows(create, R.id.rv_create_place_list)[3].performClick()
        val input = dialogButton(R.id.et_input) as EditText
        val next = dialogButton(R.id.btn_done) as Button
        assertFalse(next.isEnabled)
        input.setText("Gym")
        assertTrue(next.isEnabled)
    }

    @Test
    fun placeViewedRenamedMadeDangerousAndRemoved() {
        val uuid = signIn("380671120003")
        val group = group(uuid)
        val place = place(uuid, group, "Office")
        val view = Robolectric.buildActivity(PlaceViewActivity::class.java, PlaceViewActivity.newIntentEditItem(app, group, place)).setup().get()
        waitUntil("the settings load") { rows(view, R.id.rv_place_settings_list).size == 1 }

        shadowOf(view).clickMenuItem(R.id.rename)
        (dialogButton(R.id.et_input) as EditText).setText("Head office")
        dialogButton(R.id.btn_done).performClick()
        waitUntil("the name is saved") { view.supportActionBar?.title == "Head office" }
        view.requireViewById<View>(R.id.btn_dangerous).performClick()
        waitUntil("the place is dangerous") { view.requireViewById<SwitchCompat>(R.id.sw_dangerous).isChecked }
        runBlocking { tracker.loadGroup(uuid, group.id) }
        assertEquals(listOf("Head office" to true), runBlocking { tracker.getPlaceById(place.id) }.map { it.name to it.isDangerous })

        shadowOf(view).clickMenuItem(R.id.remove)
        dialogButton(R.id.btn_done).performClick()
        waitUntil("the place is removed") { view.isFinishing }
        runBlocking { tracker.loadGroup(uuid, group.id) }
        assertTrue(runBlocking { tracker.getPlaceById(place.id) }.isEmpty())
    }

    @Test
    fun placeMovedAndResized() {
        val uuid = signIn("380671120004")
        val group = group(uuid)
        val place = place(uuid, group, "Office")
        val edit = Robolectric.buildActivity(PlaceEditActivity::class.java, PlaceEditActivity.newIntentEditItem(app, group, place)).setup().get()

        drag(edit.supportFragmentManager, LatLng(49.84, 24.03))
        edit.requireViewById<SeekBar>(R.id.seekBar).progress = 1500
        edit.requireViewById<View>(R.id.btn_save).performClick()
        waitUntil("the place is saved") { edit.isFinishing }
        runBlocking { tracker.loadGroup(uuid, group.id) }
        val saved = runBlocking { tracker.getPlaceById(place.id) }.single()
        assertEquals(Triple(49.84, 24.03, 1500), Triple(saved.lat, saved.lng, saved.radius))
    }

    @Test
    fun memberAlertsAreSaved() {
        val admin = signIn("380671120005")
        stub.setSubscription("380671120005", "active", false)
        val group = group(admin)
        val place = place(admin, group, "School")
        val view = Robolectric.buildActivity(PlaceViewActivity::class.java, PlaceViewActivity.newIntentEditItem(app, group, place)).setup().get()
        waitUntil("the settings load") { rows(view, R.id.rv_place_settings_list).size == 1 }

        val row = rows(view, R.id.rv_place_settings_list).single()
        row.requireViewById<View>(R.id.btn_in).performClick()
        row.requireViewById<View>(R.id.btn_out).performClick()
        view.onBackPressedDispatcher.onBackPressed()
        waitUntil("the alerts are saved") { view.isFinishing }
        val settings = runBlocking { tracker.getPlaceSettings(admin, group.id, place.id) as BaseResponse.Success }.value.single()
        assertTrue(settings.trackEnter && settings.trackLeave)
    }

    @Test
    fun theBellUnpaidOrPastThePlansLimitOpensChangeTariffElseTurnsAlertsOn() {
        val uuid = signIn("380671120006")
        val group = group(uuid)
        val home = place(uuid, group, "Home")
        place(uuid, group, "Work")
        val screen = Robolectric.buildActivity(PlacesActivity::class.java, PlacesActivity.newIntentEditItem(app, group)).setup()
        val places = screen.get()
        fun bell(name: String) = rows(places, R.id.rv_places_list).first { it.requireViewById<TextView>(R.id.tv_name).text == name }
            .requireViewById<View>(R.id.btn_bell)
        waitUntil("both places and the account load") {
            names(places, R.id.rv_places_list).size == 2 && places.requireViewById<View>(R.id.progressBar).visibility == View.GONE
        }
        // unpaid: sent to change tariff (a tap before the account is in does nothing); back from there paid
        waitUntil("the bell opens change tariff") {
            bell("Home").performClick()
            shadowOf(places).nextStartedActivity?.component?.className == ChangeTariffActivity::class.java.name
        }
        stub.setSubscription("380671120006", "active", false)
        screen.pause().resume()
        waitUntil("the account reloads") { places.requireViewById<View>(R.id.progressBar).visibility == View.GONE }

        bell("Home").performClick()
        waitUntil("Home's alerts are on") { runBlocking { tracker.getPlaceById(home.id) }.single().isBell &&
            places.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        bell("Work").performClick()
        assertEquals(ChangeTariffActivity::class.java.name, shadowOf(places).nextStartedActivity.component!!.className)
    }
}
