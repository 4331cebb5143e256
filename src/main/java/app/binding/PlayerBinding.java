/*
 * Holds the views of a player screen: a logo image, a play/pause image, two ProgressBars, a
 * BarVisualizer with its icon, a warning View, a no-internet icon and a warning message TextView.
 * The subclass constructor passes each view once, and the public final fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chibde.visualizer.BarVisualizer;

public abstract class PlayerBinding extends ViewDataBinding {

    public final ImageView logoImage;

    public final ImageView noInternetIcon;

    public final ImageView playPauseButton;

    public final ProgressBar playProgress;

    public final ProgressBar progressBar;

    public final BarVisualizer visualizer;

    public final ImageView visualizerIcon;

    public final TextView warningMessage;

    public final View warningView;

    /**
     * Two ProgressBar parameters sit side by side, playProgress and then progressBar. Swapping
     * them would still compile, so their order must match the subclass call.
     */
    protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView logoImage, ImageView noInternetIcon, ImageView playPauseButton,
                            ProgressBar playProgress, ProgressBar progressBar, BarVisualizer visualizer,
                            ImageView visualizerIcon, TextView warningMessage, View warningView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.noInternetIcon = noInternetIcon;
        this.playPauseButton = playPauseButton;
        this.playProgress = playProgress;
        this.progressBar = progressBar;
        this.visualizer = visualizer;
        this.visualizerIcon = visualizerIcon;
        this.warningMessage = warningMessage;
        this.warningView = warningView;
    }
}
