/*
 * Declares the main screen's binding. Its views are a root ConstraintLayout, a toolbar with its
 * title text, a fragment container, bottom navigation, a loading ProgressBar, two play/pause
 * images, a second ProgressBar, a show title text and two plain Views. The subclass constructor
 * passes every view in once. The one changing input is loading, set through the abstract
 * setLoading, and the implementation decides when the loading bar is refreshed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View holder for the main screen layout. The views are final and fixed at construction; loading
 * is the only state that changes afterwards.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView currentShowTitle;

    public final FrameLayout fragmentContainer;

    public final ProgressBar loadingBar;

    public final BottomNavigationView navigation;

    public final ImageView playPauseButton;

    public final ImageView playPauseState;

    public final ProgressBar playProgress;

    public final View playingView;

    public final View shadow;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * The subclass writes this only in setLoading and reads it when bindings are applied.
     */
    protected boolean loading;

    /**
     * Each argument lands in the field of the same name. The base class receives
     * _bindingComponent, _root and _localFieldCount unchanged.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, TextView currentShowTitle,
                                  FrameLayout fragmentContainer, ProgressBar loadingBar, BottomNavigationView navigation,
                                  ImageView playPauseButton, ImageView playPauseState, ProgressBar playProgress,
                                  View playingView, View shadow, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.currentShowTitle = currentShowTitle;
        this.fragmentContainer = fragmentContainer;
        this.loadingBar = loadingBar;
        this.navigation = navigation;
        this.playPauseButton = playPauseButton;
        this.playPauseState = playPauseState;
        this.playProgress = playProgress;
        this.playingView = playingView;
        this.shadow = shadow;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * The shown implementation stores the flag, sets a dirty bit and schedules a rebind. The new
     * value reaches loadingBar only on the next binding pass, not inside this call.
     */
    public abstract void setLoading(boolean loading);
}
