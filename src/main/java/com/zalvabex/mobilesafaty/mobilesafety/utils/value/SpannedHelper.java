/*
 * Builds styled text for display. It can make a sentence with two clickable, coloured links, turn
 * HTML into spans, and turn text marked with *bold*…*unbold* into bold font spans. The methods are
 * separate static helpers. The link helper uses the nested clickable span, which forwards taps to
 * a listener and paints its text in the gray33 colour.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.value;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BldTypefaceSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannedHelper {
    public static SpannableString getPolicyLicenseLink(Context context, OnClickListener policyListener, OnClickListener licenseListener) {
        String policy = context.getString(R.string.welcome_link_policy);
        String license = context.getString(R.string.welcome_link_license);
        String link = String.format(context.getString(R.string.welcome_link), policy, license);
        SpannableString spannableString = new SpannableString(link);

        // indexOf finds the first occurrence, so the span falls on the first place the policy text
        // appears in the formatted sentence. If the text is absent, the index is -1 and setSpan
        // throws.
        int policyIndexStart = link.indexOf(policy);
        int policyIndexEnd = policy.length() + policyIndexStart;
        spannableString.setSpan(new CustomClickableSpan(policyListener), policyIndexStart, policyIndexEnd, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.header_color)), policyIndexStart, policyIndexEnd, 0);

        int licenseIndexStart = link.indexOf(license);
        int licenseIndexEnd = license.length() + licenseIndexStart;
        spannableString.setSpan(new CustomClickableSpan(licenseListener), licenseIndexStart, licenseIndexEnd, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.header_color)), licenseIndexStart, licenseIndexEnd, 0);
        return spannableString;
    }

    public static Spanned getSpannedFromHtml(String html){
        // From API 24 the two-argument call is used with legacy mode, which matches the parsing of
        // the older single-argument call below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            return Html.fromHtml(html);
        }
    }

    public static SpannableString getSpannedWithBold(String text, int fontResId) {
        String start = "\\*bold\\*";
        String end = "\\*unbold\\*";

        // The lazy .*? pairs each *bold* with the nearest *unbold* after it. Without DOTALL, a
        // marked section cannot cross a line break.
        Pattern pattern = Pattern.compile(start + ".*?" + end);
        Matcher matcher = pattern.matcher(text);

        List<Pair<Integer, Integer>> list = new ArrayList<>();

        while (matcher.find()) {
            // boldEnd is the end index once both markers are stripped. For "a *bold*bc*unbold* d"
            // the match starts at 2 with length 16, so boldEnd is 16 + 2 - 14 = 4. The range 2..4
            // then covers "bc" in "a bc d".
            int boldStart = matcher.start();
            // 6 and 8 are the lengths of the "*bold*" and "*unbold*" markers
            int boldEnd = matcher.group(0).length() + boldStart - 6 - 8;
            text = text.replaceFirst(start, "").replaceFirst(end, "");
            list.add(new Pair(boldStart, boldEnd));

            // The matcher is rebuilt on the shortened text, so the next search starts from the
            // beginning and its indices already exclude the removed markers. Earlier pairs stay
            // valid because only text after them has changed.
            matcher = pattern.matcher(text);
        }

        SpannableString spannableString = new SpannableString(text);
        for (Pair<Integer, Integer> pair : list) {
            // The font is loaded again from the app context for each bold range.
            spannableString.setSpan(new BldTypefaceSpan(ResourcesCompat.getFont(App.getContext(), fontResId)), pair.first, pair.second, 0);
        }

        return spannableString;
    }

    public static class CustomClickableSpan extends ClickableSpan {

        private OnClickListener mOnClickListener;

        public CustomClickableSpan(OnClickListener onClickListener) {
            super();
            mOnClickListener = onClickListener;
        }

        @Override
        public void onClick(View widget) {
            // With a null listener a tap does nothing.
            if (mOnClickListener != null) {
                mOnClickListener.onClick(widget);
            }
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling, and then the colour is replaced with gray33.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(App.getContext(), R.color.gray33));
        }

    }
}
