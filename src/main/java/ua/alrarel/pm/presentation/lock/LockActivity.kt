package ua.alrarel.pm.presentation.lock

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import ua.alrarel.pm.databinding.ActivityLockBinding
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.presentation.services.FcmViewModel
import ua.alrarel.pm.utils.PasswordHelper

/**
 * Shown when a "lock" push locks the phone; only the code stored with that push unlocks it.
 */
class LockActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLockBinding.inflate(layoutInflater) }
    private val viewModel: FcmViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowWhenLocked(true)
        setContentView(binding.root)
        with(binding) {
            viewModel.getAccountEStrickerSettings().value.eSticker.let { if (it.isNotEmpty()) tvTopId.text = it }
            btnFirstNumber.setOnClickListener { call(tvFirstNumber.text) }
            btnSecondNumber.setOnClickListener { call(tvSecondNumber.text) }
            btnUnlock.setOnClickListener { unlock(etCode.text.toString()) }
        }
    }

    private fun unlock(code: String) {
        val lock = viewModel.getAccountProtectionSettings().value
        if (PasswordHelper.matches(code, lock.password)) {
            viewModel.setProtectionLockSettings(lock.copy(isLock = false, password = ""))
            viewModel.sendLockState(LockState(false, (System.currentTimeMillis() / 1000).toInt()))
            finish()
        } else {
            binding.ivErrorCode.visibility = View.VISIBLE
            binding.tvErrorCode.visibility = View.VISIBLE
        }
    }

    private fun call(number: CharSequence) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    // The lock screen stays until the code is entered.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}
