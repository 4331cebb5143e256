/*
 * Binds a ScheduleItem to a schedule card: the show name fills the title, start and end are
 * formatted into the time text, the favourite flag picks the alarm_on or alarm_off drawable, and
 * the cover URL comes from ScheduleUtils.findShowLogo. Each setter ORs in its own dirty bit and
 * requests a rebind; executeBindings takes and clears the bits under the lock and redraws only
 * what they cover. Listener and position are read when a click arrives, so their bits change no
 * view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.utils.ImageUtils;
import com.calretor.radiocapital.utils.ScheduleUtils;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapter.ScheduleActions;

public class RjScheduleBinding extends RjScheduleBaseBinding implements BindingClickHandler.ClickCallback {
  private static final SparseIntArray sViewsWithIds;

  private final CardView card;

  private final View.OnClickListener mCallback0;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1;

  static {
    // No view is looked up by id: all five views, in slots 0 to 4, come from the tags the layout
    // puts on them, and the setTag(null) calls below clear those tags.
    sViewsWithIds = null;
  }

  public RjScheduleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private RjScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
    this.alarmIcon.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.titleText.setTag(null);
    this.coverImage.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Ids 1 to 4 match the cases of onClick: mCallback1 carries 4 and goes on the alarm icon, and
    // the other three go on the cover, title and time views.
    mCallback2 = new BindingClickHandler(this, 2);
    mCallback0 = new BindingClickHandler(this, 1);
    mCallback3 = new BindingClickHandler(this, 3);
    mCallback1 = new BindingClickHandler(this, 4);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-rebind bit. It alone reattaches the four click listeners, and both masks
      // 0x60 and 0x64 include it, so every view is redrawn.
      mDirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setListener(ScheduleActions.ItemListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x8 is in neither redraw mask, so a new listener changes no view.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setItem(ScheduleItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setDates(List Dates) {
    this.mDates = Dates;
    synchronized(this) {
      // Bit 0x4 is in 0x64 but not in 0x60. After only setDates, 0x4 & 0x64 = 0x4 reloads the
      // cover, while 0x4 & 0x60 = 0 leaves the title, time and alarm alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Like the listener bit, 0x2 triggers no redraw, because the position is picked up at click
      // time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    List dates = null;
    Drawable alarmIconIsFavouriteGAlarmIconViewContextGGetDrawableR_drawableAlarmOnAlarmI = null;
    String datesMIconUrlDatesDatesMIconUrlItemItemShowId = null;
    boolean isItemFavourite = false;
    String resourcesGetStringTimeTextR_stringSchedu0 = null;
    String itemShowName = null;
    String itemStart = null;
    String itemEnd = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step keeps a setter that runs between them from losing
      // its bit.
      mDirtyFlags = 0;
    }
    dates = mDates;
    ScheduleItem item = mItem;

    // 0x64 covers dates, item or a full invalidate. A null item still calls findShowLogo, with a
    // null show id.
    if ((dirtyFlags & 0x64L) != 0) {

      // read ScheduleUtils.findShowLogo(item.showId, dates)
      datesMIconUrlDatesDatesMIconUrlItemItemShowId = ScheduleUtils.findShowLogo(item != null ? item.getShowId() : null, dates);
    }
    // 0x60 is the item bit 0x20 plus the full bit 0x40. With a null item, favourite stays false
    // and the strings stay null, so the icon shows alarm_off, the title is cleared and the time is
    // formatted with null start and end.
    if ((dirtyFlags & 0x60L) != 0) {


        if (item != null) {
          // read item.favourite
          isItemFavourite = item.isFavourite();
          // read item.showName
          itemShowName = item.getShowName();
          // read item.start
          itemStart = item.getStart();
          // read item.end
          itemEnd = item.getEnd();
        }
      if((dirtyFlags & 0x60L) != 0) {
        if(isItemFavourite) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }


      // read item.favourite ? @drawable/alarm_on : @drawable/alarm_off
      alarmIconIsFavouriteGAlarmIconViewContextGGetDrawableR_drawableAlarmOnAlarmI = AppCompatResources.getDrawable(this.alarmIcon.getContext(), isItemFavourite ? R.drawable.alarm_on : R.drawable.alarm_off);
      // read timeText.resources.getString(R.string.schedule_time, item.start, item.end)
      resourcesGetStringTimeTextR_stringSchedu0 = timeText.getResources().getString(R.string.schedule_time, itemStart, itemEnd);
    }
    // The callbacks are final, so attaching them once on a full rebind is enough; later changes to
    // the item or dates leave them in place.
    if ((dirtyFlags & 0x40L) != 0) {

      this.alarmIcon.setOnClickListener(mCallback1);
      this.titleText.setOnClickListener(mCallback2);
      this.coverImage.setOnClickListener(mCallback0);
      this.timeText.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      ImageUtils.loadImage(this.alarmIcon, alarmIconIsFavouriteGAlarmIconViewContextGGetDrawableR_drawableAlarmOnAlarmI);
      TextViewBindingAdapter.setText(this.titleText, itemShowName);
      TextViewBindingAdapter.setText(this.timeText, resourcesGetStringTimeTextR_stringSchedu0);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      ImageUtils.loadImageUrl(this.coverImage, datesMIconUrlDatesDatesMIconUrlItemItemShowId);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // An alarm click reports the row position along with the item, while title, cover and time
    // clicks all call onItemClick with just the item. A null listener turns any click into a
    // no-op.
    switch(sourceId) {
      case 4: {

        final ScheduleItem item = mItem;
        final int position = mPosition;
        boolean listenerJavaLangObjectNull = false;
        final ScheduleActions.ItemListener listener = mListener;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.onAlarmToggle(item, position);
        }
        break;
      }
      case 2: {

        final ScheduleItem item1 = mItem;
        boolean listenerJavaLangObjectNull1 = false;
        final ScheduleActions.ItemListener listener1 = mListener;


        listenerJavaLangObjectNull1 = (listener1) != (null);
        if (listenerJavaLangObjectNull1) {



          listener1.onItemClick(item1);
        }
        break;
      }
      case 1: {

        final ScheduleItem item2 = mItem;
        boolean listenerJavaLangObjectNull2 = false;
        final ScheduleActions.ItemListener listener2 = mListener;


        listenerJavaLangObjectNull2 = (listener2) != (null);
        if (listenerJavaLangObjectNull2) {



          listener2.onItemClick(item2);
        }
        break;
      }
      case 3: {

        final ScheduleItem item3 = mItem;
        boolean listenerJavaLangObjectNull3 = false;
        final ScheduleActions.ItemListener listener3 = mListener;


        listenerJavaLangObjectNull3 = (listener3) != (null);
        if (listenerJavaLangObjectNull3) {



          listener3.onItemClick(item3);
        }
        break;
      }
    }
  }
}
