/*
 * Maps a layout resource id to the binding object that reads an inflated view of that layout,
 * through a fixed chain of id comparisons. The three item layouts that the adapters inflate,
 * schedule_item, rj_card and show_card, map to RjScheduleBinding, RjCardBinding and
 * ShowCardBinding, the types their holders store. The pairing follows this table, not the names:
 * activity_home, for example, yields MainActivityBindingImpl.
 */
package androidx.databinding;

import android.view.View;

import app.binding.ContactBindingImpl;
import app.binding.HomeFragmentBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.MenuFragmentBindingImpl;
import app.binding.RjCardBinding;
import app.binding.RjItemBinding;
import app.binding.RjPageBinding;
import app.binding.RjScheduleBinding;
import app.binding.ScheduleCardBindingImpl;
import app.binding.ScheduleFragmentBindingImpl;
import app.binding.ShowCardBinding;
import app.binding.ShowDetailBinding;
import app.binding.TabbedContainerBindingImpl;

import com.calretor.radiocapital.R;

/**
 * The app's layout-to-binding mapping, as the binding compiler generates it: each layout that a
 * screen inflates through DataBindingUtil and the binding class that reads it.
 */
class DataBinderMapperImpl {

    /**
     * The component and the view go unchanged to the chosen binding's constructor, which reads the
     * given view tree.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) return new MainActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_main) return new MenuFragmentBindingImpl(component, view);
        if (layoutId == R.layout.activity_schedule) return new TabbedContainerBindingImpl(component, view);
        if (layoutId == R.layout.fragment_schedule) return new ScheduleCardBindingImpl(component, view);
        if (layoutId == R.layout.schedule_fragment) return new ScheduleFragmentBindingImpl(component, view);
        if (layoutId == R.layout.schedule_details_view) return new ShowDetailBinding(component, view);
        if (layoutId == R.layout.rj_fragment) return new RjPageBinding(component, view);
        if (layoutId == R.layout.rj_details_view) return new RjItemBinding(component, view);
        if (layoutId == R.layout.show_fragment) return new HomeFragmentBindingImpl(component, view);
        if (layoutId == R.layout.contact_fragment) return new ContactBindingImpl(component, view);
        if (layoutId == R.layout.schedule_item) return new RjScheduleBinding(component, view);
        if (layoutId == R.layout.rj_card) return new RjCardBinding(component, view);
        if (layoutId == R.layout.show_card) return new ShowCardBinding(component, view);
        // An id without an entry is an error, not a null binding. The message names the layout
        // through getResourceName, which itself throws Resources.NotFoundException when the id is
        // not a resource at all.
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
