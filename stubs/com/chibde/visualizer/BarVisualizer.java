/* Stand-in for com.chibde's audio visualizer (not served here): a plain view for the player layout. */
package com.chibde.visualizer;

import android.content.Context;
import android.view.View;

public class BarVisualizer extends View {

    public BarVisualizer(Context context) {
        super(context);
    }
}
