/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout: a status
 * area with an icon, text and animation, error code and description cells, two shadowed lists, and
 * a close button. Both inflate overloads inflate that layout detached, may attach it, and then
 * pass the root to bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. All fields are final and
 * set once by the private constructor, so bind is the only way to get an instance.
 */
package com.lorrara.checkout.android.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrara.checkout.android.merchant.R;
import com.lorrara.checkout.android.merchant.widget.MerchantPayStateView;
import com.lorrara.checkout.android.widget.CellTextView;
import com.lorrara.checkout.core.android.ui.widget.Line;
import com.lorrara.checkout.core.android.ui.widget.ShadowRecyclerView;

/**
 * Every view field is non-null once construction succeeds, so callers can use the fields without
 * null checks.
 */
public final class SunmiMainScreenBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is the same object as sunmiMainCashierDesk,
   * because bind passes the root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Line detailBottomLine;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final CellTextView errorCodeText;

  @NonNull
  public final CellTextView errorDescText;

  @NonNull
  public final AppCompatTextView noneOfAbove;

  @NonNull
  public final Line payStateLine;

  @NonNull
  public final MerchantPayStateView payStateView;

  @NonNull
  public final ConstraintLayout paymentDetailLayout;

  @NonNull
  public final ShadowRecyclerView paymentList;

  @NonNull
  public final View paymentListShadowBottom;

  @NonNull
  public final View paymentListShadowTop;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references by id in the layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group paymentSelectGroup;

  @NonNull
  public final ShadowRecyclerView paymentSelectList;

  @NonNull
  public final View paymentSelectListShadowBottom;

  @NonNull
  public final View paymentSelectListShadowTop;

  @NonNull
  public final AppCompatTextView paymentSelectTitle;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final Group statusGroup;

  /**
   * A Guideline only positions constrained views and is not drawn; bind finds it under the
   * snake_case id status_guide_line, not statusGuideLine.
   */
  @NonNull
  public final Guideline statusGuideLine;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Not found by id: bind supplies the root view itself here.
   */
  @NonNull
  public final ConstraintLayout sunmiMainCashierDesk;

  /**
   * Only stores references; bind does all lookups and null checks before calling this.
   */
  private SunmiMainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Line detailBottomLine,
      @NonNull AppCompatImageButton dialogClose, @NonNull CellTextView errorCodeText,
      @NonNull CellTextView errorDescText, @NonNull AppCompatTextView noneOfAbove,
      @NonNull Line payStateLine, @NonNull MerchantPayStateView payStateView,
      @NonNull ConstraintLayout paymentDetailLayout, @NonNull ShadowRecyclerView paymentList,
      @NonNull View paymentListShadowBottom, @NonNull View paymentListShadowTop,
      @NonNull Group paymentSelectGroup, @NonNull ShadowRecyclerView paymentSelectList,
      @NonNull View paymentSelectListShadowBottom, @NonNull View paymentSelectListShadowTop,
      @NonNull AppCompatTextView paymentSelectTitle, @NonNull LottieAnimationView statusAnimation,
      @NonNull Group statusGroup, @NonNull Guideline statusGuideLine,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView statusText,
      @NonNull ConstraintLayout sunmiMainCashierDesk) {
    this.rootView = rootView;
    this.detailBottomLine = detailBottomLine;
    this.dialogClose = dialogClose;
    this.errorCodeText = errorCodeText;
    this.errorDescText = errorDescText;
    this.noneOfAbove = noneOfAbove;
    this.payStateLine = payStateLine;
    this.payStateView = payStateView;
    this.paymentDetailLayout = paymentDetailLayout;
    this.paymentList = paymentList;
    this.paymentListShadowBottom = paymentListShadowBottom;
    this.paymentListShadowTop = paymentListShadowTop;
    this.paymentSelectGroup = paymentSelectGroup;
    this.paymentSelectList = paymentSelectList;
    this.paymentSelectListShadowBottom = paymentSelectListShadowBottom;
    this.paymentSelectListShadowTop = paymentSelectListShadowTop;
    this.paymentSelectTitle = paymentSelectTitle;
    this.statusAnimation = statusAnimation;
    this.statusGroup = statusGroup;
    this.statusGuideLine = statusGuideLine;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.sunmiMainCashierDesk = sunmiMainCashierDesk;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static SunmiMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SunmiMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root and not the parent;
    // parent is still passed so it can create matching layout params for the root.
    View root = inflater.inflate(R.layout.sunmi_main_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a child is missing, bind throws after
    // the view is already attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts at the end throw ClassCastException; those
   * casts run only after every child lookup succeeds.
   */
  @NonNull
  public static SunmiMainScreenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the success
    // path returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.detailBottomLine;
      // findChildViewById returns null if no child of rootView has the id; if the found view has a
      // different type, the assignment throws ClassCastException. The order of lookups only
      // decides which id gets reported: if dialogClose and statusText are both absent, dialogClose
      // is named.
      Line detailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomLine == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.errorCodeText;
      CellTextView errorCodeText = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeText == null) {
        break missingId;
      }

      id = R.id.errorDescText;
      CellTextView errorDescText = ViewBindings.findChildViewById(rootView, id);
      if (errorDescText == null) {
        break missingId;
      }

      id = R.id.noneOfAbove;
      AppCompatTextView noneOfAbove = ViewBindings.findChildViewById(rootView, id);
      if (noneOfAbove == null) {
        break missingId;
      }

      id = R.id.payStateLine;
      Line payStateLine = ViewBindings.findChildViewById(rootView, id);
      if (payStateLine == null) {
        break missingId;
      }

      id = R.id.payStateView;
      MerchantPayStateView payStateView = ViewBindings.findChildViewById(rootView, id);
      if (payStateView == null) {
        break missingId;
      }

      id = R.id.paymentDetailLayout;
      ConstraintLayout paymentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailLayout == null) {
        break missingId;
      }

      id = R.id.paymentList;
      ShadowRecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.paymentListShadowBottom;
      View paymentListShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (paymentListShadowBottom == null) {
        break missingId;
      }

      id = R.id.paymentListShadowTop;
      View paymentListShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (paymentListShadowTop == null) {
        break missingId;
      }

      id = R.id.paymentSelectGroup;
      Group paymentSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectGroup == null) {
        break missingId;
      }

      id = R.id.paymentSelectList;
      ShadowRecyclerView paymentSelectList = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectList == null) {
        break missingId;
      }

      id = R.id.paymentSelectListShadowBottom;
      View paymentSelectListShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectListShadowBottom == null) {
        break missingId;
      }

      id = R.id.paymentSelectListShadowTop;
      View paymentSelectListShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectListShadowTop == null) {
        break missingId;
      }

      id = R.id.paymentSelectTitle;
      AppCompatTextView paymentSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectTitle == null) {
        break missingId;
      }

      id = R.id.statusAnimation;
      LottieAnimationView statusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      // Uses the snake_case resource name; renaming this id in the layout means changing this
      // reference.
      id = R.id.status_guide_line;
      Guideline statusGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (statusGuideLine == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root fills this slot directly, without a lookup; this cast is where a root that is not
      // a ConstraintLayout fails.
      ConstraintLayout sunmiMainCashierDesk = (ConstraintLayout) rootView;

      // rootView is passed twice, as the getRoot value and as sunmiMainCashierDesk.
      return new SunmiMainScreenBinding((ConstraintLayout) rootView, detailBottomLine, dialogClose,
          errorCodeText, errorDescText, noneOfAbove, payStateLine, payStateView,
          paymentDetailLayout, paymentList, paymentListShadowBottom, paymentListShadowTop,
          paymentSelectGroup, paymentSelectList, paymentSelectListShadowBottom,
          paymentSelectListShadowTop, paymentSelectTitle, statusAnimation, statusGroup,
          statusGuideLine, statusIcon, statusText, sunmiMainCashierDesk);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // If statusText is the first absent view, the message reads "Missing required view with ID:
    // <package>:id/statusText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
