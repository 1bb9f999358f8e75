/*
 * Implements Checkable on a LinearLayout and shows the state by background colour. toggle and the
 * constructor both go through setChecked, so the colour always matches the flag.
 */
package com.renbebex.android.rensh.shell.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.renbebex.android.rensh.shell.R;

/**
 * A header row whose background colour shows whether it is checked.
 */
public class CheckableLayout extends LinearLayout implements Checkable {
    private boolean checked;

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor exists, the one used for XML inflation. It paints the
        // unchecked colour so a new header never shows the layout's own background.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The colour is resolved from resources on each change, choosing between the two header
        // colours.
        setBackgroundColor(ContextCompat.getColor(getContext(), checked ? R.color.xfrs_header_checked : R.color.xfrs_header_unchecked));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
