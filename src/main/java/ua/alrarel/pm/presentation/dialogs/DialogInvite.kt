/*
 * Shows a full-screen confirmation dialog with up to eight member avatars, a title, a description,
 * and OK and cancel buttons. Callers set options on Builder and call show, which hands every value
 * to a private CustomDialog built fresh for that call. CustomDialog does all its view setup in the
 * init block. It fills avatar slots from the group's users, chooses which text views appear, wires
 * the buttons, then installs the Back-key and background-tap handlers. Its overridden
 * setContentView styles the window, its show does nothing for a finishing activity, and onStart
 * removes the system dim.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.TransitionDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.squareup.picasso.Picasso

import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.DialogInviteBinding
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.avatar.CircleTransform

/**
 * DialogInvite holds no state of its own and only groups the listener interface, the public
 * Builder and the private dialog class.
 */
class DialogInvite {

    /**
     * onClickCancel is called from the cancel button, from the Back key and from a tap on
     * mainLayout, so it is not tied to the button alone.
     */
    interface OnClickListener {
        fun onClickCancel()
        fun onClickOk()
    }

    /**
     * Each setter stores one value and returns the same Builder for chaining. Unset strings stay
     * null and closeOnTouchOutside defaults to true, so a Builder used with no setters shows the
     * default error title and description with no avatars.
     */
    class Builder(private val activity: Activity) {
        private var users: GroupWithUsers? = null
        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        /**
         * This one flag governs both taps on the dialog's background layout and the Back key, not
         * only touches outside the content.
         */
        private var closeOnTouchOutside: Boolean = true

        private var listener: OnClickListener? = null

