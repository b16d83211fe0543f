/*
 * Builds a collapsible group: a title row toggles an arrow icon and shows or hides a wrapper
 * layout that subclasses fill with their content. Each constructor inflates the shared layout into
 * this view, sets the title from the subclass's string resource and then lets the subclass fill
 * the wrapper. Title clicks and setExpand both go through one update of icon and wrapper
 * visibility.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView;

@Deprecated
public abstract class BaseCompaund extends LinearLayout implements View.OnClickListener {

    private boolean mExpanded = false;
    private ImageView mIvExpand;
    private LinearLayout mWrapper;
    private boolean mFirstExpanded = false;

    public BaseCompaund(Context context) {
        super(context);
        init();
    }

    public BaseCompaund(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCompaund(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so getTitle and initLayout are called before a subclass's field
     * initializers have run and must not rely on subclass fields.
     */
    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_compaund_group, this);
        view.findViewById(R.id.rl_title).setOnClickListener(this);
        mIvExpand = (ImageView) view.findViewById(R.id.iv_expand);
        mWrapper = (LinearLayout) view.findViewById(R.id.wrapper);
        ((FontTextView) view.findViewById(R.id.tv_title)).setText(getTitle());
        initLayout();
    }

    protected abstract int getTitle();

    protected abstract void initLayout();

    public LinearLayout getWrapper() {
        return mWrapper;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public boolean isFirstExpanded() {
        return mFirstExpanded;
    }

    @Override
    public void onClick(View v) {
        // Init registers only the title row with this listener, so any other id falls through
        // unchanged.
        switch (v.getId()){
            case R.id.rl_title:
                mExpanded = !mExpanded;
                expandUpdate();
                break;
        }
    }

    public void setExpand(boolean expand) {
        // When the state already matches, the update is skipped, so repeated calls with the same
        // value do nothing.
        if (mExpanded != expand){
            mExpanded = expand;
            expandUpdate();
        }
    }

    /**
     * Nothing calls this before the first toggle, so the initial arrow and wrapper visibility come
     * from the layout rather than from mExpanded.
     */
    private void expandUpdate() {
        mIvExpand.setImageResource(mExpanded
                ? R.drawable.ic_keyboard_arrow_up_black_24dp
                : R.drawable.ic_keyboard_arrow_down_black_24dp);
        mWrapper.setVisibility(mExpanded ? View.VISIBLE : View.GONE);
    }
}
