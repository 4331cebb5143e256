/*
 * Stores the two views of the home screen, a RecyclerView and a SliderLayout, as public final
 * fields that the subclass constructor fills in once.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final RecyclerView showRecyclerView;

    public final SliderLayout slider;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView showRecyclerView, SliderLayout slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showRecyclerView = showRecyclerView;
        this.slider = slider;
    }
}
