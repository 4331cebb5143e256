/*
 * Base for a schedule row binding: it exposes the alarm icon, title, cover and time views, and
 * stores the listener, position, item and dates that the subclass reads when it redraws or
 * dispatches clicks. The subclass's setters record each value and flag a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.model.ScheduleItem;

import java.util.List;

import adapter.ScheduleActions;

public abstract class RjScheduleBaseBinding extends ViewDataBinding {
  public final ImageView alarmIcon;

  public final TextView titleText;

  public final ImageView coverImage;

  public final TextView timeText;

  protected ScheduleActions.ItemListener mListener;

  /**
   * Read only when the alarm icon is clicked, where it is passed to onAlarmToggle together with
   * the item.
   */
  protected int mPosition;

  protected ScheduleItem mItem;

  /**
   * Passed with the item's show id to ScheduleUtils.findShowLogo, whose result is loaded as the
   * cover image URL.
   */
  protected List mDates;

  protected RjScheduleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmIcon, TextView titleText, ImageView coverImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmIcon = alarmIcon;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.timeText = timeText;
  }

  public abstract void setListener(ScheduleActions.ItemListener listener);

  public abstract void setPosition(int position);

  public abstract void setItem(ScheduleItem item);

  public abstract void setDates(List dates);
}