        fun userList(users: GroupWithUsers): Builder {
            this.users = users
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun buttonOk(buttonOk: String): Builder {
            this.buttonOk = buttonOk
            return this
        }

        fun buttonCancel(buttonCancel: String): Builder {
            this.buttonCancel = buttonCancel
            return this
        }

        fun closeOnTouchOutside(closeOnTouchOutside: Boolean): Builder {
            this.closeOnTouchOutside = closeOnTouchOutside
            return this
        }

        fun listener(listener: OnClickListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Every call builds a new CustomDialog, so calling show twice opens two independent
         * dialogs, and setter calls made afterwards do not change a dialog already shown.
         */
        fun show() {
            CustomDialog(
                activity,
                users,
                title,
                description,
                buttonOk,
                buttonCancel,
                closeOnTouchOutside,
                listener
            ).show()
        }
    }

    private class CustomDialog(
        private val activity: Activity,
        private val users: GroupWithUsers?,
        private val title: String?,
        private val description: String?,
        private val buttonOk: String?,
        private val buttonCancel: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?
    ) : Dialog(activity) {

        /**
         * The binding is inflated on first access, which is the setContentView call at the start
         * of init, so every later use in init works on that same inflated view tree.
         */
        private val binding: DialogInviteBinding by lazy {
            DialogInviteBinding.inflate(LayoutInflater.from(activity))
        }

        init {
            setContentView(binding.root)

            // A null group and an empty user list both hide the whole avatar row, clUserImages.
            if (users == null) {
                binding.clUserImages.visibility = GONE
            } else {
                // For a count n from 1 to 7, users are placed in list order into slots 1 to n, and
                // slots n+1 to 8 are set GONE. For example, 3 users fill slots 1 to 3 and hide 4
                // to 8. Each branch sets all eight slots explicitly, so no slot depends on the
                // layout's default visibility.
                when(users.users.size) {
                    0 -> {
                        binding.clUserImages.visibility = GONE
                    }
                    1 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = GONE
                        binding.clIcon3.visibility = GONE
                        binding.clIcon4.visibility = GONE
                        binding.clIcon5.visibility = GONE
                        binding.clIcon6.visibility = GONE
                        binding.clIcon7.visibility = GONE
                        binding.clIcon8.visibility = GONE
                    }
                    2 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = GONE
                        binding.clIcon4.visibility = GONE
                        binding.clIcon5.visibility = GONE
                        binding.clIcon6.visibility = GONE
                        binding.clIcon7.visibility = GONE
                        binding.clIcon8.visibility = GONE
                    }
                    3 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        setAvatar(users.users[2], binding.ivAvatar3, binding.tvAbbreviation3)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = VISIBLE
                        binding.clIcon4.visibility = GONE
                        binding.clIcon5.visibility = GONE
                        binding.clIcon6.visibility = GONE
                        binding.clIcon7.visibility = GONE
                        binding.clIcon8.visibility = GONE
                    }
                    4 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        setAvatar(users.users[2], binding.ivAvatar3, binding.tvAbbreviation3)
                        setAvatar(users.users[3], binding.ivAvatar4, binding.tvAbbreviation4)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = VISIBLE
                        binding.clIcon4.visibility = VISIBLE
                        binding.clIcon5.visibility = GONE
                        binding.clIcon6.visibility = GONE
                        binding.clIcon7.visibility = GONE
                        binding.clIcon8.visibility = GONE
                    }
                    5 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        setAvatar(users.users[2], binding.ivAvatar3, binding.tvAbbreviation3)
                        setAvatar(users.users[3], binding.ivAvatar4, binding.tvAbbreviation4)
                        setAvatar(users.users[4], binding.ivAvatar5, binding.tvAbbreviation5)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = VISIBLE
                        binding.clIcon4.visibility = VISIBLE
                        binding.clIcon5.visibility = VISIBLE
                        binding.clIcon6.visibility = GONE
                        binding.clIcon7.visibility = GONE
                        binding.clIcon8.visibility = GONE
                    }
                    6 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        setAvatar(users.users[2], binding.ivAvatar3, binding.tvAbbreviation3)
                        setAvatar(users.users[3], binding.ivAvatar4, binding.tvAbbreviation4)
                        setAvatar(users.users[4], binding.ivAvatar5, binding.tvAbbreviation5)
                        setAvatar(users.users[5], binding.ivAvatar6, binding.tvAbbreviation6)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = VISIBLE
                        binding.clIcon4.visibility = VISIBLE
                        binding.clIcon5.visibility = VISIBLE
                        binding.clIcon6.visibility = VISIBLE
                        binding.clIcon7.visibility = GONE
                        binding.clIcon8.visibility = GONE
                    }
                    7 -> {
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        setAvatar(users.users[2], binding.ivAvatar3, binding.tvAbbreviation3)
                        setAvatar(users.users[3], binding.ivAvatar4, binding.tvAbbreviation4)
                        setAvatar(users.users[4], binding.ivAvatar5, binding.tvAbbreviation5)
                        setAvatar(users.users[5], binding.ivAvatar6, binding.tvAbbreviation6)
                        setAvatar(users.users[6], binding.ivAvatar7, binding.tvAbbreviation7)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = VISIBLE
                        binding.clIcon4.visibility = VISIBLE
                        binding.clIcon5.visibility = VISIBLE
                        binding.clIcon6.visibility = VISIBLE
                        binding.clIcon7.visibility = VISIBLE
                        binding.clIcon8.visibility = GONE
                    }
                    else -> {
                        // For eight or more users, only the first seven list entries are read into
                        // slots one to seven, and every slot from one to eight is made visible.
                        setAvatar(users.users[0], binding.ivAvatar1, binding.tvAbbreviation1)
                        setAvatar(users.users[1], binding.ivAvatar2, binding.tvAbbreviation2)
                        setAvatar(users.users[2], binding.ivAvatar3, binding.tvAbbreviation3)
                        setAvatar(users.users[3], binding.ivAvatar4, binding.tvAbbreviation4)
                        setAvatar(users.users[4], binding.ivAvatar5, binding.tvAbbreviation5)
                        setAvatar(users.users[5], binding.ivAvatar6, binding.tvAbbreviation6)
                        setAvatar(users.users[6], binding.ivAvatar7, binding.tvAbbreviation7)
                        binding.clIcon1.visibility = VISIBLE
                        binding.clIcon2.visibility = VISIBLE
                        binding.clIcon3.visibility = VISIBLE
                        binding.clIcon4.visibility = VISIBLE
                        binding.clIcon5.visibility = VISIBLE
                        binding.clIcon6.visibility = VISIBLE
                        binding.clIcon7.visibility = VISIBLE
                        binding.clIcon8.visibility = VISIBLE
                    }
                }
            }

            // When both title and description are null or empty, the fallback strings
            // error_default_title and error_default_description are shown instead.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                binding.tvTitle.text = context.getString(R.string.error_default_title)
                binding.tvTitle.visibility = VISIBLE
                binding.tvDescription.text = context.getString(R.string.error_default_description)
                binding.tvDescription.visibility = VISIBLE
            } else {
                // When only one of title and description is present, the missing view is hidden
                // and the remaining one is centered. For example, a null title with the
                // description "Join?" gives a centered description alone. When both are present,
                // alignment is left as the layout defines it.
                if (title.isNullOrEmpty()) {
                    binding.tvTitle.visibility = GONE
                    binding.tvDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvTitle.text = title.toString()
                    binding.tvTitle.visibility = VISIBLE
                }

                if (description.isNullOrEmpty()) {
                    binding.tvDescription.visibility = GONE
                    binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvDescription.text = description.toString()
                    binding.tvDescription.visibility = VISIBLE
                }
            }

            // A null buttonOk or buttonCancel leaves that label empty, since TextView displays
            // null text as an empty string.
            binding.btnDone.text = buttonOk
            // The listener runs before dismiss, so the callback executes while the dialog is still
            // showing. With no listener, the click only dismisses.
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }

            // The cancel label is written to tvCancel, while the click handler is attached to
            // btnCancel.
            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }

            setOnKeyListener { _, _, _ ->
                return@setOnKeyListener !closeOnTouchOutside
            }
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) dismiss()
            }

            // These replace the key and click listeners set just above.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                // With closing disabled, Back is consumed here, and taps on mainLayout do nothing.
                // Within this class, the dialog can then be closed only through the two buttons.
                if (!closeOnTouchOutside) return@setOnKeyListener true
                if (event.action == KeyEvent.ACTION_UP) listener?.onClickCancel()
                // onClickCancel fires once per Back release. Returning false leaves the key to
                // default handling, so Back still dismisses.
                return@setOnKeyListener false
            }
            // Any tap on mainLayout that no child consumes cancels and dismisses when
            // closeOnTouchOutside is true.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    listener?.onClickCancel()
                    dismiss()
                }
            }
        }

        /**
         * The abbreviation text is set for every user from first and last name. The image is
         * loaded asynchronously by Picasso only when the avatar path is non-empty, by appending
         * that path to a fixed base address. fit scales the image to the ImageView's size and
         * CircleTransform reshapes it. An empty path leaves the ImageView as the layout defines
         * it.
         */
        private fun setAvatar(user: User, ivAvatar: ImageView, tvAbbreviation: TextView) {
            tvAbbreviation.text = AbbreviationManager.getAbbreviation(
                user.firstName.toString(),
                user.lastName.toString()
            )
            if (user.avatar.isNotEmpty()) {
                Picasso
                    .get()
                    .load("https://portal.example/" + user.avatar)
                    .fit()
                    .transform(CircleTransform())
                    .into(ivAvatar)
            }
        }

        /**
         * The init block's setContentView call arrives here. requestWindowFeature has to run
         * before super.setContentView, because Android rejects feature requests once content has
         * been added.
         */
        override fun setContentView(view: View) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            // Without a window, the content stays set but none of the styling below is applied.
            val window = this.window ?: return
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
            // The background resource is cast to a TransitionDrawable. Crossfade is enabled so the
            // first layer fades out while the second fades in, rather than the second layer simply
            // drawing over the first.
            val d = ResourcesCompat
                .getDrawable(
                    window.context.resources,
                    R.drawable.dialog_background_transition,
                    null
                ) as TransitionDrawable?
            d!!.isCrossFadeEnabled = true
            window.setBackgroundDrawable(d)
            // The transition from layer 0 to layer 1 runs over 500 milliseconds. It starts when
            // the content is set, not when the dialog becomes visible.
            d.startTransition(500)
            // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds. Together
            // with the MATCH_PARENT layout, the background can cover the whole display.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        /**
         * When the activity is finishing, the call returns without showing anything, and none of
         * the listener callbacks can fire.
         */
        override fun show() {
            if (!activity.isFinishing) {
                super.show()
            }
        }

        override fun onStart() {
            super.onStart()
            // The dim is cleared after super.onStart, so the screen behind is shaded only by the
            // window background drawable and not also by the system dim.
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

    }
}
