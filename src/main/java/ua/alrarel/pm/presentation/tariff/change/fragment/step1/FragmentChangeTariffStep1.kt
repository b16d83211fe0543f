/*
 * Runs the first step of changing a tariff: a four-page slide pager that advances itself on a
 * main-thread timer, and a list of subscriptions the user picks from. Each onResume that is not a
 * return from the SMS app loads the account through the view model. The account observer then asks
 * for subscriptions, and the subscription observer decides which tariffs to show based on the
 * account's status. The begin button either navigates to step two or confirms and opens an SMS
 * app. Coming back from that app shows a done dialog that closes the activity. The slider flags
 * and currentPage are shared by the timer runnable, the page callback, the tariff click listener
 * and the lifecycle methods.
 */
package ua.alrarel.pm.presentation.tariff.change.fragment.step1

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.FragmentChangeTariffStep1Binding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesImage
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.tariff.TariffListAdapter
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffViewPagerAdapter
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffFirst
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffFourth
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffSecond
import ua.alrarel.pm.presentation.tariff.fragment.FragmentTariffThird
import ua.alrarel.pm.utils.AnalyticsManager

class FragmentChangeTariffStep1 : Fragment() {

    // holder
    private var _binding: FragmentChangeTariffStep1Binding? = null
    /**
     * Throws outside the view's lifetime, meaning before onCreateView or after onDestroyView
     * clears _binding. The slider runnable and the dialog callbacks read it, so they must not run
     * after the view is destroyed.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentChangeTariffStep1Binding is null")

    /**
     * The handler is bound to the main looper, so the slider runnable changes the pager on the UI
     * thread. It is created on first use.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * While true, the next run of mCheckerSlider only reschedules itself without turning the page,
     * so the first slide change comes a full delay after a start or restart.
     */
    private var isFirstRunningSliderChecker = true
    /**
     * Guards startSliderUpdateRepeatingTask against posting a second chain of callbacks. The
     * runnable also checks it and ends its chain once it is false.
     */
    private var isRunningSliderChecker: Boolean = false

    // pager
    private var currentPage = 0
    /**
     * Set after the SMS app is launched. onResume reads it to choose between showing the done
     * dialog and reloading the account.
     */
    private var isSmsIntentOpen = false

    // data
    internal lateinit var viewModel: ChangeTariffStep1ViewModel
    /**
     * Selection lives in each item's isDefault flag, which the begin button and the done dialog
     * read back from currentList.
     */
    internal val tariffAdapter = TariffListAdapter()
    /**
     * Stays null until the first successful account load. Until then the begin button does
     * nothing.
     */
    internal var userAccount: UserAccount? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeTariffStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_change_tariff")
        // The view model is scoped to this fragment. The observers are registered here, before
        // onResume calls loadAccount, so the first result is not missed.
        viewModel = ViewModelProvider(this).get(ChangeTariffStep1ViewModel::class.java)

