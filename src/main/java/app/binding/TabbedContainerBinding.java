/*
 * Holds the views of a tabbed screen as public final fields: a CoordinatorLayout root, an
 * AppBarLayout, a Toolbar, a TabLayout and a ViewPager2. The subclass constructor supplies each
 * view once, so the references stay fixed for the binding's lifetime.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedContainerBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * Parameters follow field order, which differs from slot order. For example, coordinator is
     * slot 0 but the second argument.
     */
    protected TabbedContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, CoordinatorLayout coordinator, TabLayout tabs,
                                     Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
