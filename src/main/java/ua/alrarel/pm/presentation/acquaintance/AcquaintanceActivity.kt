/*
 * Runs a four-page onboarding pager with a row of four indicator views, logs analytics events for
 * button taps and page changes, and opens AuthorizationActivity when the user finishes or skips.
 * Swipes reach setCurrentPage through pageListener and the NEXT button calls it directly, so
 * currentPage and the indicator alphas are set in one place. On creation the activity also watches
 * the ViewModel's notification setting flow. When it sees the flag off, it writes the flag as on
 * and schedules exact wake-up alarms at 20:00 on the second, fifth and tenth day from now.
 */
package ua.alrarel.pm.presentation.acquaintance

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.databinding.ActivityAcquaintanceBinding
import ua.alrarel.pm.presentation.acquaintance.fragment.FragmentAcquaintanceFifth
import ua.alrarel.pm.presentation.acquaintance.fragment.FragmentAcquaintanceFirst
import ua.alrarel.pm.presentation.acquaintance.fragment.FragmentAcquaintanceFourth
import ua.alrarel.pm.presentation.acquaintance.fragment.FragmentAcquaintanceThird
import ua.alrarel.pm.presentation.authorization.AuthorizationActivity
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.services.AlarmReceiverAfter10Days
import ua.alrarel.pm.presentation.services.AlarmReceiverAfter2Days
import ua.alrarel.pm.presentation.services.AlarmReceiverAfter5Days
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.NotifyAfterRegistration
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar

class AcquaintanceActivity : BaseActivity() {
    /**
     * Created on first access, which is the setContentView call, then reused, so every later
     * binding access works on the same view tree.
     */
    private val binding by lazy { ActivityAcquaintanceBinding.inflate(layoutInflater) }

    // ViewModel
    private val viewModel by lazy { ViewModelProvider(this)[AcquaintanceViewModel::class.java] }

    // Current page
    private var currentPage = 0

