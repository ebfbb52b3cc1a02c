/*
 * Binds a layout with a header text, a progress bar and a WebView for page content to typed
 * fields. inflate builds it from R.layout.fragment_menu_pages, and bind finds all three children
 * by id, throwing a NullPointerException that names the first one absent.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavia.R;

public final class FragmentMenuPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar pagesProgressBar;

  /**
   * Held only as a final reference; any loading of content into it happens in the caller.
   */
  @NonNull
  public final WebView webViewContent;

  private FragmentMenuPagesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull ProgressBar pagesProgressBar, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.header = header;
    this.pagesProgressBar = pagesProgressBar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root. The optional attach happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Three lookups in the order header, pagesProgressBar, webViewContent. A break leaves id set
    // to the one that failed.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pagesProgressBar;
      ProgressBar pagesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pagesProgressBar == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups, so a wrong root type
      // fails only once all three children exist.
      return new FragmentMenuPagesBinding((ConstraintLayout) rootView, header, pagesProgressBar,
          webViewContent);
    }
    // getResourceName turns the failing int id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
