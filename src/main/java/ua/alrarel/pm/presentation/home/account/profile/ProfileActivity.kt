/*
 * Lets the user edit a profile's first name, last name and extra phone, and change or remove its
 * avatar. The account comes in through the launching Intent, and text watchers change it in place
 * as the user types. On Done, checkFields validates it and it goes to ProfileViewModel. An avatar
 * change writes the picked image to a local file, compresses that file in place and then asks the
 * view model to upload it. After an upload or delete succeeds, loadAccount runs, and its result
 * replaces account and redraws the form. The progress overlay stays visible from the first step
 * until an observer reports the final outcome.
 */
package ua.alrarel.pm.presentation.home.account.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityProfileBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.BottomSheetImagePickDialog
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.SaveFilesHelper
import ua.alrarel.pm.utils.avatar.ImagePicker
import ua.alrarel.pm.utils.avatar.ImageResult

class ProfileActivity : BaseActivity(), CoroutineScope {
    private val binding by lazy { ActivityProfileBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ProfileViewModel
    /**
     * Set by parseIntent and later replaced by each successful loadAccount result. The text
     * watchers write into this same object, so it always carries the current form contents.
     */
    lateinit var account: UserAccount
    lateinit var imagePicker: ImagePicker
    /**
     * Starts as a plain Job so onDestroy can cancel it even if no photo was ever picked.
     */
    private var jobSavePhoto: Job = Job()
    private var jobCompress: Job = Job()

    /**
     * Holds the copied compressed file, so the compress completion handler can check that it
     * exists before uploading.
     */
    private var compressedFilePhoto: File? = null

    /**
     * The getter builds a new Job on every access, so coroutines started with launch share no
     * common parent. They stop only when the stored jobSavePhoto and jobCompress are cancelled one
     * by one.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    // ============================================================================================
    // Logic onCreate
    // ============================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_account_settings")

        // Must run first, because every later step reads or writes account and would throw if it
        // were still uninitialized.
        parseIntent()
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        imagePicker = ImagePicker(this)
        // Runs before setAccount so the mask watcher is already on etPhone when the saved phone is
        // put into the field. The watchers are also in place then, so the initial setText calls
        // write the same values back into account and clear the error markers.
        initInputs()
        setListeners()
        setAccount()
        setObservers()
    }

    // ============================================================================================
    // Methods onCreate
    // ============================================================================================

    private fun parseIntent() {
        // Throws in both branches when the extra is missing or null, so the screen can only be
        // opened through newIntentOpenItem.
        if (intent.hasExtra(EXTRA_ACCOUNT_ITEM)) {
            account = intent.getParcelableExtra(EXTRA_ACCOUNT_ITEM)
                ?: throw RuntimeException("Param account item is absent")
        } else {
            throw RuntimeException("Param account item is absent")
        }
    }

    private fun initInputs() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) { }
            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                binding.ivErrorName.visibility = View.GONE
                binding.tvErrorName.visibility = View.GONE
                // Copies every keystroke into account, so saveAccount sends the edited text
                // without reading the fields again.
                account.firstName = binding.etName.text.toString()
            }
        })
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) { }
            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                binding.ivErrorLastName.visibility = View.GONE
                binding.tvErrorLastName.visibility = View.GONE
                account.lastName = binding.etLastName.text.toString()
            }
        })
        binding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etPhone.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }
        // A terminated mask accepts no input beyond its own slots, so the phone text can never be
        // longer than Common.UA_PHONE_NUMBER.
        val inputMask = MaskImpl.createTerminated(Common.UA_PHONE_NUMBER)
        val watcher = MaskFormatWatcher(inputMask)
        watcher.installOn(binding.etPhone)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) { }
            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                binding.ivErrorPhone.visibility = View.GONE
                binding.tvErrorPhone.visibility = View.GONE
                account.additionalPhone = binding.etPhone.text.toString()
            }
        })
        binding.etPhone.setOnEditorActionListener { textView, i, _ ->
            when (i) {
                EditorInfo.IME_ACTION_DONE -> checkFields()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the fields are validated.
            false
        }

        binding.ivErrorName.visibility = View.GONE
        binding.tvErrorName.visibility = View.GONE
        binding.ivErrorLastName.visibility = View.GONE
        binding.tvErrorLastName.visibility = View.GONE
        binding.ivErrorPhone.visibility = View.GONE
        binding.tvErrorPhone.visibility = View.GONE
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnDone.setOnClickListener {
            if (checkFields()){
                setProgress(true)
                // A phone holding only the fixed start text counts as no phone and is stored as an
                // empty string.
                if (account.additionalPhone == Common.UA_PHONE_START_NUMBER) {
                    account.additionalPhone = ""
                }
                // The progress overlay stays on until the isSaveAccount observer gets a result.
                viewModel.saveAccount(account)
            }
        }

        binding.btnCamera.setOnClickListener { showBottomSheetDialog() }
    }

    private fun showBottomSheetDialog() {
        BottomSheetImagePickDialog.newInstance(this, object : BottomSheetImagePickDialog.OnClickListener {
            override fun onClickGallery() {
                imagePicker.pickFromStorage {
                    setProgress(true)
                    imageCallBack(it)
                }
            }

            override fun onClickCamera() {
                imagePicker.takeFromCamera {
                    setProgress(true)
                    imageCallBack(it)
                }
            }

            override fun onClickRemove() {
                setProgress(true)
                // Progress stays on through the delete and the reload that follows, and
                // isLoadAccount hides it.
                viewModel.deleteAvatar(account.uuid)
            }
        })
            .show(supportFragmentManager, "ModalBottomSheetImagePick")
    }

    /**
     * Reads the whole image into memory here, then writes it to the avatar file in a coroutine.
     * Compression starts only after that write has finished.
     */
    fun imageCallBack(imageResult: ImageResult<Uri>) {
        when (imageResult) {
            is ImageResult.Success -> {
                val isr: InputStream? = contentResolver.openInputStream(imageResult.value)
                val data = SaveFilesHelper.getBytes(isr)
                jobSavePhoto = launch {
                    SaveFilesHelper.writeDataPicture(
                        applicationContext,
                        data,
                        Common.AVATAR
                    )
                }
                jobSavePhoto.invokeOnCompletion {
                    // Only a cancellation shows the error dialog; any other way the job completes
                    // goes on to compression.
                    if (it is CancellationException) {
                        it.printStackTrace()
                        setProgress(false)
                        DialogYes.Builder(this)
                            .title(getString(R.string.error_default_title))
                            .description(getString(R.string.error_default_description))
                            .buttonOk(getString(R.string.button_ok))
                            .show()
                    } else {
                        compressPhoto()
                    }
                    jobSavePhoto.cancel()
                }
            }
            is ImageResult.Failure -> setProgress(false)
        }
    }

    private fun compressPhoto(): DisposableHandle {
        // Compresses the saved avatar file and copies the result back over the same path, so the
        // file name stays the same for the upload.
        jobCompress = launch {
            // Compresses the file saved under "radar_avatar" with a size limit of 2_000_000, then
            // the copy below overwrites the same path. The uploaded name stays "radar_avatar".
            val compressedImageFile = Compressor.compress(applicationContext, File(SaveFilesHelper.getPhotoFilePath(application, Common.AVATAR))) {
                size(Common.PHOTO_FILE_MAX_SIZE)
            }
            compressedFilePhoto = compressedImageFile.copyTo(File(SaveFilesHelper.getPhotoFilePath(application, Common.AVATAR)), true)
        }
        return jobCompress.invokeOnCompletion {
            if (it is CancellationException) {
                it.printStackTrace()
                setProgress(false)
                // onDestroy cancels this job, and that cancellation lands here after the activity
                // is gone, so the dialog is skipped in that case.
                if (!isDestroyed) {
                    DialogYes.Builder(this)
                        .title(getString(R.string.error_default_title))
                        .description(getString(R.string.error_default_description))
                        .buttonOk(getString(R.string.button_ok))
                        .show()
                }
            } else {
                if (compressedFilePhoto != null) {
                    if (compressedFilePhoto!!.exists()) {
                        // The avatar goes up only if the compressed copy was actually written. The
                        // isPostAvatar observer then reloads the account.
                        viewModel.postAvatar(account.uuid, "radar_avatar")
                    }
                }
            }
            jobCompress.cancel()
        }
    }

    /**
     * Fills the form and the avatar from account. It is called once at start and again after every
     * successful reload.
     */
    private fun setAccount() {
        binding.etName.setText(account.firstName.toString())
        binding.etLastName.setText(account.lastName.toString())
        binding.etPhone.setText(account.additionalPhone.toString())
        setAbbreviation()
        // An empty avatar value means there is no image, so both the spinner and ivAvatar are
        // hidden. Otherwise the spinner shows until Picasso calls back.
        if (account.avatar.isNotEmpty()) {
            binding.progressAvatar.visibility = View.VISIBLE
            Picasso.get()
                .load("https://avatars.example/" + account.avatar)
                .into(binding.ivAvatar, object : Callback {
                    override fun onSuccess() {
                        binding.progressAvatar.visibility = View.GONE
                        binding.ivAvatar.visibility = View.VISIBLE
                    }
                    // On a load failure the avatar view is hidden, not left showing a broken
                    // image.
                    override fun onError(e: Exception) {
                        binding.progressAvatar.visibility = View.GONE
                        binding.ivAvatar.visibility = View.GONE
                    }
                })
        } else {
            binding.progressAvatar.visibility = View.GONE
            binding.ivAvatar.visibility = View.GONE
        }
    }

    private fun setAbbreviation() {
        // Built from the current names, so after a reload the abbreviation follows the server's
        // values.
        val abbreviation = AbbreviationManager.getAbbreviation(account.firstName.toString(), account.lastName.toString())
        binding.tvAbbreviation.text = abbreviation
    }

    private fun setObservers() {
        viewModel.isSaveAccount.observe(this) {
            when(it) {
                is BaseResponse.Success -> {
                    setProgress(false)
                    // A successful save closes the screen, so nothing is redrawn here.
                    finish()
                }
                is BaseResponse.Failure -> {
                    setProgress(false)
                    showError(it.failure)
                }
            }
        }

        viewModel.isPostAvatar.observe(this) {
            when(it) {
                is BaseResponse.Success -> {
                    // Leaves progress on; the isLoadAccount observer turns it off and redraws with
                    // the new avatar.
                    viewModel.loadAccount()
                }
                is BaseResponse.Failure -> {
                    setProgress(false)
                    DialogYes.Builder(this)
                        .title(it.failure.title)
                        .description(it.failure.description)
                        .buttonOk(getString(R.string.button_ok))
                        .show()
                }
            }
        }

        viewModel.isDeleteAvatar.observe(this) {
            when(it) {
                is BaseResponse.Success -> {
                    viewModel.loadAccount()
                }
                is BaseResponse.Failure -> {
                    setProgress(false)
                    DialogYes.Builder(this)
                        .title(it.failure.title)
                        .description(it.failure.description)
                        .buttonOk(getString(R.string.button_ok))
                        .show()
                }
            }
        }

        // Ends every avatar change, so progress is hidden whichever way the reload turns out.
        viewModel.isLoadAccount.observe(this) {
            setProgress(false)
            when (it) {
                is BaseResponse.Success -> {
                    // Replaces the object the text watchers write into. setAccount then refills
                    // the fields and the watchers copy the same values back.
                    account = it.value
                    setAccount()
                }
                is BaseResponse.Failure -> {
                    DialogYes.Builder(this)
                        .title(it.failure.title)
                        .description(it.failure.description)
                        .buttonOk(getString(R.string.button_ok))
                        .show()
                }
            }
        }

        viewModel.isErrorLoadUuid.observe(this) {
            setProgress(false)
            DialogYes.Builder(this)
                .title(it)
                .buttonOk(getString(R.string.button_ok))
                .show()
        }
    }

    private fun setProgress(isVisible: Boolean){
        binding.progressBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Checks all three fields and sets each error marker, so one call flags every bad field at
     * once, not just the first.
     */
    private fun checkFields(): Boolean {
        var isCorrect = true

        val etNameText = binding.etName.text.toString()
        // The name must fit the character class and be at least 2 characters long; for example, a
        // 1-character name fails even if its letter is allowed.
        val reNameText = Regex("[a-zA-\u044f\u0410-\u042f\u0430-\u044f\u0451\u0401\u0407\u0457\u0406\u0456\u0404\u0454\u0490\u0491\\-\\s\\' ]+").matches(etNameText) && etNameText.length >= 2
        if (!reNameText) isCorrect = false
        binding.ivErrorName.visibility = if (reNameText) View.GONE else View.VISIBLE
        binding.tvErrorName.visibility = if (reNameText) View.GONE else View.VISIBLE

        val etLastNameText = binding.etLastName.text.toString()
        var reLastNameText = Regex("[a-zA-\u044f\u0410-\u042f\u0430-\u044f\u0451\u0401\u0407\u0457\u0406\u0456\u0404\u0454\u0490\u0491\\-\\s\\' ]+").matches(etLastNameText) && etLastNameText.length >= 2
        // An empty last name is allowed, but a 1-character one fails the length check.
        if (etLastNameText.isEmpty()) reLastNameText = true
        if (!reLastNameText) isCorrect = false
        binding.ivErrorLastName.visibility = if (reLastNameText) View.GONE else View.VISIBLE
        binding.tvErrorLastName.visibility = if (reLastNameText) View.GONE else View.VISIBLE

        val etPhoneText = binding.etPhone.text.toString()
        // The phone must fill every mask slot; text one slot short fails. Empty text or the start
        // text alone also passes, and btnDone stores the start text as an empty string.
        var rePhoneText = etPhoneText.length == Common.UA_PHONE_NUMBER.size
        if (etPhoneText.isEmpty() || etPhoneText == Common.UA_PHONE_START_NUMBER) rePhoneText = true
        if (!rePhoneText) isCorrect = false
        binding.ivErrorPhone.visibility = if (rePhoneText) View.GONE else View.VISIBLE
        binding.tvErrorPhone.visibility = if (rePhoneText) View.GONE else View.VISIBLE

        return isCorrect
    }

    // ============================================================================================
    // Logic onDestroy
    // ============================================================================================

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running photo work; the completion handlers then run on their cancellation
        // branch.
        jobSavePhoto.cancel()
        jobCompress.cancel()
    }

    // ============================================================================================
    // Companion
    // ============================================================================================

    companion object {
        private const val EXTRA_ACCOUNT_ITEM = "extra_account_item"

        /**
         * Builds the only intent parseIntent accepts, carrying account as a Parcelable extra under
         * EXTRA_ACCOUNT_ITEM.
         */
        fun newIntentOpenItem(context: Context, account: UserAccount): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_ITEM, account)
            }
        }
    }
}