    /* Base overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The pager and its adapter come before the listeners, since a NEXT tap moves the pager
        // through setCurrentPage.
        setPager()
        setListeners()
        // Collection starts here, so the stored notification flag is read, and alarms may be
        // scheduled, while the activity is being created.
        setObservers()
    }

    // Keeps the page indicators in sync with swipes
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Called for swipes and for programmatic moves alike, so routing through
            // setCurrentPage keeps currentPage and the indicators matching the visible page.
            setCurrentPage(position)
        }
    }

    private fun setPager() {
        // Fragments for pager
        val fragmentList = arrayListOf<Fragment>(
            FragmentAcquaintanceFirst(),
            FragmentAcquaintanceThird(),
            FragmentAcquaintanceFourth(),
            FragmentAcquaintanceFifth()
        )
        // The list order fixes page indexes 0 to 3, which setCurrentPage and the NEXT handler rely
        // on.
        val adapter = AcquaintanceViewPagerAdapter(
            items = fragmentList,
            activity = this
        )
        binding.apply {
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(pageListener)
        }
    }

    private fun setListeners() {
        binding.apply {
            // Listen to button NEXT
            btnNext.setOnClickListener {
                // Sent on every tap, before the page changes.
                AnalyticsManager.sendScreenViewEvent(this@AcquaintanceActivity, EVENT_ID_BTN_NEXT)
                // Each tap advances one page, e.g. from 2 to 3, and a tap on page 3 leaves
                // onboarding instead. Any other value matches no branch, so the tap only logs the
                // event.
                when(currentPage) {
                    0 -> {
                        setCurrentPage(1)
                    }
                    1 -> {
                        setCurrentPage(2)
                    }
                    2 -> {
                        setCurrentPage(3)
                    }
                    3 -> {
                        goNext()
                    }
                }
            }

            // Listen to button SKIP
            btnSkip.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@AcquaintanceActivity, EVENT_ID_BTN_SKIP)
                // Goes straight to authorization from any page, without touching currentPage.
                goNext()
            }
        }
    }

    /* Internal methods */
    private fun setCurrentPage(page: Int) {
        binding.apply {
            // Indicator i is lit at alpha 1 when i is at most page+1 and dimmed to 0.3 otherwise,
            // so page 2 lights view1 to view3. Values outside 0..3 change nothing.
            when(page) {
                0 -> {
                    // For calls from the NEXT button this is what moves the pager; for swipes the
                    // pager is already on this page.
                    viewPager.setCurrentItem(0)
                    view1.alpha = 1f
                    view2.alpha = 0.3f
                    view3.alpha = 0.3f
                    view4.alpha = 0.3f
                    // currentPage is assigned only inside this method.
                    currentPage = 0
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceActivity, EVENT_ID_PAGE_1)
                }
                1 -> {
                    viewPager.setCurrentItem(1)
                    view1.alpha = 1f
                    view2.alpha = 1f
                    view3.alpha = 0.3f
                    view4.alpha = 0.3f
                    currentPage = 1
                    // Index 0 logs EVENT_ID_PAGE_1 and indexes 1 to 3 log the _3, _4 and _5
                    // events.
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceActivity, EVENT_ID_PAGE_3)
                }
                2 -> {
                    viewPager.setCurrentItem(2)
                    view1.alpha = 1f
                    view2.alpha = 1f
                    view3.alpha = 1f
                    view4.alpha = 0.3f
                    currentPage = 2
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceActivity, EVENT_ID_PAGE_4)
                }
                3 -> {
                    viewPager.setCurrentItem(3)
                    view1.alpha = 1f
                    view2.alpha = 1f
                    view3.alpha = 1f
                    view4.alpha = 1f
                    currentPage = 3
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceActivity, EVENT_ID_PAGE_5)
                }
            }
        }
    }

    private fun goNext() {
        // Shared exit for NEXT on the last page and for SKIP.
        startActivity(Intent(this, AuthorizationActivity::class.java))
    }

    /* Set observers */
    private fun setObservers() {
        // Being a StateFlow, it delivers its current value at once, then each later change.
        // Collection runs in lifecycleScope and ends when the activity is destroyed.
        viewModel.notifyAfterRegistrationSettings
            .onEach {
                // Only an off flag schedules alarms. Writing it as on lets the stored value flow
                // back as on, so later emissions skip scheduling.
                if (!it.isNotifyOn) {
                    viewModel.setNotifyAfterRegistrationSettings(
                        NotifyAfterRegistration(isNotifyOn = true)
                    )
                    // Runs right away, without waiting for the write launched above to finish.
                    setAlarms()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun setAlarms() {
        // The three alarms differ only in day offset and receiver class.
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    private fun setAlarm2Day() {
        val alarmManager: AlarmManager =
            getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        // Adds whole calendar days, then pins the clock to 20:00:00. E.g. Monday 09:15:42 gives
        // Wednesday 20:00:00, with the milliseconds kept from the current time.
        calendar.add(Calendar.DATE, 2)
        calendar.set(Calendar.HOUR_OF_DAY, 20)
        calendar.set(Calendar.MINUTE, 0)
        calendar[Calendar.SECOND] = 0
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be set; immutable keeps
        // the wrapped intent from being altered when the alarm fires it.
        val pendingIntent: PendingIntent = PendingIntent
            .getBroadcast(
                this,
                100,
                AlarmReceiverAfter2Days.newIntent(this),
                PendingIntent.FLAG_IMMUTABLE
            )

        // From Android 12 exact alarms need a user-granted permission. When canScheduleExactAlarms
        // is false, no alarm is set and nothing else runs in its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                // RTC_WAKEUP takes wall-clock time and wakes the device, and the AllowWhileIdle
                // variant also fires during Doze.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            // Below Android 12 no permission check is made, but this alarm may be deferred while
            // the device is idle.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    private fun setAlarm5Day() {
        val alarmManager: AlarmManager =
            getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        // Same scheme, offset five days, so Monday 09:15 gives Saturday 20:00:00.
        calendar.add(Calendar.DATE, 5)
        calendar.set(Calendar.HOUR_OF_DAY, 20)
        calendar.set(Calendar.MINUTE, 0)
        calendar[Calendar.SECOND] = 0
        val pendingIntent: PendingIntent = PendingIntent
            .getBroadcast(
                this,
                100,
                AlarmReceiverAfter5Days.newIntent(this),
                PendingIntent.FLAG_IMMUTABLE
            )

        // Same Android 12 gate: without exact-alarm permission this reminder is not scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    private fun setAlarm10Day() {
        val alarmManager: AlarmManager =
            getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        // Ten days ahead, so Monday gives Thursday of the following week at 20:00:00.
        calendar.add(Calendar.DATE, 10)
        calendar.set(Calendar.HOUR_OF_DAY, 20)
        calendar.set(Calendar.MINUTE, 0)
        calendar[Calendar.SECOND] = 0
        val pendingIntent: PendingIntent = PendingIntent
            .getBroadcast(
                this,
                100,
                AlarmReceiverAfter10Days.newIntent(this),
                PendingIntent.FLAG_IMMUTABLE
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /* Constant */
    companion object {
        /**
         * Screen-view event identifiers. The button ones fire on every tap, the page ones each
         * time setCurrentPage accepts a page.
         */
        private const val EVENT_ID_BTN_SKIP = "ft_btn_skip_onbording"
        private const val EVENT_ID_BTN_NEXT = "ft_btn_next_onbording"
        private const val EVENT_ID_PAGE_1 = "ft_onbord_1"
        private const val EVENT_ID_PAGE_3 = "ft_onbord_3"
        private const val EVENT_ID_PAGE_4 = "ft_onbord_4"
        private const val EVENT_ID_PAGE_5 = "ft_onbord_5"
    }
}
