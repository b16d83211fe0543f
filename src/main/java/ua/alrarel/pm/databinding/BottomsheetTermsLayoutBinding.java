/*
 * Holds typed references to the root and four child views of the terms bottom sheet layout: an
 * image view, a nested scroll view, a container and a WebView. The inflate overloads build the
 * tree and pass it to bind, which looks up all four children by id. If a child is absent, bind
 * throws with the name of the first absent one before any binding is created.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * A view binding for the bottomsheet_terms_layout.xml layout file.
 */
public final class BottomsheetTermsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout viewBtn;

  @NonNull
  public final WebView webView;

  private BottomsheetTermsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrow, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout viewBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.nestedScrollView = nestedScrollView;
    this.viewBtn = viewBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. addView attaches it when
    // attachToParent is true, failing with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.bottomsheet_terms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTermsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out at the first null, leaving id on the missing view; e.g. if icon_arrow and
    // nestedScrollView are found but view_btn is not, id stays R.id.view_btn and web_view is not
    // searched.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.view_btn;
      ConstraintLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all four lookups succeed.
      return new BottomsheetTermsLayoutBinding((ConstraintLayout) rootView, iconArrow,
          nestedScrollView, viewBtn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
