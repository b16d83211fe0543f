/*
 * A collapsible FAQ item: tapping the title row shows or hides the description, and an arrow icon
 * shows the current state. The constructors inflate the item layout into this view and look up its
 * children. The public init then fills the item for one Faq, picking a translation and passing the
 * search string to both text views. Every state change goes through expandUpdate, which sets the
 * arrow, the title's expanded state and the description's visibility, and then reports the state,
 * the position and this view to the listener.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.faq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Faq;
import com.zalvabex.mobilesafaty.mobilesafety.entity.FaqLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SelectableFontTextView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

public class FaqView extends LinearLayout implements View.OnClickListener {

    /**
     * Implemented by the adapter, which stores the state, and by the view model.
     */
    public interface OnExpand {
        void onExpand(boolean expand, int position, FaqView faqView);
    }

    private boolean mExpanded = false;

    private int mPosition;
    private ImageView mIvExpand;
    private SelectableFontTextView mTvDescription;
    private SelectableFontTextView mTvTitle;
    private OnExpand mOnExpand;

    public FaqView(Context context) {
        super(context);
        init();
    }

    public FaqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Using this view as the root attaches the layout's children directly to this
        // LinearLayout.
        View view = inflater.inflate(R.layout.item_faq, this);
        view.findViewById(R.id.rl_title).setOnClickListener(this);
        mIvExpand = view.findViewById(R.id.iv_expand);
        mTvDescription = view.findViewById(R.id.tv_description);
        mTvTitle = view.findViewById(R.id.tv_title);
    }

    public void init(Faq faq, int position, boolean expand, OnExpand onExpand, String searchString) {
        mPosition = position;
        // expandUpdate runs before mOnExpand is assigned, so setting the initial state does not
        // notify the new listener. If init is called again, the earlier listener is still set and
        // receives that call.
        mExpanded = expand;
        expandUpdate();
        log.dt("expand", String.valueOf(expand));
        mOnExpand = onExpand;
        // Takes the first translation for the current language, or any translation if that
        // language is missing.
        FaqLangValue faqLangValue = faq.getFaqLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
        if (faqLangValue == null) {
            faqLangValue = faq.getFaqLangValue().where().findFirst();
        }
        // With no translation at all, both texts are set to empty, so no text from an earlier
        // binding is left behind.
        if (faqLangValue == null) {
            mTvTitle.setRawAll("", searchString);
            mTvDescription.setRawAll("", searchString);
            return;
        }

        mTvTitle.setRawAll(faqLangValue.getTitle(),searchString);
        mTvDescription.setRawAll(faqLangValue.getDescription(),searchString);
    }

    @Override
    public void onClick(View v) {
        // Only the title row registers this listener; the id check keeps clicks from any other
        // source from toggling.
        if (v.getId() == R.id.rl_title) {
            mExpanded = !mExpanded;
            expandUpdate();
        }
    }

    private void expandUpdate() {
        mIvExpand.setImageResource(mExpanded ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_keyboard_arrow_down_black_24dp);
        mTvTitle.setExpansed(mExpanded);
        // GONE takes the description out of the layout, so a collapsed item takes only the title
        // row's height.
        mTvDescription.setVisibility(mExpanded ? VISIBLE : GONE);

        if (mOnExpand != null) {
            mOnExpand.onExpand(mExpanded, mPosition, this);
        }
    }
}
