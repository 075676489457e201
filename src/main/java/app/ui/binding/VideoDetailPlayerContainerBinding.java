/*
 * Declares typed references to the views of a video detail player area. These are a thumbnail with
 * a play button, a queue button, duration and position labels, a placeholder frame, an animated
 * progress bar, a fragment container and a ViewStubProxy for an error layout that is inflated only
 * when needed. Every reference is final and set once by the constructor. The class declares no
 * binding variables, so callers use it only to reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import free.tube.premium.mariodev.tuber.ptoapp.views.AnimatedProgressBar;

public abstract class VideoDetailPlayerContainerBinding extends ViewDataBinding {

  public final AppCompatImageButton addToQueueButton;

  public final TextView durationView;

  public final TextView positionView;

  public final ImageView thumbnailImage;

  public final ImageView playButton;

  public final FrameLayout thumbnailFrame;

  public final FrameLayout placeholderFrame;

  public final AnimatedProgressBar progressBar;

  /**
   * The proxy's binding stays null until the stub is inflated, so callers check it or inflate the
   * stub first.
   */
  public final ViewStubProxy errorStub;

  public final FragmentContainerView quaneLixContainer;

  public VideoDetailPlayerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageButton addToQueueButton, TextView durationView, TextView positionView,
                             ImageView thumbnailImage, ImageView playButton, FrameLayout thumbnailFrame,
                             FrameLayout placeholderFrame, AnimatedProgressBar progressBar, ViewStubProxy errorStub,
                             FragmentContainerView quaneLixContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToQueueButton = addToQueueButton;
    this.durationView = durationView;
    this.positionView = positionView;
    this.thumbnailImage = thumbnailImage;
    this.playButton = playButton;
    this.thumbnailFrame = thumbnailFrame;
    this.placeholderFrame = placeholderFrame;
    this.progressBar = progressBar;
    this.errorStub = errorStub;
    this.quaneLixContainer = quaneLixContainer;
  }
}
