/*
 * Connects MenuFragmentBinding to an inflated menu layout and loads its images. mapBindings fills
 * an 18-slot array. Slots 0 to 10 are found by their binding tags, which the constructor then
 * clears, and sViewsWithIds supplies slots 11 to 17 by id. markDirty sets bit 0x1. The next
 * executeBindings() copies and clears the flags under the lock and, because that bit is set, loads
 * a fixed drawable into each of the ten image fields through ImageUtils.loadResourceImage.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.utils.ImageUtils;

public class MenuFragmentBindingImpl extends MenuFragmentBinding {

    /**
     * Lists only the views located by id, in slots 11 to 17. None of them has an image loaded in
     * executeBindings().
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.vertical_guide_1, 12);
        sViewsWithIds.put(R.id.vertical_guide_2, 13);
        sViewsWithIds.put(R.id.horizontal_guide_1, 14);
        sViewsWithIds.put(R.id.horizontal_guide_2, 15);
        sViewsWithIds.put(R.id.horizontal_guide_3, 16);
        sViewsWithIds.put(R.id.date, 17);
    }

    /**
     * Starts at -1. The constructor's markDirty() then replaces it with 0x1, which still passes
     * the 0x1 test in executeBindings().
     */
    private long mDirtyFlags = -1L;

    public MenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private MenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[17], (androidx.constraintlayout.widget.Guideline) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[15], (androidx.constraintlayout.widget.Guideline) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.Toolbar) bindings[11], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[13]);
        // These eleven views were found through their tags. Clearing each tag leaves View.getTag()
        // returning null afterwards.
        this.aboutUsIcon.setTag(null);
        this.alQuranIcon.setTag(null);
        this.calendarIcon.setTag(null);
        this.duasIcon.setTag(null);
        this.masjidFinderIcon.setTag(null);
        this.pillarsIcon.setTag(null);
        this.prayerTimesIcon.setTag(null);
        this.qiblaIcon.setTag(null);
        this.tasbeehIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.topDesignIcon.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, since the bit it sets makes executeBindings() load images into
        // those fields.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a markDirty() from another thread during
        // the pass sets a fresh bit instead of being wiped by this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x1 triggers loading, and markDirty() sets exactly that bit, so each
        // markDirty() reloads all ten images on the next pass. A pass with no flags set loads
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageUtils.loadResourceImage(this.aboutUsIcon, R.drawable.about_us);
            ImageUtils.loadResourceImage(this.alQuranIcon, R.drawable.al_quran);
            ImageUtils.loadResourceImage(this.calendarIcon, R.drawable.calendar);
            ImageUtils.loadResourceImage(this.duasIcon, R.drawable.duas);
            ImageUtils.loadResourceImage(this.masjidFinderIcon, R.drawable.masjid_finder);
            ImageUtils.loadResourceImage(this.pillarsIcon, R.drawable.pillars);
            ImageUtils.loadResourceImage(this.prayerTimesIcon, R.drawable.prayer_times);
            ImageUtils.loadResourceImage(this.qiblaIcon, R.drawable.qibla);
            ImageUtils.loadResourceImage(this.tasbeehIcon, R.drawable.tasbeeh);
            ImageUtils.loadResourceImage(this.topDesignIcon, R.drawable.top_design);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
