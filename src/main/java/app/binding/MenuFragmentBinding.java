/*
 * Holds the views of a menu screen: nine icon ImageViews, a top design image, a date TextView, a
 * toolbar, the root ConstraintLayout and five Guidelines. The subclass constructor supplies every
 * view once. The fields are final and public, and image content is set later by the subclass's
 * binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MenuFragmentBinding extends ViewDataBinding {

    public final ImageView aboutUsIcon;

    public final ImageView alQuranIcon;

    public final ImageView calendarIcon;

    public final ImageView duasIcon;

    public final ImageView masjidFinderIcon;

    public final ImageView pillarsIcon;

    public final ImageView prayerTimesIcon;

    public final ImageView qiblaIcon;

    public final ImageView tasbeehIcon;

    public final TextView dateText;

    /**
     * The three horizontal and two vertical guidelines are positioning anchors inside the
     * ConstraintLayout. The binding neither clears their tags nor loads anything into them.
     */
    public final Guideline horizontalGuide1;

    public final Guideline horizontalGuide2;

    public final Guideline horizontalGuide3;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    public final ImageView topDesignIcon;

    public final Guideline verticalGuide1;

    public final Guideline verticalGuide2;

    /**
     * Parameters are assigned in declaration order, but the subclass passes array slots in a
     * different order; for example, aboutUsIcon comes from slot 10. A swapped argument of the same
     * type would compile and show up here as a mismatched view.
     */
    protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView aboutUsIcon, ImageView alQuranIcon, ImageView calendarIcon, ImageView duasIcon,
                                  ImageView masjidFinderIcon, ImageView pillarsIcon, ImageView prayerTimesIcon, ImageView qiblaIcon,
                                  ImageView tasbeehIcon, TextView dateText, Guideline horizontalGuide1, Guideline horizontalGuide2,
                                  Guideline horizontalGuide3, ConstraintLayout rootLayout, Toolbar toolbar, ImageView topDesignIcon,
                                  Guideline verticalGuide1, Guideline verticalGuide2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsIcon = aboutUsIcon;
        this.alQuranIcon = alQuranIcon;
        this.calendarIcon = calendarIcon;
        this.duasIcon = duasIcon;
        this.masjidFinderIcon = masjidFinderIcon;
        this.pillarsIcon = pillarsIcon;
        this.prayerTimesIcon = prayerTimesIcon;
        this.qiblaIcon = qiblaIcon;
        this.tasbeehIcon = tasbeehIcon;
        this.dateText = dateText;
        this.horizontalGuide1 = horizontalGuide1;
        this.horizontalGuide2 = horizontalGuide2;
        this.horizontalGuide3 = horizontalGuide3;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.topDesignIcon = topDesignIcon;
        this.verticalGuide1 = verticalGuide1;
        this.verticalGuide2 = verticalGuide2;
    }
}
