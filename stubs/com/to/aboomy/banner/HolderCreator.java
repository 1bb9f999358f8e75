/*
 * Stand-in for the outside banner library, which Maven Central does not serve: makes the view of
 * one Banner page.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {
    View createView(Context context, int position, Object data);
}
