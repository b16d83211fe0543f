/*
 * Static data-binding adapters that layouts reach by attribute name, covering view sizing, click
 * actions that start intents, subscription and secret-question text read from the repository, and
 * error styling for registration fields. Two-way bindings here follow one pattern. A setter pushes
 * the model value into the view, a listener adapter receives an InverseBindingListener and calls
 * onChange on a view event, and an InverseBindingAdapter reads the value back out. That pattern is
 * used for the phone on FontMaskedEditText, the ViewPager page, the DrawerLayout state and the
 * SearchView query. The adapters share no state; each acts only on the views it is given.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.ColorToolbar;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.SelectAnswerView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.TelephonyHelper;

import it.sephiroth.android.library.tooltip.Tooltip;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class BindUtils {
    @BindingAdapter("mask")
    public static void setMask(MaskedEditText maskedEditText, String amask) {
        // The mask string goes to the MaskedEditText unchanged; its syntax is defined by that
        // library.
        maskedEditText.setMask(amask);
    }

    @BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(View view, Integer layout_marginLeft) {
        // The cast needs the parent to supply margin-aware layout params; the value is a pixel
        // count, and writing the params back through setLayoutParams makes the view lay out again.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = layout_marginLeft;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("layout_constraintGuide_percent")
    public static void guidlinePercent(Guideline guideline, float percent) {
        // The guideline sits at this fraction of its ConstraintLayout along its axis, for example
        // 0.25 for a quarter of the way.
        guideline.setGuidelinePercent(percent);
    }

    @BindingAdapter("clipToOutline")
    public static void cardviewOutline(CardView cardView, Boolean clipToOutline) {
        // setClipToOutline exists only from Lollipop, so older devices ignore this attribute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setClipToOutline(clipToOutline);
        }
    }

    @BindingAdapter("android:underline")
    public static void underlineText(TextView txtView, boolean underlineText) {
        // Only the underline bit is toggled; other paint flags, such as anti-aliasing or
        // strike-through, keep their values.
        int flags = txtView.getPaintFlags();
        if (underlineText) {
            flags |= Paint.UNDERLINE_TEXT_FLAG;
        } else {
            flags &= ~Paint.UNDERLINE_TEXT_FLAG;
        }
        txtView.setPaintFlags(flags);

    }

    @BindingAdapter("phone")
    public static void setPhoneBinder(FontMaskedEditText fontMaskedEditText, String phone) {
        // The inverse adapter below reads the value back through getPhone, so the two accessors
        // form the phone attribute's two-way binding.
        fontMaskedEditText.setPhone(phone);
    }

    @InverseBindingAdapter(attribute = "phone")
    public static String getPhoneBinder(FontMaskedEditText fontMaskedEditText) {
        return fontMaskedEditText.getPhone();
    }

    @BindingAdapter(value = "phoneAttrChanged")
    public static void setListener(FontMaskedEditText fontMaskedEditText, final InverseBindingListener inverseBindingListener) {
        // Data binding passes a listener only when the layout uses two-way binding on phone;
        // without one, no watcher is added.
        if (inverseBindingListener != null) {
            fontMaskedEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Firing after each edit makes the binding call getPhoneBinder and store the
                    // new value in the model.
                    inverseBindingListener.onChange();
                }
            });
        }
    }

    @InverseBindingAdapter(attribute = "android:currentItem", event = "android:LiveDateChange")
    public static int pageViewerPage(ViewPager pager) {
        // Data binding reads the page back through this method when the event named here fires.
        return pager.getCurrentItem();
    }

    @BindingAdapter("android:currentItem")
    public static void pageViewerPage(ViewPager pager, int index) {
        // When the index differs from the current page, the page change also reaches
        // onPageSelected in the listener below.
        pager.setCurrentItem(index);
    }

    @BindingAdapter("android:currentItemAttrChanged")
    public static void pageViewerPage(ViewPager view, final InverseBindingListener bindingListener) {
        view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a settled page choice notifies the binding; scrolling and scroll state
                // changes do not.
                bindingListener.onChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @BindingAdapter("touchDelegateTo")
    public static void touchDelegateView(final View touchDelegateView, final View mainViewForTochListener) {
        // Each touch on the main view is passed to the delegate's onTouchEvent. When that returns
        // true, the main view's own touch handling is skipped; when it returns false, the main
        // view handles the event as usual.
        mainViewForTochListener.setOnTouchListener((v, event) -> {
            return touchDelegateView.onTouchEvent(event);
        });
    }

    @BindingAdapter("gotoUrl")
    public static void gotoUrl(View view, String url) {
        // The url is parsed on each click and opened with ACTION_VIEW from the activity that hosts
        // the view, letting the system pick a handler.
        view.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            DeviceStateUtils.getActivity(view).startActivity(i);
        });
    }

    @BindingAdapter(value = "callPhone")
    public static void callPhone(View view, String callPhone) {
        view.setOnClickListener(v -> {
            // The hosting activity must be a BaseActivity for this cast to succeed.
            TelephonyHelper.call(((BaseActivity) DeviceStateUtils.getActivity(v)), callPhone);
        });
    }

    @BindingAdapter("mailTo")
    public static void mailTo(View view, String mailTo) {
        view.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle e-mail, and
            // EXTRA_EMAIL takes an array even for one address.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});

            // When no app can take the intent, the failure is logged and the click does nothing
            // more.
            try {
                DeviceStateUtils.getActivity(view).startActivity(Intent.createChooser(emailIntent, ""));
            } catch (ActivityNotFoundException ex) {
                log.et("mailTo", ex);
            }
        });
    }

    @BindingAdapter("textPassword")
    public static void passwordVisible(TextView view, Boolean visible) {
        // A null value leaves the current input type untouched; true shows plain text and false
        // masks it as a password.
        if (visible == null) return;
        view.setInputType(visible ? InputType.TYPE_CLASS_TEXT : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @BindingAdapter(value = "onEditorActionListenerCustom")
    public static void setSubscriptionName(TextView view, TextView.OnEditorActionListener onEditorActionListener) {
        view.setOnEditorActionListener(onEditorActionListener);
    }

    // Clicks the given button shortly after an editor action, if it is enabled
    @BindingAdapter(value = "onDoneButtonEnabled")
    public static void setActionDoneClick(EditText view, View buttom) {
        // Any editor action qualifies, not just Done. The click is posted 300 ms later instead of
        // running at once, and false is returned in both branches, so the editor's default action,
        // such as closing the keyboard, still runs.
        view.setOnEditorActionListener((v, actionId, event) -> {
            if (buttom.isEnabled() && buttom.isClickable()) {
                buttom.postDelayed(buttom::performClick, 300);
                return false;
            }
            return false;
        });
    }

    @BindingAdapter(value = "html")
    public static void setSubscriptionName(HtmlTextView view, @RawRes int htmlStringId) {
        // The id is a raw resource holding the HTML that HtmlTextView renders.
        view.setHtml(htmlStringId);
    }

    @BindingAdapter(value = "subscriptionName")
    public static void setSubscriptionName(TextView view, long subscriptionId) {
        // The lookup goes from the subscription with this id to its language values and keeps the
        // first whose lang matches ELang.getLang(). With a prefix of Plan: and a name of Family,
        // the text becomes Plan: "Family". A missing match, or a null anywhere in the chain caught
        // below, clears the text.
        try {
            Context context = view.getContext();
            SubscriptionLangValue subscriptionsById = App.getAppRxHelpers(context).getRepository()
                    .getSubscriptionsById(subscriptionId).getSubscriptionLangValue().where()
                    .equalTo("lang", ELang.getLang()).findFirst();
            if (subscriptionsById != null) {
                view.setText(context.getString(R.string.drawer_subscription_prefix) + " \"" + subscriptionsById.getName() + "\"");
            } else {
                view.setText("");
            }
        } catch (NullPointerException ignore) {
            view.setText("");
        }
    }

    @BindingAdapter(value = "emptyView")
    public static void emptyView(AbsListView view, View emptyView) {
        // AbsListView shows this view in place of the list while its adapter reports no items.
        view.setEmptyView(emptyView);
    }

    @BindingAdapter(value = {"imageBitmap", "defaultResId"}, requireAll = false)
    public static void setImageAlternative(ImageView view, Bitmap imageBitmap, Drawable defaultResId) {
        if (imageBitmap == null) {
            view.setImageDrawable(defaultResId);
        } else {
            view.setImageBitmap(imageBitmap);
        }
    }

    @BindingAdapter(value = "mTitle")
    public static void setToolbarTitle(Toolbar view, @StringRes int resourceTitle) {
        // Takes a string resource id, not text.
        view.setTitle(resourceTitle);
    }

    @BindingAdapter(value = "mainColor")
    public static void setToolbarColor(ColorToolbar view, boolean mainColor) {
        view.setMainColor(mainColor);
    }

    @BindingAdapter(value = "toolbarColorInt")
    public static void toolbarColorInt(Toolbar view, @ColorInt int toolbarColorInt) {
        // The colour is an ARGB int, so it must already be resolved rather than given as a
        // resource id.
        view.setBackgroundColor(toolbarColorInt);
    }

    @BindingAdapter(value = "android:layout_width")
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The float from a dimension is cut to whole pixels toward zero, so 12.7 becomes 12; the
        // height adapter below does the same.
        lp.width = (int) width;
        view.setLayoutParams(lp);
    }

    @BindingAdapter(value = "android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int) height;
        view.setLayoutParams(lp);
    }

    @BindingAdapter(value = "imageBitmap")
    public static void setImage(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter(value = "setQuery")
    public static void setQuery(AbsListView view, BaseAdapter adapter) {
        // Under the setQuery name, a list view receives its adapter.
        view.setAdapter(adapter);
    }

    @BindingAdapter(value = "setQuery")
    public static void setQuery(ViewGroup view, View childView) {
        // Existing children are removed first, so the group holds at most the given view; a null
        // leaves it empty.
        view.removeAllViews();
        if (childView != null)
            view.addView(childView);
    }

    @BindingAdapter(value = "drawerState")
    public static void setDrawerState(DrawerLayout view, boolean drawerState) {
        // Only the drawer on the left edge is opened or closed.
        if (drawerState) {
            view.openDrawer(Gravity.LEFT);
        } else {
            view.closeDrawer(Gravity.LEFT);
        }
    }

    @BindingAdapter(value = "drawerStateListener")
    public static void setDrawerStateListener(DrawerLayout view, final InverseBindingListener bindingListener) {
        // Both opening and closing notify the binding, which then reads the state through
        // getDrawerState; sliding and intermediate state changes do not.
        view.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                bindingListener.onChange();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                bindingListener.onChange();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @InverseBindingAdapter(attribute = "drawerState")
    public static boolean getDrawerState(DrawerLayout view) {
        return view.isDrawerOpen(Gravity.LEFT);
    }


    @BindingAdapter(value = "setQuery")
    public static void setQuery(SearchView searchView, String stringQuery) {
        // false sets the text without submitting the query.
        searchView.setQuery(stringQuery, false);
    }

    @BindingAdapter(value = "setOnQueryTextListener")
    public static void setOnQueryTextListener(SearchView searchView, final InverseBindingListener bindingListener) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit and every text change both notify the binding; returning false leaves
            // SearchView to do its default handling.
            @Override
            public boolean onQueryTextSubmit(String query) {
                bindingListener.onChange();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                bindingListener.onChange();
                return false;
            }
        });
    }

    @InverseBindingAdapter(attribute = "setQuery")
    public static String getPhoneBinder(SearchView fontMaskedEditText) {
        // The query is trimmed, so "  cat " reads back as "cat".
        return fontMaskedEditText.getQuery().toString().trim();
    }

    @BindingAdapter("android:onScrollHideTooltip")
    public static void onScrollHideTooltip(ScrollView scrollView, Boolean hide) {
        // The flag is kept in a view tag so the scroll listener checks the latest bound value on
        // each scroll. Before Marshmallow, ScrollView has no scroll-change listener and only the
        // tag is stored.
        scrollView.setTag(R.id.id_hide_toolbar, hide);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                Object tag = v.getTag(R.id.id_hide_toolbar);
                if (tag != null && (boolean) tag) {
                    // While the flag is true, any scroll removes all tooltips shown in this
                    // context.
                    Tooltip.removeAll(v.getContext());
                }
            });
        }
    }

    @BindingAdapter("app:onNavigationClicked")
    public static void onNavigationClicked(Toolbar toolbar, View.OnClickListener clickListener) {
        toolbar.setNavigationOnClickListener(clickListener);
    }

    @SuppressLint("CheckResult")
    @BindingAdapter("subscriptionId")
    public static void setSubscriptionId(Button button, long subscriptionId) {
        // Ids below 1 show the prompt. Otherwise the cost label and the price are joined with a
        // space, so a label of Cost and a price of 4.99 give Cost 4.99, and any error on the
        // button is cleared.
        if (subscriptionId < 1) {
            button.setText(R.string.plans_prompt);
        } else {
            Context context = button.getContext();
            // As in setSubscriptionName, a null along the lookup chain, such as a missing language
            // entry, leaves the prompt shown.
            try {
                SubscriptionLangValue subscriptionsById = App.getAppRxHelpers(context).getRepository()
                        .getSubscriptionsById(subscriptionId).getSubscriptionLangValue().where()
                        .equalTo("lang", ELang.getLang()).findFirst();
                String cost = subscriptionsById.getPrice();
                button.setText(String.format("%s %s", App.getContext().getString(R.string.cost), cost));
                button.setError(null);
            } catch (NullPointerException ignore) {
                button.setText(R.string.plans_prompt);
            }
        }
    }

    @SuppressLint("SyntheticAccessor")
    @BindingAdapter("backgroundEditText")
    public static void registrationEditTextBindError(EditText view, boolean hasError) {
        // Chooses between the error and normal edit-text backgrounds from the flag alone; the
        // overload below also needs a message.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), hasError ?
                R.drawable.shape_edit_text_error :
                R.drawable.shape_edit_text));
    }

    @BindingAdapter("secretQuestions")
    public static void setSecretQuestionId(Button button, long secretQuestionId) {
        // Ids below 1 show the prompt, others the question text from the repository. The error is
        // cleared for ids of 0 and up, so 0 shows the prompt with no error, while -1 shows the
        // prompt and keeps any error.
        String text = secretQuestionId < 1 ?
                button.getContext().getString(R.string.question_promt) :
                App.getAppRxHelpers(button.getContext()).getRepository().getSecretQuestionById(secretQuestionId);
        button.setText(text);
        if (secretQuestionId >= 0) {
            button.setError(null);
        }
    }

    public static void BindError(TextView view, String error, boolean hasError) {
        // Carries no binding annotation, so it runs only when called directly; the message is
        // shown only while hasError is true.
        view.setError(!hasError ? null : error);
    }

    @BindingAdapter({"backgroundEditText", "showError"})
    public static void registrationEditTextBindError(EditText view, String error, boolean hasError) {
        // The error background needs both the flag and a non-empty message; hasError true with an
        // empty message keeps the normal background.
        boolean show = hasError && !TextUtils.isEmpty(error);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), show ? R.drawable.shape_edit_text_error : R.drawable.shape_edit_text));
    }

    @BindingAdapter({"backgroundButtonEditText", "showError"})
    public static void registrationButtonEditTextBindError(Button view, String error, boolean hasError) {
        // Same rule as the EditText version, applied to a button's background.
        boolean show = hasError && !TextUtils.isEmpty(error);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), show ? R.drawable.shape_edit_text_error : R.drawable.shape_edit_text));
    }

    @BindingAdapter({"backgroundHintText", "showError", "show1HintError"})
    public static void registrationHintTextBindError(TextView view, String error, boolean hasError, boolean show1) {
        // All three must hold: for example, hasError true with the message Too short but
        // show1HintError false hides the hint and clears its text.
        boolean show = hasError && !TextUtils.isEmpty(error) && show1;
        view.setText(!show ? "" : error);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"showLockState", "lock", "seconds"})
    public static void lockHintTextBindError(TextView view, String error, boolean hasError, boolean show1) {
        boolean show = hasError && !TextUtils.isEmpty(error) && show1;
        view.setText(!show ? "" : error);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"backgroundSelectAnswerText", "showError"})
    public static void registrationAnswerEditTextBindError(SelectAnswerView view, String error, boolean hasError) {
        boolean show = hasError && !TextUtils.isEmpty(error);
        // SelectAnswerView receives only the combined flag, not the message.
        view.setError(show);
    }

    @BindingAdapter({"backgroundHeaderText", "showError"})
    public static void registrationHeaderBindError(TextView view, String error, boolean hasError) {
    }

}
