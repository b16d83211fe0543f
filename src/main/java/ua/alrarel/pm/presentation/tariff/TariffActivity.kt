/*
 * Shows a tariff selection screen: a four-page auto-advancing slider with dot indicators, a list
 * of active subscriptions loaded through TariffViewModel, and a button that sends the chosen
 * subscription id and the phone to ConfirmationActivity. onCreate reads the extras and then builds
 * the pager, texts, list, observers and listeners. Each onResume shows the progress bar and
 * requests subscriptions again, and the observer hides it, fills the list and starts the slider.
 * The slider is a Runnable reposted on a main-thread Handler. Page changes come back through
 * pageListener into setCurrentPage, which is the one place that updates currentPage.
 */
package ua.alrarel.pm.presentation.tariff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityTariffBinding
import ua.alrarel.pm.domain.account.enums.EMethod
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.confirmation.ConfirmationActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffFirst
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffFourth
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffSecond
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffThird
import ua.alrarel.pm.utils.AnalyticsManager

class TariffActivity : BaseActivity() {

    private val binding: ActivityTariffBinding by lazy { ActivityTariffBinding.inflate(layoutInflater) }

    private lateinit var viewModel: TariffViewModel

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Guards the slider so only one chain of posted runnables exists; the runnable stops reposting
     * once this becomes false.
     */
    private var isRunningSliderChecker = false
    /**
     * When true, the next slider run only waits one delay instead of moving a page; it is set back
     * to true when the user picks a tariff.
     */
    private var isFirstRunningSliderChecker = true
    /**
     * Mirrors the pager position and is written only by setCurrentPage; the slider reads it to
     * choose the next page.
     */
    private var currentPage: Int = PAGE_0
    private var phone: String = ""
    /**
     * Holds the id of the selected tariff, or -1 while none is selected; goNext refuses to
     * continue while it is -1.
     */
    var subscriptionId: Int = UNSELECTED_SUBSCRIPTION_ID
    var subscription: Subscription? = null
    private var isAllowTrial = false

    private val tariffAdapter: TariffListAdapter = TariffListAdapter()

