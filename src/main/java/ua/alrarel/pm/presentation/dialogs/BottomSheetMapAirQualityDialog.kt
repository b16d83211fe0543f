/*
 * Shows one air-quality reading in a bottom sheet, then asks a view model for a fresh copy of that
 * reading and redraws when it arrives. newInstance builds the sheet and puts the reading into
 * arguments. onViewCreated makes the sheet container transparent, opens it expanded and starts a
 * fading window background. It then restores the reading and calls setContent, setListeners,
 * setObservers and the view-model request, in that order. A successful response replaces the held
 * reading, refills every view and calls the listener; a failure is only logged.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.BottomsheetMapAirQualityLayoutBinding
import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.dialogs.viewmodel.MapAirQualityViewModel
import ua.alrarel.pm.presentation.view.airqualityprogress.CustomProgressBar
import ua.alrarel.pm.presentation.view.airqualityprogress.ProgressItem
import ua.alrarel.pm.utils.DateFormatterHelper
import ua.alrarel.pm.utils.GeocoderHelper

class BottomSheetMapAirQualityDialog() : BottomSheetDialogFragment() {

    /**
     * Read only by show. A sheet rebuilt through the no-argument constructor leaves this null.
     */
    private var activity: Activity? = null
    private var airQuality: AirQuality? = null
    /**
     * Called once after each successful refresh, after the views have been refilled.
     */
    var listener: OnUpdateListener? = null

    /**
     * Reached only through newInstance. The activity and listener are held as plain fields; the
     * reading also goes into arguments, where a restored sheet reads it back, and the host sets a
     * restored sheet's listener again.
     */
    private constructor(
        activity: Activity?,
        airQuality: AirQuality?,
        listener: OnUpdateListener?
    ) : this() {
        this.activity = activity
        this.airQuality = airQuality
        this.listener = listener
    }

    companion object {

        private const val TAG = "BottomSheetMapAirQualityDialog"
        private const val EXTRA_AIR_QUALITY = "extra_air_quality"

        /**
         * Returns the base fragment type. The reading goes both into the private field and into
         * the arguments bundle.
         */
        fun newInstance(
            activity: Activity?,
            airQuality: AirQuality?,
            listener: OnUpdateListener?
        ): BottomSheetDialogFragment {
            return BottomSheetMapAirQualityDialog(activity, airQuality, listener).apply {
                arguments = Bundle().apply { putParcelable(EXTRA_AIR_QUALITY, airQuality) }
            }
        }
    }

    private lateinit var viewModel: MapAirQualityViewModel
    private lateinit var binding: BottomsheetMapAirQualityLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetMapAirQualityLayoutBinding.inflate(inflater, container, false)
        // The provider is keyed to this fragment, so the view model and its pending request belong
        // to this sheet rather than to the host.
        viewModel = ViewModelProvider(this).get(MapAirQualityViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the tint and the colour of the sheet container, so only the inflated layout's own
        // background is drawn.
        val parent = view.parent as View
        parent.apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        val behavior = BottomSheetBehavior.from(parent)

        // Expanded together with skipCollapsed, a drag downward hides the sheet instead of
        // stopping at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        // The height of R.id.root is only measured after the dialog has laid out, so peekHeight is
        // set when the dialog shows. The layout request on the grandparent makes the new peek take
        // effect.
        dialog?.setOnShowListener {
            val dialogFromList = it as BottomSheetDialog
            val bottomSheet = dialog?.findViewById<View>(R.id.root)
            if (bottomSheet != null) {
                dialogFromList.behavior.peekHeight = bottomSheet.height
                bottomSheet.parent.parent.requestLayout()
            }
        }

        val window = dialog?.window
        if (window != null) {
            // The drawable resource must be a TransitionDrawable, or this cast throws. The
            // background then cross-fades over 500 ms.
            val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.dialog_background_transition_transparent,
                null
            ) as TransitionDrawable
            drawable.isCrossFadeEnabled = true
            window.setBackgroundDrawable(drawable)
            drawable.startTransition(500)
        }

        // A restored sheet has no reading in its field and takes it from its arguments.
        airQuality = airQuality ?: arguments?.getParcelable(EXTRA_AIR_QUALITY)
        setContent()
        setListeners()
        setObservers()

        // A refresh is asked for only when a reading with a non-null id exists. Without one, the
        // sheet keeps the values that setContent drew from the arguments.
        if (airQuality != null) {
            airQuality?.id?.let {
                viewModel.getAirQuality(it, true)
            }
        }
    }

    private fun setContent() {
        // A null result from the geocoder is shown as an empty address.
        binding.tvAddress.text =
            GeocoderHelper.getAddressFromLocation(
                requireContext(),
                airQuality?.lat,
                airQuality?.lng
            ) ?: ""
        airQuality?.updatedAt?.let {
            binding.tvDate.text = DateFormatterHelper.getTimeFromServer(it)
        }

        // Each missing numeric value is shown as "--", and present values get their unit suffix.
        if (airQuality?.wind == null) {
            binding.tvWind.text = "--"
        } else {
            binding.tvWind.text = "${airQuality?.wind}${getString(R.string.wind_symbol)}"
        }

        if (airQuality?.temperature == null) {
            binding.tvTemperature.text = "--"
        } else {
            binding.tvTemperature.text =
                "${airQuality?.temperature}${getString(R.string.temperature_symbol)}"
        }

        if (airQuality?.humidity == null) {
            binding.tvHumidity.text = "--"
        } else {
            binding.tvHumidity.text = "${airQuality?.humidity}${getString(R.string.percent_symbol)}"
        }

        if (airQuality?.aqi == null) {
            binding.tvAqiIndex.text = "--"
        } else {
            binding.tvAqiIndex.text = airQuality?.aqi.toString()
        }

        // The AQI is mapped to a category by inclusive bands; for example 120 falls in 101..150
        // and shows the sensitive-groups text. A negative value matches no branch and leaves the
        // description unchanged.
        when (airQuality?.aqi) {
            null -> binding.tvAqiIndexDescription.text = "--"
            in 0..50 -> binding.tvAqiIndexDescription.text =
                getString(R.string.aqi_category_good)
            in 51..100 -> binding.tvAqiIndexDescription.text =
                getString(R.string.aqi_category_moderate)
            in 101..150 -> binding.tvAqiIndexDescription.text =
                getString(R.string.aqi_category_unhealthy_groups)
            in 151..200 -> binding.tvAqiIndexDescription.text =
                getString(R.string.aqi_category_unhealthy)
            in 201..300 -> binding.tvAqiIndexDescription.text =
                getString(R.string.aqi_category_very_unhealthy)
            in 301..Int.MAX_VALUE -> binding.tvAqiIndexDescription.text =
                getString(R.string.aqi_category_hazardous)
        }

        // A null AQI is drawn as 0 on the bar, while the text above still shows "--".
        initDataToSeekbar(binding.pbAirQuality, airQuality?.aqi ?: 0)

        if (airQuality?.pm25 == null) {
            binding.tvPmIndex.text = "--"
        } else {
            binding.tvPmIndex.text = airQuality?.pm25.toString()
        }

        // PM2.5 uses its own bands. For example 35 is moderate and 36 moves to the
        // sensitive-groups category.
        when (airQuality?.pm25) {
            null -> binding.tvPmIndexDescription.text = "--"
            in 0..12 -> binding.tvPmIndexDescription.text =
                getString(R.string.aqi_category_good)
            in 13..35 -> binding.tvPmIndexDescription.text =
                getString(R.string.aqi_category_moderate)
            in 36..55 -> binding.tvPmIndexDescription.text =
                getString(R.string.aqi_category_unhealthy_groups)
            in 56..150 -> binding.tvPmIndexDescription.text =
                getString(R.string.aqi_category_unhealthy)
            in 151..250 -> binding.tvPmIndexDescription.text =
                getString(R.string.aqi_category_very_unhealthy)
            in 251..Int.MAX_VALUE -> binding.tvPmIndexDescription.text =
                getString(R.string.aqi_category_hazardous)
        }

        // When ozone is absent, this slot is relabelled and shows PM10 instead, using PM10 bands.
        if (airQuality?.ozone == null) {
            binding.tvOzoneTitle.text = getString(R.string.air_quality_pm10)
            binding.tvOzoneDescription.text =
                getString(R.string.air_quality_fine_particles)

            if (airQuality?.pm10 == null) {
                binding.tvOzoneIndex.text = "--"
            } else {
                binding.tvOzoneIndex.text = airQuality?.pm10.toString()

                // Example: a PM10 of 160 lies in 155..254 and shows the sensitive-groups text.
                when (airQuality?.pm10) {
                    null -> binding.tvOzoneIndexDescription.text = "--"
                    in 0..54 -> binding.tvOzoneIndexDescription.text =
                        getString(R.string.aqi_category_good)
                    in 55..154 -> binding.tvOzoneIndexDescription.text =
                        getString(R.string.aqi_category_moderate)
                    in 155..254 -> binding.tvOzoneIndexDescription.text =
                        getString(R.string.aqi_category_unhealthy_groups)
                    in 255..354 -> binding.tvOzoneIndexDescription.text =
                        getString(R.string.aqi_category_unhealthy)
                    in 355..424 -> binding.tvOzoneIndexDescription.text =
                        getString(R.string.aqi_category_very_unhealthy)
                    in 425..Int.MAX_VALUE -> binding.tvOzoneIndexDescription.text =
                        getString(R.string.aqi_category_hazardous)
                }
            }

        } else {
            binding.tvOzoneIndex.text = airQuality?.ozone.toString()

            // Ozone bands; for example 110 lies in 103..153 and shows the sensitive-groups text.
            when (airQuality?.ozone) {
                null -> binding.tvOzoneIndexDescription.text =
                    "--"
                in 0..63 -> binding.tvOzoneIndexDescription.text =
                    getString(R.string.aqi_category_good)
                in 64..102 -> binding.tvOzoneIndexDescription.text =
                    getString(R.string.aqi_category_moderate)
                in 103..153 -> binding.tvOzoneIndexDescription.text =
                    getString(R.string.aqi_category_unhealthy_groups)
                in 154..205 -> binding.tvOzoneIndexDescription.text =
                    getString(R.string.aqi_category_unhealthy)
                in 206..405 -> binding.tvOzoneIndexDescription.text =
                    getString(R.string.aqi_category_very_unhealthy)
                in 406..Int.MAX_VALUE -> binding.tvOzoneIndexDescription.text =
                    getString(R.string.aqi_category_hazardous)
            }
        }
    }

    /**
     * Builds a read-only coloured scale on a maximum of 500. Segments follow the AQI bands from
     * the lowest upward, and the marker is placed at the clamped value.
     */
    private fun initDataToSeekbar(seekbar: CustomProgressBar, progress: Int) {
        val progressItems = mutableListOf<ProgressItem>()
        // Keeps the marker on the scale. For example, 620 becomes 500 and -3 becomes 0.
        val clampedProgress = if (progress > 500) 500 else if (progress < 0) 0 else progress
        progressItems.run {
            // Each item pairs a segment width with a colour resource id; for example, the 201..300
            // band is given 99.
            add(
                ProgressItem(
                    50f,
                    R.color.air_quality_0_50
                )
            )
            add(
                ProgressItem(
                    49f,
                    R.color.air_quality_51_100
                )
            )
            add(
                ProgressItem(
                    49f,
                    R.color.air_quality_101_150
                )
            )
            add(
                ProgressItem(
                    49f,
                    R.color.air_quality_151_200
                )
            )
            add(
                ProgressItem(
                    99f,
                    R.color.air_quality_201_300
                )
            )
            add(
                ProgressItem(
                    199f,
                    R.color.air_quality_301_500
                )
            )
        }

        seekbar.run {
            setMax(500)
            // Disabled so the user cannot drag the marker; the bar only displays a value.
            isEnabled = false
            // The segments are handed over before the progress is set, and invalidate then redraws
            // with both.
            initData(progressItems)
            setProgress(clampedProgress)
            invalidate()
        }
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setObservers() {
        // Bound to the view's lifecycle, so responses stop arriving once the view is destroyed.
        // Success replaces the held reading before setContent runs, so every field reflects the
        // new data.
        viewModel.airQuality.observe(viewLifecycleOwner) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    Log.d(TAG, response.value.toString())
                    airQuality = response.value
                    setContent()
                    listener?.OnUpdate()
                }
                is BaseResponse.Failure -> {
                    // Only logged; the values already shown stay on screen and the listener is not
                    // called.
                    Log.d(TAG, response.failure.toString())
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The sheet is shown only when the held activity exists and is not finishing. With a null
        // activity, the comparison is false and nothing is shown.
        if (activity?.isFinishing == false) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim flag each time the sheet starts, so the screen behind the sheet stays
        // undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Tells the host that a refreshed reading was received and displayed.
     */
    interface OnUpdateListener {
        fun OnUpdate()
    }
}
