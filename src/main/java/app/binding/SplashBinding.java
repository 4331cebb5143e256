/*
 * Holds the single ImageView of the splash layout as a public final field, set once by the
 * subclass constructor along with the base ViewDataBinding arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    public final ImageView splashImage;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView splashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashImage = splashImage;
    }
}