        setPager()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    /**
     * Методы установки компонентов
     */
    private fun setPager(): ViewPager2 {
        with(binding) {
            // There are four fixed pages. The timer wraps using the adapter's itemCount, but
            // setCurrentPage only highlights indicators for indexes 0 to 3.
            val fragments: ArrayList<Fragment> = arrayListOf(
                FragmentTariffFirst(),
                FragmentTariffSecond(),
                FragmentTariffThird(),
                FragmentTariffFourth()
            )
            val pagerAdapter = ChangeTariffViewPagerAdapter(fragments, this@FragmentChangeTariffStep1)

            return viewPager.apply {
                adapter = pagerAdapter
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // pageListener is a property initialized when the fragment is constructed, so it
                // already exists when onViewCreated reaches this call.
                registerOnPageChangeCallback(pageListener)
                (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Every selection, from a swipe or from the timer, goes through here. This keeps
            // currentPage in step with the pager, so the timer advances from wherever the user
            // swiped to.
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
     * Gives the indicator matching the page full alpha and dims the other three to 0.7, then
     * stores the page. Any position outside 0 to 3 changes nothing.
     */
    private fun setCurrentPage(page: Int) {
        with(binding) {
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

    internal fun startSliderUpdateRepeatingTask() {
        // A second start while a chain is already scheduled returns early, so the slides never
        // advance at double speed.
        if (isRunningSliderChecker) return
        isRunningSliderChecker = true
        // Runs immediately. Because isFirstRunningSliderChecker is normally true at this point,
        // this call only schedules the first real advance.
        mCheckerSlider.run()
    }

    private fun stopSliderUpdateRepeatingTask() {
        // Clearing the flag first makes a callback that still fires end its chain, and
        // removeCallbacks drops the one already pending.
        isRunningSliderChecker = false
        handler.removeCallbacks(mCheckerSlider)
    }

    private fun setContent() {
        with(binding) {
            // The button stays disabled and the list hidden until the subscription observer finds
            // something to show.
            btnBegin.isEnabled = false
            nestedScrollView.isVisible = false
        }
    }

    private fun setAdapter() {
        binding.rvSubscription.apply {
            adapter = tariffAdapter
            // The pool is sized separately for the adapter's enabled and disabled item types.
            recycledViewPool.setMaxRecycledViews(TariffListAdapter.VIEW_TYPE_ENABLED, TariffListAdapter.MAX_VIEWS_SIZE)
            recycledViewPool.setMaxRecycledViews(TariffListAdapter.VIEW_TYPE_DISABLED, TariffListAdapter.MAX_VIEWS_SIZE)
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        // Keeps a single selection by mutating items in place. Because submitList is not called
        // again, each changed row is rebound with notifyItemChanged. For example, with ids
        // [3,5,7], 3 selected and 7 tapped, rows 0 and 2 are rebound.
        tariffAdapter.onTariffItemClickListener = {
            for ((index, item) in tariffAdapter.currentList.withIndex()) {
                if (item.isDefault) {
                    item.isDefault = false
                    tariffAdapter.notifyItemChanged(index)
                }
            }

            for ((index, item) in tariffAdapter.currentList.withIndex()) {
                // Matching is by id, so every item sharing the tapped id becomes selected.
                if (item.id == it.id) {
                    item.isDefault = true
                    tariffAdapter.notifyItemChanged(index)
                }
            }

            // restart
            stopSliderUpdateRepeatingTask()
            isFirstRunningSliderChecker = true
            binding.viewPager.setCurrentItem(0, true)
            startSliderUpdateRepeatingTask()
        }
    }

    /**
     * Методы установки наблюдателей
     */
    private fun setObservers() {
        with(binding) {

            // On success the account is stored before getSubscriptions is called, so userAccount
            // is already set when the subscription observer runs.
            viewModel.isLoadAccount.observe(viewLifecycleOwner) {
                when (it) {
                    is BaseResponse.Success -> {
                        userAccount = it.value
                        viewModel.getSubscriptions()
                    }
                    is BaseResponse.Failure -> {
                        when (it.failure.type) {
                            // LOGOUT errors go to the activity's logout dialog. Other errors offer
                            // Retry, which repeats loadAccount, or Cancel, which closes the
                            // activity.
                            BaseErrorResponse.EError.LOGOUT -> {
                                (requireActivity() as BaseActivity)
                                    .showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                DialogYesNo.Builder(requireActivity())
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(
                                        object : DialogYesNo.OnClickListener {
                                            override fun onClickOk() {
                                                viewModel.loadAccount()
                                            }

                                            override fun onClickCancel() {
                                                requireActivity().finish()
                                            }
                                        }
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }

            viewModel.subscription.observe(viewLifecycleOwner) {
                // The progress bar is hidden on both success and failure.
                progressBar.root.isVisible = false
                when (it) {
                    is BaseResponse.Success -> {
                        val items = it.value
                            .filterIndexed { _, subscription -> subscription.isActive }
                            .toMutableList()

                        // Sorting by ascending id sets both the list order and which tariff gets
                        // preselected. For example, active ids [9,2,5] become [2,5,9].
                        if (items.size > 1) items.sortBy { subscription -> subscription.id }

                        // If nothing is active or no account is loaded, the button stays disabled
                        // and the list stays hidden.
                        if (items.isNotEmpty() && userAccount != null) {

                            when (userAccount!!.status) {
                                // у пользователя нет активного тарифа
                                ESubscriptionStatus.DEACTIVATED -> {
                                    // показываем все активные тарифы
                                    tariffAdapter.submitList(items)
                                    // This branch marks no item itself, so the begin button acts
                                    // only once some item has isDefault set.
                                    binding.btnBegin.isEnabled = true
                                    nestedScrollView.isVisible = true
                                    startSliderUpdateRepeatingTask()
                                }
                                else -> {
                                    // находим основной тариф
                                    val basicSubscription =
                                        items
                                            .filterIndexed { _, subscription -> subscription.id == userAccount!!.subscriptionId }
                                            .firstOrNull()

                                    // If the account's current subscription is not among the
                                    // active ones, nothing is shown.
                                    if (basicSubscription != null) {
                                        // находим тарифы с большим весом, чем у основного
                                        val relocatedSubscriptions =
                                            items
                                                .filterIndexed { _, subscription -> subscription.weight > basicSubscription.weight }

                                        if (relocatedSubscriptions.isNotEmpty()) {
                                            // отмечаем первый тариф и показываем список
                                            relocatedSubscriptions.first().isDefault = true
                                            tariffAdapter.submitList(relocatedSubscriptions)
                                            binding.btnBegin.isEnabled = true
                                            nestedScrollView.isVisible = true
                                            startSliderUpdateRepeatingTask()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is BaseResponse.Failure -> {
                        // Same handling as the account failure, except that Retry repeats
                        // getSubscriptions.
                        when (it.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> {
                                (requireActivity() as BaseActivity)
                                    .showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                DialogYesNo.Builder(requireActivity())
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(
                                        object : DialogYesNo.OnClickListener {
                                            override fun onClickOk() {
                                                viewModel.getSubscriptions()
                                            }

                                            override fun onClickCancel() {
                                                requireActivity().finish()
                                            }
                                        }
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Методы установки слушателей
     */
    private fun setListeners() {
        with(binding) {
            btnBack.setOnClickListener { requireActivity().finish() }

            btnBegin.setOnClickListener {
                // Uses the first selected item. If nothing is selected or no account is loaded,
                // the click does nothing.
                userAccount?.let { account ->
                    val subscriptionList = tariffAdapter.currentList
                        .filterIndexed { _, subscription -> subscription.isDefault }

                    if (subscriptionList.isNotEmpty()) {
                        // The button and progress bar are locked here, and every branch below
                        // unlocks them again.
                        btnBegin.isEnabled = false
                        progressBar.root.isVisible = true

                        val subscription = subscriptionList.first()

                        when(account.status) {
                            // у пользователя нет активного тарифа
                            ESubscriptionStatus.DEACTIVATED -> {
                                // переходим на второй шаг
                                findNavController().navigate(
                                    FragmentChangeTariffStep1Directions
                                        .actionChangeTariffStep1ToChangeTariffStep2(
                                            account,
                                            subscription
                                        )
                                )
                                // Unlocking right after navigate leaves the button usable when the
                                // user comes back to this step.
                                binding.btnBegin.isEnabled = true
                                progressBar.root.isVisible = false
                            }

                            // показываем подтверждение и отправляем запрос по смс
                            else -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    requireActivity(),
                                    "ft_upg_plan_confirm"
                                )

                                val tariffName = subscriptionList.first().name
                                val tariffPrice = subscriptionList.first().price
                                // A missing activation code or short number becomes an empty
                                // string, both in the dialog text and in the SMS.
                                val code = subscriptionList.first().activationCode.orEmpty()
                                val number = subscriptionList.first().shortNumber.orEmpty()

                                DialogYesNo.Builder(requireActivity())
                                    .title(getString(R.string.dialog_change_tariff_title, tariffName, tariffPrice))
                                    .description(getString(R.string.dialog_change_tariff_description, code, number))
                                    .buttonOk(getString(R.string.button_confirm))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(
                                        object : DialogYesNo.OnClickListener {
                                            override fun onClickOk() {
                                                AnalyticsManager.sendScreenViewEvent(
                                                    requireActivity(),
                                                    "ft_btn_upg_plan_confirm"
                                                )
                                                // Opening SMS sets isSmsIntentOpen. The done dialog
                                                // appears only in onResume, once the user returns
                                                // from the messaging app.
                                                openSmsIntentForResult(number, code)
                                                binding.btnBegin.isEnabled = true
                                                progressBar.root.isVisible = false
                                            }

                                            override fun onClickCancel() {
                                                // Cancelling only unlocks the screen, and the
                                                // selection stays as it was.
                                                binding.btnBegin.isEnabled = true
                                                progressBar.root.isVisible = false
                                            }
                                        }
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Вспомогательные методы
     */
    internal fun openSmsIntentForResult(number: String, code: String) {
        // An smsto URI with ACTION_SENDTO addresses the short number, and the sms_body extra
        // pre-fills the code as the message text.
        val smsIntent = Uri.parse("smsto:$number").let { Intent(Intent.ACTION_SENDTO, it) }
        smsIntent.putExtra("sms_body", code)
        smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(smsIntent)
        // The flag is set only after startActivity returns, so the next onResume treats this as a
        // return from SMS.
        isSmsIntentOpen = true
    }

    /**
     * Overrides
     */
    override fun onPause() {
        super.onPause()
        // Pausing stops the timer so no page turns happen off screen. It is restarted either in
        // the SMS branch of onResume or by the subscription observer after the reload.
        stopSliderUpdateRepeatingTask()
    }

    override fun onResume() {
        super.onResume()
        // после возврата из смс показываем диалоговое окно и закрываем экран

        if (isSmsIntentOpen) {
            AnalyticsManager.sendScreenViewEvent(
                requireActivity(),
                "ft_upg_request_send"
            )
            // The slider is restarted here because this branch does not reload the account. The
            // flag is cleared so that later resumes reload normally.
            startSliderUpdateRepeatingTask()
            isSmsIntentOpen = false

            // The dialog cannot be dismissed by touching outside it. Its only button logs the
            // selected tariff's name, if there is one, and closes the activity.
            DialogYesImage.Builder(requireActivity())
                .imageResource(R.drawable.image_hand_ok)
                .title(getString(R.string.dialog_change_tariff_done_title))
                .description(getString(R.string.dialog_change_tariff_done_description))
                .buttonOk(getString(R.string.button_ok))
                .closeOnTouchOutside(false)
                .listener(
                    object : DialogYesImage.OnClickListener {
                        override fun onClickOk() {
                            val tariffName =
                                tariffAdapter.currentList.filterIndexed { _, subscription -> subscription.isDefault }
                                    .firstOrNull()

                            if (tariffName != null) {
                                val bundle = Bundle().apply {
                                    putString("PARAM", tariffName.name)
                                }
                                AnalyticsManager
                                    .sendScreenViewEvent(
                                        requireActivity(),
                                        "ft_btn_upg_request",
                                        bundle
                                    )
                            }
                            requireActivity().finish()
                        }
                    }
                )
                .show()
        } else {
            // Every other resume, including the first, shows progress and reloads the account.
            // That chains into a fresh subscription request, which rebuilds the list.
            binding.progressBar.root.isVisible = true
            viewModel.loadAccount()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending slider callbacks are dropped before _binding is cleared, because the runnable
        // reads binding.
        handler.removeCallbacksAndMessages(mCheckerSlider)
        viewModelStore.clear()
        // Clearing _binding makes any later access to binding throw instead of touching a
        // destroyed view.
        _binding = null
    }

    /**
     * Сompanion
     */
    companion object {
        private const val TAG = "FragmentChangeTariffStep1"
        /**
         * The page indexes match the four fragments built in setPager and the four indicator
         * images.
         */
        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2
        private const val PAGE_3 = 3
        private const val ALPHA_1 = 1.0f
        /**
         * Unselected indicators are drawn at this alpha, and the selected one at ALPHA_1.
         */
        private const val ALPHA_07 = 0.7f
    }

    /**
     * Синглы
     */
    private val mCheckerSlider: Runnable = object : Runnable {
        override fun run() {
            // Returning without reposting ends the chain. This is how
            // stopSliderUpdateRepeatingTask takes effect on a callback that is already running.
            if (!isRunningSliderChecker) return

            if (isFirstRunningSliderChecker) {
                isFirstRunningSliderChecker = false
                handler.postDelayed(
                    this, // Runnable который хотим запустить
                    Common.updateTariffSlider // задержка между запусками
                )
                return
            }

            // The slider wraps around at the last page. With four pages and currentPage 3, it goes
            // to 0. With currentPage 1, it moves to 2, and onPageSelected then stores 2. If the
            // pager has no adapter, only the reschedule happens.
            binding.viewPager.adapter?.let { pagerAdapter ->
                if (pagerAdapter.itemCount - 1 == currentPage) {
                    currentPage = 0
                    binding.viewPager.setCurrentItem(currentPage, true)
                } else {
                    binding.viewPager.setCurrentItem(currentPage + 1, true)
                }
            }

            // The slider reschedules itself after each advance, spaced by
            // Common.updateTariffSlider, for as long as isRunningSliderChecker stays true.
            handler.postDelayed(
                this, // Runnable который хотим запустить
                Common.updateTariffSlider // задержка между запусками
            )
        }
    }

}