    companion object {
        private const val TAG = "TariffActivity"
        private const val ALPHA_1 = 1.0f
        private const val ALPHA_07 = 0.7f
        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2
        private const val PAGE_3 = 3
        private const val EXTRA_PHONE = "PHONE"
        private const val EXTRA_TRIAL = "TRIAL"
        private const val UNSELECTED_SUBSCRIPTION_ID = -1

        // Builds the launch intent; the phone extra is required, and the trial flag only changes
        // the button and description texts.
        fun newIntent(context: Context, phone: String, isAllowTrial: Boolean): Intent {
            return Intent(context, TariffActivity::class.java).apply {
                putExtra(EXTRA_PHONE, phone)
                putExtra(EXTRA_TRIAL, isAllowTrial)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_tariff_selection")

        // The extras are read before setContent, because setContent picks its texts from
        // isAllowTrial.
        getIntentExtra()
        // The view model must exist before setObservers subscribes to it and before onResume asks
        // it for subscriptions.
        viewModel = ViewModelProvider(this)[TariffViewModel::class.java]
        setPager()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    private fun getIntentExtra() {
        if (intent.hasExtra(EXTRA_PHONE)) {
            phone = intent.getStringExtra(EXTRA_PHONE).orEmpty()
        } else {
            finish()
        }
        // A phone extra that is present but null or empty also closes the screen.
        if (phone.isEmpty()) {
            finish()
        }
        if (intent.hasExtra(EXTRA_TRIAL)) {
            isAllowTrial = intent.getBooleanExtra(EXTRA_TRIAL, false)
        }
    }

    /**
     * Uses four fixed fragments, so the slider wraps after index 3.
     */
    private fun setPager(): ViewPager2 {
        return binding.apply {
            val listFragments = arrayListOf<Fragment>(
                FragmentTariffFirst(),
                FragmentTariffSecond(),
                FragmentTariffThird(),
                FragmentTariffFourth()
            )
            val adapter = TariffViewPagerAdapter(
                items = listFragments,
                activity = this@TariffActivity
            )
            viewPager.adapter = adapter
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.registerOnPageChangeCallback(pageListener)

            // ViewPager2's first child is its internal RecyclerView, and the edge overscroll
            // effect is turned off on it.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }.viewPager
    }

    /**
     * Moves the pager and makes the dot for the given page fully opaque while dimming the other
     * three, for example page 2 gives iv3 alpha 1.0 and the rest 0.7. Values outside 0 to 3 change
     * nothing, not even currentPage.
     */
    private fun setCurrentPage(page: Int) {
        binding.apply {
            when (page) {
                PAGE_0 -> {
                    viewPager.currentItem = PAGE_0
                    iv1.alpha = ALPHA_1
                    iv2.alpha = ALPHA_07
                    iv3.alpha = ALPHA_07
                    iv4.alpha = ALPHA_07
                    currentPage = PAGE_0
                }

                PAGE_1 -> {
                    viewPager.currentItem = PAGE_1
                    iv1.alpha = ALPHA_07
                    iv2.alpha = ALPHA_1
                    iv3.alpha = ALPHA_07
                    iv4.alpha = ALPHA_07
                    currentPage = PAGE_1
                }

                PAGE_2 -> {
                    viewPager.currentItem = PAGE_2
                    iv1.alpha = ALPHA_07
                    iv2.alpha = ALPHA_07
                    iv3.alpha = ALPHA_1
                    iv4.alpha = ALPHA_07
                    currentPage = PAGE_2
                }

                PAGE_3 -> {
                    viewPager.currentItem = PAGE_3
                    iv1.alpha = ALPHA_07
                    iv2.alpha = ALPHA_07
                    iv3.alpha = ALPHA_07
                    iv4.alpha = ALPHA_1
                    currentPage = PAGE_3
                }
            }
        }
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Both swipes and slider moves reach setCurrentPage here, so the dots and currentPage
            // follow every page change.
            setCurrentPage(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            Log.d(TAG, "state - $state.toString()")
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            Log.d(
                TAG,
                "position = $position positionOffset = $positionOffset positionOffsetPixels = $positionOffsetPixels"
            )
        }
    }

    /**
     * Calls run directly, so the first delay starts at once when the first-run flag is still true.
     */
    private fun startSliderUpdateRepeatingTask() {
        if (isRunningSliderChecker) return

        isRunningSliderChecker = true
        mCheckerSlider.run()
    }

    /**
     * Clears the flag first, so a run that is already executing will not post itself again, and
     * then drops any pending post.
     */
    private fun stopSliderUpdateRepeatingTask() {
        isRunningSliderChecker = false
        handler.removeCallbacks(mCheckerSlider)
    }

    private val mCheckerSlider: Runnable = object : Runnable {
        override fun run() {
            // Ends the chain when a stop happened between the post and this run.
            if (!isRunningSliderChecker) return

            //first iteration only waits one slider delay
            if (isFirstRunningSliderChecker) {
                isFirstRunningSliderChecker = false
                handler.postDelayed(this, Common.updateTariffSlider)
                return
            }

            //second+ iteration moves to the next page, wrapping to the first
            val adapter = binding.viewPager.adapter
            if (adapter != null) {
                // With four pages itemCount - 1 is 3: from page 3 the slider goes back to 0, and
                // from page 1 it goes to 2. currentPage is then updated by the page callback.
                if (adapter.itemCount - 1 == currentPage) {
                    currentPage = 0
                    binding.viewPager.setCurrentItem(currentPage, true)
                } else {
                    binding.viewPager.setCurrentItem(currentPage + 1, true)
                }
            }
            // Reposts itself, so the slider keeps advancing every Common.updateTariffSlider
            // milliseconds until it is stopped.
            handler.postDelayed(this, Common.updateTariffSlider)
        }
    }

    /**
     * The list area stays hidden until subscriptions load successfully.
     */
    private fun setContent() {
        binding.apply {
            if (isAllowTrial) {
                btnBegin.text = getString(R.string.button_trial_begin)
                tvDescription.text = getString(R.string.subscription_description)
            } else {
                btnBegin.text = getString(R.string.button_continue)
                tvDescription.text = getString(R.string.subscription_description_2)

            }
            nestedScrollView.visibility = View.GONE
        }
    }

    /**
     * Caps the recycled view pool separately for the enabled and disabled row types.
     */
    private fun setAdapter() {
        binding.rvSubscription.apply {
            adapter = tariffAdapter
            recycledViewPool.setMaxRecycledViews(
                TariffListAdapter.VIEW_TYPE_ENABLED,
                TariffListAdapter.MAX_VIEWS_SIZE
            )
            recycledViewPool.setMaxRecycledViews(
                TariffListAdapter.VIEW_TYPE_DISABLED,
                TariffListAdapter.MAX_VIEWS_SIZE
            )
        }

        setupAdapterClickListener()
    }

    /**
     * Selection is single: every item's isDefault is cleared and then set only on the items whose
     * id matches the clicked one. The flags change in place on the adapter's items, so each
     * changed row is redrawn by its own notifyItemChanged call.
     */
    private fun setupAdapterClickListener() {
        tariffAdapter.onTariffItemClickListener = { subscriptionChecked ->
            tariffAdapter.currentList.forEachIndexed { indexWasChecked, subscriptionWasChecked ->
                if (subscriptionWasChecked.isDefault) {
                    subscriptionWasChecked.isDefault = false
                    tariffAdapter.notifyItemChanged(indexWasChecked)
                }
            }

            tariffAdapter.currentList.forEachIndexed { indexChecked, subscriptionChecked1 ->
                if (subscriptionChecked1.id == subscriptionChecked.id) {
                    // The selection is stored both as an id, which goNext checks, and as an
                    // object, which the start button's analytics event uses.
                    subscriptionChecked1.isDefault = true
                    subscriptionId = subscriptionChecked1.id
                    subscription = subscriptionChecked1
                    tariffAdapter.notifyItemChanged(indexChecked)
                }
            }

            //сбрасываем слайдер на самое начало
            stopSliderUpdateRepeatingTask()
            isFirstRunningSliderChecker = true
            binding.viewPager.setCurrentItem(PAGE_0, true)
            startSliderUpdateRepeatingTask()
        }
    }

    /**
     * Hides the progress bar on every response, whether it succeeded or failed.
     */
    private fun setObservers() {
        binding.apply {
            viewModel.subscription.observe(this@TariffActivity) { response ->
                progressBar.root.visibility = View.GONE

                when (response) {
                    is BaseResponse.Success -> {
                        // Only active subscriptions are shown. For example, active ids 3, 1 and 2
                        // are listed as 1, 2 and 3.
                        val filteredSubscriptions = response.value.filter { subscription ->
                            subscription.isActive
                        }.toMutableList()
                        if (filteredSubscriptions.size > 1) {
                            filteredSubscriptions.sortBy { it.id }
                        }
                        // When several items are marked default, the last one in id order wins.
                        // When none is marked, any earlier selection is kept.
                        filteredSubscriptions.forEach {
                            if (it.isDefault) {
                                subscriptionId = it.id
                                subscription = it
                            }
                        }
                        tariffAdapter.submitList(filteredSubscriptions)
                        nestedScrollView.visibility = View.VISIBLE
                        // Starts the slider only after a successful load; on later reloads the
                        // running flag makes this call do nothing.
                        startSliderUpdateRepeatingTask()
                    }
                    is BaseResponse.Failure -> {
                        // A logout error has its own dialog, and any other failure offers a retry
                        // that runs the same request again.
                        when (response.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(
                                title = response.failure.title,
                                description = response.failure.description
                            )

                            else -> {
                                DialogYesNo.Builder(this@TariffActivity)
                                    .title(response.failure.title)
                                    .description(response.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(repeatListener)
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Retry asks for the subscriptions again, and its result comes back through the same observer.
     * Cancel leaves the list hidden.
     */
    internal val repeatListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() = viewModel.getSubscriptions()
        override fun onClickCancel() {}
    }

    private fun setListeners() {
        binding.apply {
            btnBack.setOnClickListener { finish() }

            // Disables the button and shows the progress bar before goNext, so repeated taps
            // cannot start ConfirmationActivity twice.
            btnBegin.setOnClickListener {
                btnBegin.isEnabled = false
                progressBar.root.visibility = View.VISIBLE
                // The analytics event carries the selected tariff's name and price, and it is sent
                // only when a subscription object is set.
                subscription?.let {
                    val bundle = Bundle().apply {
                        putString("PARAM", it.name)
                        putString("VALUE", it.price)
                    }
                    AnalyticsManager.sendScreenViewEvent(
                        this@TariffActivity,
                        "ft_btn_start",
                        bundle
                    )

                }
                goNext()
            }
        }
    }

    private fun goNext() {
        // With no selection, the button and progress bar are restored and a dialog asks the user
        // to pick a plan.
        if (subscriptionId == UNSELECTED_SUBSCRIPTION_ID) {
            setNextEnable()
            DialogYes.Builder(this)
                .title(getString(R.string.tariff_no_pick_plan))
                .description(getString(R.string.tariff_pick_your_plan_to_continue))
                .buttonOk(getString(R.string.button_ok))
                .show()
            return
        }
        // The button stays disabled and the progress bar visible after this call. onResume
        // restores them when the user comes back.
        startActivity(
            ConfirmationActivity.newIntent(
                context = this,
                phone = phone,
                method = EMethod.OMNICELL.method,
                subscriptionId = subscriptionId
            )
        )
    }

    private fun setNextEnable() {
        binding.apply {
            btnBegin.isEnabled = true
            progressBar.root.visibility = View.GONE
        }
    }

    /**
     * Stops the slider while the screen is not in the foreground. It starts again after the next
     * successful load.
     */
    override fun onPause() {
        super.onPause()
        stopSliderUpdateRepeatingTask()
    }

    override fun onResume() {
        super.onResume()
        // Undoes the disabled state left by a tap on the start button, then reloads the
        // subscriptions with the progress bar showing.
        binding.btnBegin.isEnabled = true
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.getSubscriptions()
    }

    /**
     * Removes slider callbacks from the handler before the activity is torn down.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(mCheckerSlider)
        super.onDestroy()
    }
}
