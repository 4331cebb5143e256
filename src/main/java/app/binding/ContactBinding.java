/*
 * Holds final references to the views of a contact screen: an address, email, phone and SMS text,
 * each paired with a logo image, plus four social media icons. The subclass constructor finds the
 * views and passes them in. This class only stores them, so callers read them directly as public
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactBinding extends ViewDataBinding {

    public final TextView address;

    public final ImageView addressLogo;

    public final TextView email;

    public final ImageView emailLogo;

    public final ImageView facebookIcon;

    public final ImageView instagramIcon;

    public final ImageView twitterIcon;

    public final ImageView youtubeIcon;

    public final ImageView phoneLogo;

    public final TextView phone;

    public final TextView sms;

    public final ImageView smsLogo;

    /**
     * Each argument is stored in the field of the same name, and _bindingComponent, _root and
     * _localFieldCount go straight to ViewDataBinding. Several arguments share a type, so swapping
     * two of them would compile and quietly bind the wrong view.
     */
    protected ContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView address, ImageView addressLogo, TextView email, ImageView emailLogo,
                             ImageView facebookIcon, ImageView instagramIcon, ImageView twitterIcon, ImageView youtubeIcon,
                             ImageView phoneLogo, TextView phone, TextView sms, ImageView smsLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressLogo = addressLogo;
        this.email = email;
        this.emailLogo = emailLogo;
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.twitterIcon = twitterIcon;
        this.youtubeIcon = youtubeIcon;
        this.phoneLogo = phoneLogo;
        this.phone = phone;
        this.sms = sms;
        this.smsLogo = smsLogo;
    }
}
